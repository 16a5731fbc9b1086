/*
 * Loads the wallpaper list off the main thread and hands a filtered part of it to a callback on
 * the main thread.
 */
package com.lansadex.module.wallpaper

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.lansadex.lib_base.app.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperModel : BaseViewModel() {

    /** count live wallpapers picked at random, delivered on the main thread. */
    fun getLiveRandom(count: Int, callback: (List<Wallpaper>) -> Unit) {
        // A count above the number of live wallpapers gives all of them; a negative count makes
        // take throw, which the catch below turns into an empty list.
        load(callback) { all -> all.filter { it.live }.shuffled().take(count) }
    }

    /** The wallpapers of one classify; 全部 gives all of them. */
    fun getClassify(classify: String, callback: (List<Wallpaper>) -> Unit) {
        load(callback) { all -> if (classify == "全部") all else all.filter { it.classify == classify } }
    }

    private fun load(callback: (List<Wallpaper>) -> Unit, pick: (List<Wallpaper>) -> List<Wallpaper>) {
        viewModelScope.launch {
            val list = withContext(Dispatchers.IO) {
                try {
                    pick(WallpaperUtils.loadAll())
                } catch (e: Exception) {
                    // No network or a bad config: the lists stay empty.
                    Log.e("WallpaperModel", "wallpaper config not loaded", e)
                    emptyList<Wallpaper>()
                }
            }
            // Runs only if the ViewModel has not been cleared, since viewModelScope is cancelled
            // then.
            callback(list)
        }
    }
}
