/*
 * Measures and empties the app's internal and external cache folders together; the external one is
 * left out when it is unavailable.
 */
package com.lansadex.lib_base.utils

import android.content.Context
import java.io.File
import java.util.Locale

/** The app's cache folders (internal and external): their size and their clearing. */
object CacheDataManager {

    /** The total size of the cache folders as text, e.g. "0.0B", "12.5KB", "3.2MB". */
    fun getTotalCacheSize(context: Context): Result<String> = runCatching {
        // walk includes the folders themselves, so only files are counted.
        formatSize(cacheDirs(context).sumOf { dir -> dir.walk().filter { it.isFile }.sumOf { it.length() } })
    }

    /** Deletes everything inside the cache folders. */
    fun clearAllCache(context: Context) {
        // Deletes each folder's contents but not the folder; a folder that cannot be listed is
        // skipped.
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun cacheDirs(context: Context): List<File> =
        listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun formatSize(bytes: Long): String {
        val units = listOf("B", "KB", "MB", "GB", "TB")
        var size = bytes.toDouble()
        var unit = 0
        // Divides by 1024 until below it or at TB: 3_355_443 bytes goes to 3276.8 KB, then to 3.2
        // MB.
        while (size >= 1024 && unit < units.lastIndex) {
            size /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f%s", size, units[unit])
    }
}
