/*
 * Builds the pager's fragments: the page position selects a classify name from list, stored under
 * the same classify key that BirdClassifyPageFragment reads.
 */
package com.lansadex.module_bird_wallpaper.page1_wallpaper

import androidx.fragment.app.Fragment
import com.lansadex.lib_base.recycler.putData

/** Page i of the classify screen lists the wallpapers of classify list[i]. */
class ClassifyPageFactory(private val list: List<String>) : (Int) -> Fragment {
    /**
     * A position outside list throws IndexOutOfBoundsException.
     */
    override fun invoke(position: Int): Fragment =
        BirdClassifyPageFragment().putData { putString("classify", list[position]) }
}
