/*
 * Checks that exactly two activities answer the launcher intent and that MainActivity opens with
 * its tabs wired to the right pages. MainActivity is started with the same launcher intent the
 * system would send. The six tab labels are read in order. Each tab is then selected, and the
 * pager position and the fragment on that page are both checked. TestBattery supplies the battery
 * state the pages read and lets the looper run after each change.
 */
package com.lansadex.baseproject

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lansadex.module_battery.ui.capacity.CapacityDetectionFragment
import com.lansadex.module_battery.ui.charge.ChargeFragment
import com.lansadex.module_battery.ui.discharge.DischargeFragment
import com.lansadex.module_battery.ui.statistics.StatisticsFragment
import com.lansadex.module_bird_wallpaper.page1_wallpaper.BirdLiveWallpaperFragment
import com.lansadex.module_host.MainActivity
import com.lansadex.module_host.SettingFragment
import com.lansadex.module_tools.feature.ClockPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 14: the launcher entries; MainActivity opens with its six tabs, each on its own page. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherOpensMainActivityWithSixTabsAndListsTheClock() {
        TestBattery.give()
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Both sides are compared as sets, so order does not matter, but an extra or missing
        // launcher entry fails.
        assertEquals(
            setOf(MainActivity::class.java.name, ClockPreviewActivity::class.java.name),
            app.packageManager.queryIntentActivities(launcher, 0).map { it.activityInfo.name }.toSet()
        )

        val main = Robolectric.buildActivity(
            MainActivity::class.java, Intent(launcher).setClassName(app, MainActivity::class.java.name)
        ).setup().get()
        TestBattery.run(1)
        val tabs = main.requireViewById<TabLayout>(R.id.tabLayout)
        val pager = main.requireViewById<ViewPager2>(R.id.viewPager)
        assertEquals(listOf("充电", "放电", "容量", "统计", "壁纸", "设置"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        listOf(
            ChargeFragment::class, DischargeFragment::class, CapacityDetectionFragment::class,
            StatisticsFragment::class, BirdLiveWallpaperFragment::class, SettingFragment::class,
        ).forEachIndexed { index, page ->
            tabs.getTabAt(index)!!.select()
            TestBattery.run(1)
            assertEquals(index, pager.currentItem)
            // FragmentStateAdapter tags each page fragment with "f" plus its item id, which by
            // default is the position. So "f2" is the third page.
            assertEquals(page, main.supportFragmentManager.findFragmentByTag("f$index")!!::class)
        }
    }
}
