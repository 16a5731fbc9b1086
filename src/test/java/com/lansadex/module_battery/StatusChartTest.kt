/*
 * Checks the current and temperature chart screens reached through links in the charge-status
 * dialog. The stored history is synthetic, and each value depends only on a sample's age in
 * seconds. store() writes that history, openFromStatusDialog() follows a dialog link and launches
 * whatever activity it starts, and page() fetches a ViewPager2 page's fragment. Pages load their
 * figures later, so every read first waits with until() for the "--" placeholder to be replaced.
 */
package com.lansadex.module_battery

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.lansadex.baseproject.TestBattery
import androidx.room.withTransaction
import com.lansadex.module_battery.room.BatteryDatabase
import com.lansadex.module_battery.room.BatteryRepository
import com.lansadex.module_battery.room.CurrentBatteryData
import com.lansadex.module_battery.ui.charge.status.BaseStatusFragment
import com.lansadex.module_battery.ui.charge.status.BatteryStatusCurrentActivity
import com.lansadex.module_battery.ui.charge.status.BatteryStatusTemperatureActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 4: the current and temperature chart screens, opened from the 充电 tab's charge-status dialog. */
@RunWith(RobolectricTestRunner::class)
class StatusChartTest {

    @Before
    fun setUp() {
        TestBattery.give()
        ChargingUtils.stopCurrentBatteryListener()
        TestBattery.run(1)
        runBlocking { BatteryRepository.deleteExpiredData(Long.MAX_VALUE) }
    }

    /**
     * [count] samples a second apart, newest last; age k = 0 is the newest. The 10 newest are
     * discharging (400/600 mA, 25/27 ℃); then charging: 1000/2000 mA (30.5/31.5 ℃) up to age 59,
     * 2500 mA up to 599, 3000 mA up to 1799, 3500 mA up to 3599, 4000 mA beyond.
     */
    private fun store(count: Int) = runBlocking {
        val now = System.currentTimeMillis()
        // In one transaction: thousands of single inserts take half a minute here.
        BatteryDatabase.getInstance().withTransaction {
            // Ages count down, so rows go in oldest first, each stamped k seconds before now. k >=
            // 10 marks charging, which makes the ten newest rows the discharging ones.
            for (k in count - 1 downTo 0) {
                val current = when {
                    // Currents are stored negative, and the screens show their magnitude in mA: -2
                    // 000 000 shows as 2000.
                    k < 10 -> if (k % 2 == 0) -400_000 else -600_000
                    k < 60 -> if (k % 2 == 0) -2_000_000 else -1_000_000
                    k < 600 -> -2_500_000
                    k < 1800 -> -3_000_000
                    k < 3600 -> -3_500_000
                    else -> -4_000_000
                }
                // Even ages get 25 or 31.5 ℃ and odd ages 27 or 30.5 ℃. Among charging rows, 2000
                // mA pairs with 31.5 and 1000 mA with 30.5.
                val temperature = if (k < 10) 25.0 + 2 * (k % 2) else 31.5 - (k % 2)
                BatteryRepository.addCurrentBatteryData(
                    CurrentBatteryData(now - k * 1000L, current, 4000, temperature, true, 4_000_000, k >= 10, 65)
                )
            }
        }
    }

