// Stands in for MMKV (its native libraries do not load under Robolectric): MMKV's names over the app's SharedPreferences.
package com.lansadex.lib_base.utils

import android.content.Context
import android.content.SharedPreferences
import com.lansadex.lib_base.app.BaseApplication

object MMKVUtils {

    /**
     * Fetched again on every access from the recorded Application, so any call before
     * BaseApplication.onCreate throws on the null.
     */
    private val preferences: SharedPreferences
        get() = BaseApplication.application!!.getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    fun get(key: String, default: Int): Int = preferences.getInt(key, default)

    fun save(key: String, value: Int) {
        // apply writes to disk in the background, but a following get already sees the new value.
        preferences.edit().putInt(key, value).apply()
    }
}
