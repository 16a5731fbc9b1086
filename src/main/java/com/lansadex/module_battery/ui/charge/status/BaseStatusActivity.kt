/*
 * Shows a two-page ViewPager2 where page 0 holds charging data and page 1 discharging data, with
 * the tvCharge and tvDischarge tabs switching pages and mirroring the selected page. Each page is
 * a new fragment from the subclass's getFragment, given an "isCharging" argument. An
 * information-flow ad is loaded into binding.ad on every resume and destroyed with the activity.
 */
package com.lansadex.module_battery.ui.charge.status

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.putData
import com.lansadex.module_battery.databinding.ActivityBatteryCurrentBinding
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

abstract class BaseStatusActivity : BaseActivity<BaseViewModel, ActivityBatteryCurrentBinding>(
    ActivityBatteryCurrentBinding::inflate
) {
    /**
     * Assigned in initView; onDestroy unregisters it, so initView must have run before the
     * activity is destroyed.
     */
    private lateinit var pageChangeCallback: ViewPager2.OnPageChangeCallback

    override fun initView() {
        // The pager starts on page 0, so the charge tab is marked selected up front.
        binding.tvCharge.isSelected = true
        binding.tvCharge.setOnClickListener { binding.viewPager.setCurrentItem(0, true) }
        binding.tvDischarge.setOnClickListener { binding.viewPager.setCurrentItem(1, true) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Exactly one tab stays selected; any position other than 0 or 1 would clear both.
                binding.tvCharge.isSelected = position == 0
                binding.tvDischarge.isSelected = position == 1
            }
        }
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Two pages; the lambda gets the page position, so position 0 builds a fragment with
        // isCharging true and position 1 one with isCharging false.
        binding.viewPager.adapter = AdapterUtils.createViewPagerAdapter(this, 2) {
            getFragment().putData { putBoolean("isCharging", it == 0) }
        }
    }

    abstract fun getFragment(): Fragment

    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(this, binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the callback so it no longer touches the binding after the activity is gone.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        destroyInformationFlowAd(this)
    }
}
