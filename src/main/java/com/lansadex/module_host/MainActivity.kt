/*
 * Hosts the app's six top-level pages in a ViewPager2 with a TabLayout and labels each tab from
 * titles by position.
 */
package com.lansadex.module_host

import com.google.android.material.tabs.TabLayoutMediator
import com.lansadex.baseproject.databinding.ActivityMainBinding
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_battery.ui.capacity.CapacityDetectionFragment
import com.lansadex.module_battery.ui.charge.ChargeFragment
import com.lansadex.module_battery.ui.discharge.DischargeFragment
import com.lansadex.module_battery.ui.statistics.StatisticsFragment
import com.lansadex.module_bird_wallpaper.page1_wallpaper.BirdLiveWallpaperFragment

class MainActivity : BaseActivity<BaseViewModel, ActivityMainBinding>(ActivityMainBinding::inflate) {

    /**
     * The order must match the when branches below, since position i both picks the fragment and
     * labels tab i; the list's size sets the page count.
     */
    private val titles = listOf("充电", "放电", "容量", "统计", "壁纸", "设置")

    override fun initView() {
        binding.viewPager.adapter = AdapterUtils.createViewPagerAdapter(this, titles.size) {
            // Any position past 4, here only 5, falls to SettingFragment.
            when (it) {
                0 -> ChargeFragment()
                1 -> DischargeFragment()
                2 -> CapacityDetectionFragment()
                3 -> StatisticsFragment()
                4 -> BirdLiveWallpaperFragment()
                else -> SettingFragment()
            }
        }
        // attach must come after the adapter is set, because TabLayoutMediator throws when the
        // pager has no adapter.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }
}
