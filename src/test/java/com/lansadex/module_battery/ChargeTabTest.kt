/*
 * Checks the 充电 tab of MainActivity: its live readings, its two entries to other activities, and
 * its six information dialogs. Before each test, shared charging and repository state is reset,
 * MainActivity is built, and the binding of the page-0 fragment is taken. Views are filled
 * asynchronously, so checks go through waitFor, which polls with one simulated second between
 * tries. dialog uses the same polling after closing the previous dialog and clicking an entry.
 */
package com.lansadex.module_battery

import android.os.BatteryManager
import android.widget.EditText
import android.widget.TextView
import com.lansadex.baseproject.TestBattery
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_battery.R.id
import com.lansadex.module_battery.databinding.FragmentChargeBinding
import com.lansadex.module_battery.room.BatteryRepository
import com.lansadex.module_battery.ui.capacity.CapacityActivity
import com.lansadex.module_battery.ui.charge.ChargeFragment
import com.lansadex.module_battery.ui.discharge.DischargeActivity
import com.lansadex.module_battery.utils.BatteryUtils
import com.lansadex.module_battery.utils.ChargingUtils
import com.lansadex.module_host.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 2 and 3: the 充电 tab, its two entries and its six dialogs. */
@RunWith(RobolectricTestRunner::class)
class ChargeTabTest {

    private lateinit var main: MainActivity
    private lateinit var tab: FragmentChargeBinding

    @Before
    fun start() = runBlocking {
        // These calls reset state that persists between tests before the activity starts reading
        // the battery.
        ChargingUtils.stopCurrentBatteryListener()
        BatteryRepository.deleteExpiredData(Long.MAX_VALUE)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tag "f0" is the first pager page.
        tab = (main.supportFragmentManager.findFragmentByTag("f0") as ChargeFragment).binding
    }

    @Test
    fun chargeTabShowsTheBatteryAndOpensDischargeAndCapacity() {
        TestBattery.give()
        // 4.2 V × 1.5 A gives 6.300 W. The capacity from 2 600 000 µAh at 65 % is 4000 mAh, so
        // 1500 mA charges 37.50 % per hour.
        waitFor("the power") { tab.tvChargePower.text.toString().takeIf { it == "6.300 W" } }
        assertEquals("37.50%", tab.tvChargeSpeed.text.toString())
        assertEquals("65", tab.tvLevel.text.toString())
        assertEquals("充电中", tab.tvStatus.text.toString())
        TestBattery.give(level = 64, status = BatteryManager.BATTERY_STATUS_DISCHARGING)
        waitFor("discharging") { tab.tvStatus.text.toString().takeIf { it == "放电中" } }
        assertEquals("64", tab.tvLevel.text.toString())

        tab.iv7Discharge.performClick()
        open(DischargeActivity::class.java)
        tab.iv8Capacity.performClick()
        open(CapacityActivity::class.java)
    }

