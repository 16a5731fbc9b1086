/*
 * Pins down storage queries and small rules that the tracking and statistics screens rely on. The
 * @Before step stops live sampling and empties the sample table, so the query test sees only the
 * rows it writes. The timing tests then drive tracking through TestBattery.give and
 * TestBattery.run. The remaining tests call BatteryUtils and MyProgressView directly, with no
 * screen.
 */
package com.lansadex.module_battery

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.BatteryManager
import com.lansadex.baseproject.TestBattery
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_battery.room.BatteryRepository
import com.lansadex.module_battery.room.CurrentBatteryData
import com.lansadex.module_battery.utils.BatteryUtils
import com.lansadex.module_battery.utils.ChargingUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules job 1 and the 充电 dialogs rest on: the session threshold, the charge timer, the stored
 * queries, cycle loss; and where the ring view places its start thumb.
 */
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @Before
    fun clear() = runBlocking {
        ChargingUtils.stopCurrentBatteryListener()
        BatteryRepository.deleteExpiredData(Long.MAX_VALUE)
    }

    @Test
    fun sessionOfFiveSecondsOrLessWritesNoStatistics() {
        // Charging for about 3 s, with samples recorded, then discharging: no charging_statistics row.
        TestBattery.give()
        TestBattery.run(3)
        TestBattery.give(status = BatteryManager.BATTERY_STATUS_DISCHARGING)
        // The discharging broadcast comes about 3 s in and ends the session below the 5 s
        // threshold. Samples therefore exist, but no session row is stored.
        TestBattery.run(1)
        assertTrue(runBlocking { BatteryRepository.getCurrentBatteryData() }.isNotEmpty())
        assertTrue(runBlocking { BatteryRepository.getAllChargingStatistics() }.isEmpty())
    }

    @Test
    fun chargeTimerCountsOnceAfterUnplugAndReplugWithinFiveSeconds() {
        TestBattery.give()
        TestBattery.give(status = BatteryManager.BATTERY_STATUS_DISCHARGING)
        // Unplugging and replugging at once must not leave a second timer running beside the
        // first.
        TestBattery.give()
        val before = ChargingUtils.batteryDuration
        val start = System.currentTimeMillis()
        TestBattery.run(4)
        // For example, 4000 ms elapsed allows 1000 to 5000 ms to be added, while two tickers would
        // add about 8000.
        val added = ChargingUtils.batteryDuration - before
        val elapsed = System.currentTimeMillis() - start
        // One ticker adds a second a second, so at most one more than the whole seconds passed.
        assertTrue("$added ms counted in $elapsed ms", added in 1000..elapsed + 1000)
    }

    @Test
    fun progressViewStartThumbSitsOnTheRingTop() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.mpv_thumb, "@mipmap/gif_battery_charging")
            .addAttribute(R.attr.mpv_thumbSize, "40px")
            .addAttribute(R.attr.mpv_progressWidth, "24px")
            .addAttribute(R.attr.mpv_showThumbAtEnd, "false")
            .build()
        val view = MyProgressView(RuntimeEnvironment.getApplication(), attrs)
        view.layout(0, 0, 200, 300)
        val tops = mutableListOf<Float>()
        // A Canvas subclass records the top of each bitmap instead of drawing it. With
        // mpv_showThumbAtEnd false, only the start thumb is expected.
        view.draw(object : Canvas() {
            override fun drawBitmap(bitmap: Bitmap, left: Float, top: Float, paint: Paint?) {
                tops += top
            }
        })
        // Centre 150, less the radius 100 - 40 / 2 = 80, less half the thumb.
        assertEquals(listOf(50f), tops)
    }

    @Test
    fun queriesCutOffsOrderAndEmptyAverage() = runBlocking {
        val t = 4_000_000_000_000L // after any sample the app records now
        // Rows t-1 to t+1 are charging with the screen on, t+2 has the screen off, and t+3 is not
        // charging.
        listOf(
            row(t - 1, -100), row(t, -200), row(t + 1, -300),
            row(t + 2, -600, screenOn = false), row(t + 3, -1000, charging = false),
        ).forEach { BatteryRepository.addCurrentBatteryData(it) }

        // BETWEEN keeps both ends.
        assertEquals(listOf(t, t + 1, t + 2), BatteryRepository.getCurrentBatteryData(t, t + 2).map { it.timestamp }.sorted())
        // Averages count only rows after the cut-off, of the asked charging (and screen) state.
        assertEquals(-450.0, BatteryRepository.getAverageCurrentBattery(true, t), 0.0)
        // Together with the line above: only rows strictly after t count. The charging rows t+1
        // and t+2 average (-300 - 600) / 2 = -450, and split by screen they give -300 and -600.
        assertEquals(-300.0, BatteryRepository.getAverageCurrentBattery(true, true, t)!!, 0.0)
        assertEquals(-600.0, BatteryRepository.getAverageCurrentBattery(true, false, t)!!, 0.0)
        // No rows: 0.0.
        assertEquals(0.0, BatteryRepository.getAverageCurrentBattery(true, t + 2), 0.0)
        // Nothing is charging after t+2, and the only non-charging row has its screen on, so both
        // averages come back 0.0.
        assertEquals(0.0, BatteryRepository.getAverageCurrentBattery(false, false, t)!!, 0.0)
        // Newest first, at most limit rows.
        assertEquals(listOf(t + 3, t + 2), BatteryRepository.getRecentCurrentBattery(2).map { it.timestamp })
        // A row stamped at the cut-off is kept.
        BatteryRepository.deleteExpiredData(t)
        // deleteExpiredData(t) removed only t-1.
        assertEquals(listOf(t, t + 1, t + 2, t + 3), BatteryRepository.getCurrentBatteryData().map { it.timestamp }.sorted())

        // A day's rows: strictly after that day's midnight.
        val today = DateTimeUtils.addDays(System.currentTimeMillis(), 0, true)
        listOf(today, today + 1).forEach { BatteryRepository.addCurrentBatteryData(row(it, 0)) }
        // first() takes the flow's current list. Any other rows in it, such as the t rows, do not
        // affect the membership check below.
        val day = BatteryRepository.getCurrentBatteryData(0).first().map { it.timestamp }
        assertTrue(today + 1 in day && today !in day)
    }

    @Test
    fun cycleLossIsLevelChangeOverHundredEitherWay() {
        // Loss is the absolute level change over 100, so |20 - 80| / 100 = 0.6 in both directions.
        assertEquals(0.6f, BatteryUtils.calculateBatteryCycleLoss(80, 20), 1e-6f)
        assertEquals(0.6f, BatteryUtils.calculateBatteryCycleLoss(20, 80), 1e-6f)
        assertEquals(1f, BatteryUtils.calculateBatteryCycleLoss(0, 100), 1e-6f)
        assertEquals(0f, BatteryUtils.calculateBatteryCycleLoss(50, 50), 0f)
    }

    /**
     * The defaults are charging with the screen on. Voltage, capacity and level are fixed, so rows
     * differ only in time, current and the two flags.
     */
    private fun row(time: Long, current: Int, charging: Boolean = true, screenOn: Boolean = true) =
        CurrentBatteryData(time, current, 4200, 30.5, screenOn, 4_000_000, charging, 65)
}
