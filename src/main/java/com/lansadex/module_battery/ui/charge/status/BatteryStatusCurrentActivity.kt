/*
 * Supplies BatteryStatusCurrentFragment as each of the two base pages.
 */
package com.lansadex.module_battery.ui.charge.status

import androidx.fragment.app.Fragment

class BatteryStatusCurrentActivity : BaseStatusActivity() {
    override fun getFragment(): Fragment {
        return BatteryStatusCurrentFragment()
    }
}
