/*
 * Shows the shared status screen with the temperature fragment in place and a battery temperature
 * title.
 */
package com.lansadex.module_battery.ui.charge.status

import androidx.fragment.app.Fragment

class BatteryStatusTemperatureActivity : BaseStatusActivity() {
    override fun getFragment(): Fragment = BatteryStatusTemperatureFragment()

    override fun initView() {
        super.initView()

        binding.titleBar.setTitle("电池温度")
    }
}
