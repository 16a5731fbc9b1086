/*
 * Runs the capacity test screens end to end: the pre-check in its own activity and on the tab, the
 * running test that stores samples, and the result screen built from those samples. Every test
 * starts from the default battery at 65 % and charging. The helpers click an entry and build
 * whatever activity it started, wait for a tip dialog by its title, and pump the main looper
 * either with the clock moving (until) or without it (settle). Rows are read straight from
 * BatteryRepository, so assertions see exactly what the activities stored.
 */
package com.lansadex.module_battery

import android.app.Activity
import android.app.Dialog
import android.os.BatteryManager
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.lansadex.baseproject.TestBattery
import com.lansadex.module_battery.room.BatteryRepository
import com.lansadex.module_battery.room.CapacityTestEntity
import com.lansadex.module_battery.ui.capacity.CapacityActivity
import com.lansadex.module_battery.ui.capacity.CapacityDetectionActivity
import com.lansadex.module_battery.ui.capacity.CapacityDetectionFragment
import com.lansadex.module_battery.ui.capacity.CapacityDetectionResultActivity
import com.lansadex.module_host.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.lansadex.lib_dialog.R as DialogR

/** Jobs 6–8: the capacity test's pre-check (activity and 容量 tab), its run and its result. */
@RunWith(RobolectricTestRunner::class)
class CapacityTest {

    private val charging = BatteryManager.BATTERY_STATUS_CHARGING
    private val discharging = BatteryManager.BATTERY_STATUS_DISCHARGING

    @Before
    fun setUp() {
        TestBattery.give()
        TestBattery.run(1)
    }

    /**
     * runBlocking runs the repository call to completion on the test thread before the rows are
     * returned.
     */
    private fun rows() = runBlocking { BatteryRepository.getAllCapacityTest() }

    /** Clicks [entry] in [from] and builds the activity it starts, with its intent. */
    private fun open(from: Activity, entry: View): Activity {
        entry.performClick()
        TestBattery.idle()
        // nextStartedActivity consumes the recorded intent, and the lookup below fails if the
        // click started no activity.
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get().also { TestBattery.run(1) }
    }

    /**
     * This takes the most recently created dialog and insists it is still on screen.
     */
    private fun tip(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    private fun until(seconds: Int = 5, done: () -> Boolean) {
        // done is checked before each simulated second, so the helper returns at once if the
        // condition already holds. After the limit it simply returns, and the caller's assertion
        // reports the failure.
        repeat(seconds) { if (done()) return; TestBattery.run(1) }
    }

    /** Waits for the tip whose title is [title]. */
    private fun tip(title: String): Dialog {
        // A missing dialog or title view counts as not there yet, rather than failing.
        until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(DialogR.id.lib_dialog_tip_title)?.text?.toString() == title }
        return tip().also { assertEquals(title, it.text(DialogR.id.lib_dialog_tip_title)) }
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun Dialog.click(id: Int) = findViewById<View>(id)!!.performClick()

    /** Lets the main thread take what the IO threads post, without moving the clock. */
    private fun settle(done: () -> Boolean) {
        // This makes up to 100 checks 50 ms apart, about 5 s in all. It only idles the looper, so
        // delayed callbacks due later do not fire meanwhile.
        repeat(100) { if (done()) return; Thread.sleep(50); TestBattery.idle() }
    }

    private fun assertNotMetTip(from: Activity) {
        // A failed pre-check must not start any activity.
        assertNull(shadowOf(from).nextStartedActivity)
        val tip = tip()
        assertEquals("条件未满足", tip.text(DialogR.id.lib_dialog_tip_message))
        // The not-met tip offers only the OK button.
        assertEquals(View.GONE, tip.findViewById<View>(DialogR.id.lib_dialog_tip_cancel)!!.visibility)
        tip.dismiss()
    }

    @Test
    fun precheckFromChargeTabChecksBothConditions() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val activity = open(main, main.findViewById(R.id.iv8_capacity)!!) as CapacityActivity
        val b = activity.binding
        // The default 65 % charging battery meets both conditions, so both marks are selected.
        assertTrue(b.ivCharging.isSelected && b.ivBatteryLevel.isSelected)
        assertEquals(View.VISIBLE, b.layout1.visibility)
        b.layout1.performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, settings.action)
        // The request targets this app's own package through a package: URI.
        assertEquals("package:com.lansadex.baseproject", settings.dataString)
        b.tvStart.performClick()
        assertEquals(CapacityDetectionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // 70 % is not under 70 %; a discharging battery fails the other condition.
        for ((level, status) in listOf(70 to charging, 50 to discharging)) {
            TestBattery.give(level = level, status = status)
            TestBattery.run(1)
            // The marks follow the new state. At 70 % charging only ivCharging is selected, and at
            // 50 % discharging only ivBatteryLevel is.
            assertEquals(status == charging, b.ivCharging.isSelected)
            assertEquals(level < 70, b.ivBatteryLevel.isSelected)
            b.tvStart.performClick()
            TestBattery.idle()
            assertNotMetTip(activity)
        }
    }