    /** Opens the charge-status dialog on the 充电 tab and follows its link [link] to its screen. */
    private fun openFromStatusDialog(link: Int): Activity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestBattery.run(1)
        main.findViewById<View>(R.id.iv2_charge_status)!!.performClick()
        TestBattery.idle()
        // The link is a ClickableSpan inside the dialog's text, so it is followed by calling the
        // single span's onClick rather than performClick.
        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(link)!!
        (text.text as Spanned).getSpans(0, text.length(), ClickableSpan::class.java).single().onClick(text)
        val intent = shadowOf(main).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get().also { TestBattery.run(1) }
    }

    /**
     * ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which here
     * is the position.
     */
    private fun page(activity: BatteryStatusCurrentActivity, index: Int) =
        activity.supportFragmentManager.findFragmentByTag("f$index") as BaseStatusFragment

    private fun until(seconds: Int = 10, done: () -> Boolean) {
        repeat(seconds) { if (done()) return; TestBattery.run(1) }
    }

    @Test
    fun currentScreenShowsBothPagesInEachWindow() {
        // 3601 samples reach age 3600, the single 4000 mA row, which lies just outside the hour
        // window, so no window shows 4000.
        store(3601)
        val activity = openFromStatusDialog(R.id.tv1_charge) as BatteryStatusCurrentActivity
        val charging = page(activity, 0).binding
        until { charging.tvMin.text.toString() != "--" }
        assertTrue(activity.binding.tvCharge.isSelected)
        assertEquals("mA", charging.v11.text.toString())
        assertEquals(View.VISIBLE, charging.layout_2.visibility)
        // The newest charging row is age 10, an even age, so it reads 2000 mA; at 4000 mV that is
        // 8.000 W.
        assertEquals("2000 mA", charging.tvCurrent.text.toString())
        assertEquals("4.000 V", charging.tvVoltage.text.toString())
        assertEquals("8.000 W", charging.tvPower.text.toString())

        // Each window takes that many newest samples, then keeps the page's own (charging) ones.
        val windows = listOf(
            charging.tv1SixtySecond to listOf(50, "1000", "2000", "1500"),
            charging.tv2TenMinute to listOf(590, "1000", "2500", "2415"),
            charging.tv3HalfHour to listOf(1790, "1000", "3000", "2807"),
            charging.tv4Hour to listOf(3590, "1000", "3500", "3154"),
        )
        // Removing the ten discharging rows from each window leaves 50, 590, 1790 and 3590
        // entries. Ten minutes gives (50 × 1500 + 540 × 2500) / 590 = 2415.25. The half hour adds
        // 1200 × 3000 for 2807.3, and the hour adds 1800 × 3500 for 3154.6, shown as 3154, so the
        // fraction is dropped rather than rounded.
        for ((view, expected) in windows) {
            view.performClick()
            // The maximum differs in every window, so waiting for the new one shows the page has
            // redrawn for the clicked window.
            until { charging.tvMax.text.toString() == expected[2] }
            assertTrue(view.isSelected)
            assertEquals(1, windows.count { it.first.isSelected })
            assertEquals(expected[0], charging.lineChart.data.dataSets.single().entries.size)
            assertEquals(expected.drop(1), listOf(charging.tvMin, charging.tvMax, charging.tvAverage).map { it.text.toString() })
        }
        // The newest charging sample comes last, so entries are in time order.
        assertEquals(2000f, charging.lineChart.data.dataSets.single().entries.last().y)

        activity.binding.tvDischarge.performClick()
        TestBattery.run(1)
        val discharging = page(activity, 1).binding
        until { discharging.tvMin.text.toString() != "--" }
        assertEquals(1, activity.binding.viewPager.currentItem)
        assertTrue(activity.binding.tvDischarge.isSelected && !activity.binding.tvCharge.isSelected)
        // Only the ten discharging rows belong to this page. The newest, age 0, is 400 mA, odd
        // ages are 600, and the mean is 500.
        assertEquals(10, discharging.lineChart.data.dataSets.single().entries.size)
        assertEquals(
            listOf("400 mA", "400", "600", "500"),
            listOf(discharging.tvCurrent, discharging.tvMin, discharging.tvMax, discharging.tvAverage).map { it.text.toString() }
        )
    }

    @Test
    fun temperatureScreenShowsTemperatures() {
        store(60)
        val activity = openFromStatusDialog(R.id.tv2_temperature) as BatteryStatusTemperatureActivity
        val charging = (activity.supportFragmentManager.findFragmentByTag("f0") as BaseStatusFragment).binding
        until { charging.tvMin.text.toString() != "--" }
        assertEquals("电池温度", (activity.binding.titleBar.getChildAt(1) as TextView).text.toString())
        // The temperature screen uses the same page binding but leaves layout_2 INVISIBLE and
        // shows a different unit label.
        assertEquals(View.INVISIBLE, charging.layout_2.visibility)
        assertEquals("℃", charging.v11.text.toString())
        // store(60) leaves fifty charging rows alternating 31.5 and 30.5, with 31.5 newest at age
        // 10 and a mean of 31.00 to two decimals. The discharging 25 and 27 ℃ rows stay off this
        // chart.
        assertEquals(
            listOf("31.5℃", "30.5", "31.5", "31.00"),
            listOf(charging.tvCurrent, charging.tvMin, charging.tvMax, charging.tvAverage).map { it.text.toString() }
        )
        assertEquals(listOf(30.5f, 31.5f), charging.lineChart.data.dataSets.single().entries.map { it.y }.distinct())
    }
}