    @Test
    fun sixDialogsShowTheirValues() {
        TestBattery.give(level = 60)
        TestBattery.give() // still charging: the session started at 60 %

        // Capacity, and the set-capacity dialog it opens: a number is saved; an empty box is
        // rejected, and the dialog stays open with "0" in it.
        tab.iv1BatteryCapacity.performClick()
        val capacity = ShadowDialog.getLatestDialog()
        // Before any custom value, the design capacity shows 1000mAh.
        assertEquals("1000mAh", text(id.tv_design_capacity))
        // In the first round "4000" is saved. In the second round an empty box is rejected, and
        // both the label and the stored value stay at 4000.
        for ((typed, label, stored) in listOf(Triple("4000", "4000mAh", 4000), Triple("", "4000mAh", 4000))) {
            capacity.requireViewById<TextView>(id.tv_custom_design_capacity).performClick()
            val set = ShadowDialog.getLatestDialog()
            // The factory figure in the set dialog stays 1000mAh even after a custom value is
            // saved.
            assertEquals("出厂设计容量：1000mAh", text(id.tv_current))
            set.requireViewById<EditText>(id.et_new_capacity).setText(typed)
            set.requireViewById<TextView>(id.tv_confirm).performClick()
            assertEquals(typed.isEmpty(), set.isShowing)
            if (typed.isEmpty()) assertEquals("0", set.requireViewById<EditText>(id.et_new_capacity).text.toString())
            assertEquals(label, capacity.requireViewById<TextView>(id.tv_design_capacity).text.toString())
            assertEquals(stored, BatteryUtils.getCustomBatteryCapacity(RuntimeEnvironment.getApplication()))
        }
        capacity.dismiss()

        // The readings come straight from TestBattery's defaults: 4200 mV shows as 4.200 V, 305 as
        // 30.5 ℃, and the current's magnitude as 1500 mA.
        dialog(tab.iv2ChargeStatus, id.tv_power, "6.300 W")
        assertEquals("4.200 V", text(id.tv_voltage))
        assertEquals("30.5 ℃", text(id.tv_temperature))
        assertEquals("1500 mA", text(id.tv_battery_current))

        dialog(tab.iv3Usage, id.tv_screen_off, "0分钟")
        // Screen-on and charged durations depend on elapsed time, so only their whole-minute form
        // is checked.
        assertTrue(text(id.tv_screen_on).matches(Regex("\\d+分钟")))
        assertTrue(text(id.tv_charged_duration).matches(Regex("\\d+分钟")))

        // The session started at 60 % and the battery now reads 65 %, so 5% has been charged.
        dialog(tab.iv4ChargeStatistics, id.tv_level, "5%")
        // The expected start time is formatted with the same "a hh:mm" pattern the dialog uses.
        assertEquals(with(DateTimeUtils) { ChargingUtils.startTime.toDateTime("a hh:mm") }, text(id.tv_start_time))

        // The screen-on average is read before the total, so once it has a sample the total has too.
        dialog(tab.iv5ChargeSpeed, id.tv_screen_on_average, "1500mA 平均")
        assertEquals("1500mA", text(id.tv_current))
        // 1500 / 4000 is 37.5 % per hour, shown here as the whole number 37.
        assertEquals("37%/小时", text(id.tv_total))
        assertEquals("1500mA 平均", text(id.tv_total_average))
        assertEquals("0mA 平均", text(id.tv_screen_off_average))

        dialog(tab.iv6BatteryLoss, id.tv, "导致0.35周期性损耗")

        // Not charging: statistics show "--", speed shows "未充电".
        TestBattery.give(status = BatteryManager.BATTERY_STATUS_DISCHARGING)
        // Once the battery is discharging, statistics show "--" and the speed dialog shows "未充电".
        dialog(tab.iv4ChargeStatistics, id.tv_level, "--")
        listOf(id.tv_start_time, id.tv_screen_on, id.tv_screen_off).forEach { assertEquals("--", text(it)) }
        dialog(tab.iv5ChargeSpeed, id.tv_start_time, "未充电")
    }

    /** Clicks [entry], waits until the dialog it opens shows [expected] in [view]; the last one is closed first. */
    private fun dialog(entry: android.view.View, view: Int, expected: String) {
        // Closing the previous dialog first makes text() read the newly opened one instead of a
        // stale one.
        ShadowDialog.getLatestDialog()?.dismiss()
        entry.performClick()
        waitFor("$expected in the dialog") { text(view).takeIf { it == expected } }
    }

    /**
     * requireViewById throws if the latest dialog lacks the view, which fails the check straight
     * away.
     */
    private fun text(view: Int) = ShadowDialog.getLatestDialog().requireViewById<TextView>(view).text.toString()

    private fun open(cls: Class<*>) {
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(cls as Class<android.app.Activity>, intent).setup()
        TestBattery.run(1)
    }

    private fun <T : Any> waitFor(what: String, get: suspend () -> T?): T {
        repeat(20) {
            // get is a suspend function run to completion. The first non-null value ends the wait,
            // and each null result is followed by one simulated second, for up to 20 tries.
            runBlocking { get() }?.let { return it }
            TestBattery.run(1)
        }
        throw AssertionError("no $what after 20 s")
    }
}
