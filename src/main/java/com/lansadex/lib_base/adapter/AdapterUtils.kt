/*
 * Builds ViewPager2 adapters whose page count is fixed when the adapter is made and whose pages
 * come from a caller's function, keyed by position.
 */
package com.lansadex.lib_base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

object AdapterUtils {

    /** A ViewPager2 adapter of [count] pages; [factory] makes the fragment for each position. */
    fun createViewPagerAdapter(
        activity: FragmentActivity,
        count: Int,
        factory: (Int) -> Fragment,
    ): FragmentStateAdapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = count

        // Called whenever a page needs a fragment, so factory should hand back a new instance each
        // time.
        override fun createFragment(position: Int): Fragment = factory(position)
    }
}
