/*
 * Parses the remote JSON array of wallpapers into Wallpaper objects; a missing or mistyped field
 * makes the whole load throw.
 */
package com.lansadex.module.wallpaper

import org.json.JSONArray
import java.net.URL

/** One entry of the wallpaper config; thumbnail is an absolute address. */
data class Wallpaper(
    val name: String,
    val classify: String,
    val live: Boolean,
    val thumbnail: String,
)

object WallpaperUtils {
    private var url = ""

    /** Remembers the config's address; the JVM property wallpaper.config.url, when set, wins. */
    fun init(url: String) {
        this.url = url
    }

    /** Reads the whole config; blocks, so call it off the main thread. */
    fun loadAll(): List<Wallpaper> {
        // Resolved on every call, so the property can be set or changed after init.
        val base = URL(System.getProperty("wallpaper.config.url") ?: url)
        val array = JSONArray(base.readText())
        return (0 until array.length()).map {
            val item = array.getJSONObject(it)
            // Thumbnails resolve against base: for a config at .../cfg/list.json, img/a.jpg gives
            // .../cfg/img/a.jpg, and an absolute one stays as it is.
            Wallpaper(
                item.getString("name"),
                item.getString("classify"),
                item.getBoolean("live"),
                // Thumbnail addresses are relative to the config's own address.
                URL(base, item.getString("thumbnail")).toString()
            )
        }
    }
}