    @Test
    fun capacityTabRechecksOptimisationOnResumeAndConditions() {
        val app = RuntimeEnvironment.getApplication()
        val power = shadowOf(app.getSystemService(PowerManager::class.java))
        // The app is exempt before launch, so the tab should hide the optimisation row.
        power.setIgnoringBatteryOptimizations(app.packageName, true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = main.binding.viewPager
        pager.setCurrentItem(2, false)
        TestBattery.run(1)
        fun tab() = main.supportFragmentManager.fragments.filterIsInstance<CapacityDetectionFragment>().single().binding
        assertEquals(View.GONE, tab().layout1.visibility)
        assertTrue(tab().ivCharging.isSelected && tab().ivBatteryLevel.isSelected)
        tab().tvStart.performClick()
        assertEquals(CapacityDetectionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        power.setIgnoringBatteryOptimizations(app.packageName, false)
        // Paging away and back brings the tab back, and the row is expected to reappear then
        // because the exemption was withdrawn.
        pager.setCurrentItem(0, false)
        TestBattery.run(1)
        pager.setCurrentItem(2, false)
        TestBattery.run(1)
        assertEquals(View.VISIBLE, tab().layout1.visibility)
        tab().layout1.performClick()
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(main).nextStartedActivity.action)

        TestBattery.give(status = discharging)
        TestBattery.run(1)
        assertFalse(tab().ivCharging.isSelected)
        tab().tvStart.performClick()
        TestBattery.idle()
        assertNotMetTip(main)
    }

    @Test
    fun runSamplesEachSecondShowsProgressAndBackClears() {
        // A row at level 10 is stored first. Since every later sample must be at 65 %, starting
        // the run has to clear it.
        runBlocking { BatteryRepository.addCapacityTestEntity(CapacityTestEntity(0, 10, 0, 0L)) }
        val precheck = Robolectric.buildActivity(CapacityActivity::class.java).setup().get()
        TestBattery.run(1)
        val run = open(precheck, precheck.binding.tvStart) as CapacityDetectionActivity
        val b = run.binding
        assertEquals(
            listOf("65%", "充电中", "进度已完成 0/35", "预估容量：4000.0mAh"),
            listOf(b.tvLevel, b.tvStatus, b.tvProgress, b.tvCapacity).map { it.text.toString() }
        )
        until(8) { rows().size >= 3 }
        val samples = rows()
        assertTrue("${samples.size} samples", samples.size >= 3)
        assertTrue(samples.all { it.level == 65 && it.current == -1_500_000 && it.capacity == 4_000_000 })
        // Consecutive timestamps at least 900 ms apart show sampling at about once per simulated
        // second.
        assertTrue(samples.zipWithNext().all { (a, c) -> c.timestamp - a.timestamp >= 900 })

        TestBattery.give(level = 70, chargeCounter = 2_800_000)
        until { b.tvLevel.text.toString() == "70%" }
        // At 70 %, 2 800 000 µAh still estimates 4000 mAh, and progress is 70 − 65 = 5 of 35.
        assertEquals("进度已完成 5/35", b.tvProgress.text.toString())
        assertEquals("70%", b.tvLevel.text.toString())
        assertTrue(rows().last().level == 70)

        run.onBackPressedDispatcher.onBackPressed()
        TestBattery.idle()
        val tip = tip("退出页面")
        // The exit tip alone must not finish the activity; only confirming with OK does.
        assertFalse(run.isFinishing)
        tip.click(DialogR.id.lib_dialog_tip_ok)
        settle { run.isFinishing }
        assertTrue(run.isFinishing)
        assertEquals(emptyList<CapacityTestEntity>(), rows())
    }

    @Test
    fun runEndsWhenFullThenOnPowerLoss() {
        val run = Robolectric.buildActivity(CapacityDetectionActivity::class.java).setup().get()
        TestBattery.run(2)
        TestBattery.give(level = 100)
        val done = tip("提示")
        assertEquals("容量测试完成", done.text(DialogR.id.lib_dialog_tip_message))
        val count = rows().size
        TestBattery.run(2)
        // The row count taken when the tip appears must not grow over two more seconds.
        assertEquals("sampling stops at 100 %", count, rows().size)
        done.click(DialogR.id.lib_dialog_tip_ok)
        assertEquals(CapacityDetectionResultActivity::class.java.name, shadowOf(run).nextStartedActivity.component!!.className)

        // Losing power must bring up its own tip even after the test has completed.
        TestBattery.give(level = 100, status = discharging)
        val lost = tip("电源断开")
        assertEquals("退出", lost.text(DialogR.id.lib_dialog_tip_cancel))
        lost.click(DialogR.id.lib_dialog_tip_cancel)
        settle { run.isFinishing }
        assertTrue(run.isFinishing)
        assertEquals(emptyList<CapacityTestEntity>(), rows())
    }

    @Test
    fun stopEarlyOpensResultFromSamplesAndLeavingClears() {
        val controller = Robolectric.buildActivity(CapacityDetectionActivity::class.java).setup()
        val run = controller.get()
        TestBattery.run(2)
        TestBattery.give(level = 70, chargeCounter = 2_800_000)
        TestBattery.run(2)
        run.binding.tvEnd.performClick()
        TestBattery.idle()
        val stop = tip("停止检测")
        stop.click(DialogR.id.lib_dialog_tip_ok)
        assertTrue(run.isFinishing)
        val intent = shadowOf(run).nextStartedActivity
        // The run is destroyed before the rows are read, so the check shows that stopping early
        // keeps the samples for the result screen.
        controller.pause().stop().destroy()
        val samples = rows()
        assertEquals(listOf(65, 70), samples.map { it.level }.distinct())

        val result = Robolectric.buildActivity(CapacityDetectionResultActivity::class.java, intent).setup().get()
        val b = result.binding
        settle { b.tvAverage.text.toString() != "--" }
        assertEquals(
            listOf("0分钟", "1500.00 mA", "37.50%/小时", "4000.00 mA"),
            listOf(b.tvTime, b.tvAverage, b.tvSpeed, b.tvCapacity).map { it.text.toString() }
        )
        assertTrue(b.tvResult.text.toString(), b.tvResult.text.startsWith("从65%充电到了70%，共计充电5%\n\n本次共充电"))
        val entries = b.lineChart.data.dataSets.single().entries
        // The chart plots one point per stored sample, in order, with levels as y values and x
        // starting at 0.
        assertEquals(samples.map { it.level.toFloat() }, entries.map { it.y })
        assertEquals(0f, entries.first().x)

        result.onBackPressedDispatcher.onBackPressed()
        settle { result.isFinishing }
        assertTrue(result.isFinishing)
        assertEquals(emptyList<CapacityTestEntity>(), rows())
    }
}
