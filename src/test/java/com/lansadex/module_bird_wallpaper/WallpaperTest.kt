/*
 * Robolectric tests that open MainActivity on pager page 4, the bird wallpaper tab, and check what
 * its recyclers show and what their clicks start. wallpaperTab builds the host, switches the page,
 * waits until both wallpaper lists hold three items and returns the page binding. rows forces a
 * layout so every adapter position has a bound holder, and names reads each wallpaper row's label
 * from those holders. open clicks a view, takes the intent MainActivity started and builds the
 * classify activity from it, then returns its title and the names listed on its current tab.
 */
package com.lansadex.module_bird_wallpaper

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBinding
import com.lansadex.baseproject.R
import com.lansadex.baseproject.TestBattery
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.module_bird_wallpaper.databinding.FragmentBridLiveWallpaperBinding
import com.lansadex.module_bird_wallpaper.databinding.ItemBirdClassifyBinding
import com.lansadex.module_bird_wallpaper.databinding.ItemBirdWallpaperBinding
import com.lansadex.module_bird_wallpaper.page1_wallpaper.BirdClassifyPageFragment
import com.lansadex.module_bird_wallpaper.page1_wallpaper.BirdLiveWallpaperClassifyActivity
import com.lansadex.module_bird_wallpaper.page1_wallpaper.BirdLiveWallpaperFragment
import com.lansadex.module_host.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WallpaperTest {

    // From stubs/wallpaper/config.json.
    private val live = setOf("晨曦湖畔", "雪山星空", "小猫午睡", "奔跑的猎豹", "海豚", "花间少女", "霓虹都市", "樱花雨", "极光", "深海水母")

    /**
     * Checks up to ten times and calls TestBattery.run(1) after each miss, then asserts once more,
     * so a condition that never holds fails the test instead of returning quietly.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(10) { if (condition()) return; TestBattery.run(1) }
        assertTrue(condition())
    }

    @Suppress("UNCHECKED_CAST")
    private fun <B : ViewBinding> RecyclerView.rows(): List<B> {
        // An exact 1080 by 5000 measure and layout make the list bind its rows; the height must
        // hold every row at once, because a position without a bound holder gives null and the
        // cast to Holder then fails.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 5000)
        // The cast to B is unchecked, so asking for the wrong binding type fails only where a
        // field of it is read.
        return (0 until adapter!!.itemCount).map { (findViewHolderForAdapterPosition(it) as BindingRvAdapter.Holder).binding as B }
    }

    private fun RecyclerView.names() = rows<ItemBirdWallpaperBinding>().map { it.tvName.text.toString() }

    private fun wallpaperTab(): Pair<MainActivity, FragmentBridLiveWallpaperBinding> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ViewPager2>(R.id.viewPager)!!.setCurrentItem(4, false)
        TestBattery.idle()
        // The page is looked up by the tag ViewPager2's fragment adapter gives it, "f" plus the
        // item id, which matches position 4 while ids equal positions.
        val binding = (main.supportFragmentManager.findFragmentByTag("f4") as BirdLiveWallpaperFragment).binding
        // Rows are read only after both lists report three items.
        waitFor { binding.rv1Cainixihuan.adapter!!.itemCount == 3 && binding.rv2Jingxuanbizhi.adapter!!.itemCount == 3 }
        return main to binding
    }

    /** Opens what [view] starts; returns the classify screen, its title and the names on its current tab. */
    private fun open(main: MainActivity, view: View): Triple<BirdLiveWallpaperClassifyActivity, String, List<String>> {
        view.performClick()
        // nextStartedActivity takes the next recorded start off MainActivity's queue, so each open
        // sees only the start its own click made.
        val intent = shadowOf(main).nextStartedActivity
        val screen = Robolectric.buildActivity(BirdLiveWallpaperClassifyActivity::class.java, intent).setup().get()
        // The title bar's second child is read as the title.
        val title = (screen.binding.titleBar.getChildAt(1) as TextView).text.toString()
        val tab = screen.binding.viewPager.currentItem
        // Same tag lookup as on the wallpaper tab, for whichever classify page is current.
        val page = screen.supportFragmentManager.findFragmentByTag("f$tab") as BirdClassifyPageFragment
        val list = page.binding.root as RecyclerView
        waitFor { list.adapter!!.itemCount > 0 }
        return Triple(screen, title, list.names())
    }

    @Test
    fun wallpaperTabShowsChipsAndTwoListsOfLiveWallpapersAndMoreOpensAllOnTheFirstTab() {
        val (main, binding) = wallpaperTab()
        assertEquals(listOf("动物", "最新", "智能推荐", "风景", "热门流行", "美女", "可爱", "大家都在看"),
            binding.rvClassify.rows<ItemBirdClassifyBinding>().map { it.root.text.toString() })
        listOf(binding.rv1Cainixihuan, binding.rv2Jingxuanbizhi).forEach {
            val names = it.names()
            // Three distinct names means no wallpaper repeats within a list; the next check ties
            // every name to the configured set.
            assertEquals(3, names.toSet().size)
            assertTrue(names.toString(), live.containsAll(names))
        }
        listOf(binding.ivMore1 to "猜你喜欢", binding.ivMore2 to "精选壁纸").forEach { (more, title) ->
            val (screen, shown, names) = open(main, more)
            assertEquals(title, shown)
            assertEquals(0, screen.binding.viewPager.currentItem)
            // Both more buttons open on tab 0 with twelve names, though their titles differ.
            assertEquals(12, names.size)
        }
    }

    @Test
    fun chipOpensTheClassifyScreenOnItsTabListingThatClassify() {
        val (main, binding) = wallpaperTab()
        val chip = binding.rvClassify.rows<ItemBirdClassifyBinding>().first { it.root.text.toString() == "动物" }.root
        val (screen, title, names) = open(main, chip)
        assertEquals("动物", title)
        val tab = screen.binding.tabLayout.getTabAt(screen.binding.viewPager.currentItem)!!
        assertEquals("动物", (tab.customView as TextView).text.toString())
        // The animal tab lists exactly these two wallpapers, in this order.
        assertEquals(listOf("奔跑的猎豹", "海豚"), names)
    }
}
