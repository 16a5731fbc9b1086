/*
 * Feeds the app's battery receiver a charging broadcast and then screen on/off broadcasts. It
 * checks the parsed battery values, the per-second samples, the screen-time counters and the
 * charging session written when charging ends. Each step polls through waitFor(), since samples
 * and counters advance only as TestBattery.run steps pass.
 */
package com.lansadex.module_battery

import android.content.Intent
import android.os.BatteryManager
import com.lansadex.baseproject.TestBattery
import com.lansadex.module_battery.room.BatteryRepository
import com.lansadex.module_battery.utils.BatteryUtils
import com.lansadex.module_battery.utils.ChargingUtils
import com.lansadex.module_battery.utils.ScreenTimeUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 1: the receiver App registers, fed a battery and screen broadcasts. */
@RunWith(RobolectricTestRunner::class)
class TrackingTest {

    @Test
    fun receiverSamplesEachSecondCountsScreenTimeAndWritesChargingSession() {
        TestBattery.give()
        // give() with no arguments supplies level 65, charging status, 4200 mV and 30.5 ℃.
        assertEquals(65, BatteryUtils.level)
        assertEquals(BatteryManager.BATTERY_STATUS_CHARGING, BatteryUtils.status)
        assertEquals(4200, BatteryUtils.voltage)
        assertEquals(30.5, BatteryUtils.temperature, 0.0)

        // A row a second: current, charge counter scaled to 100 % (2 600 000 at 65 %), level, flags.
        val rows = waitFor("three samples") { BatteryRepository.getCurrentBatteryData().takeIf { it.size >= 3 } }
        rows.forEach {
            assertEquals(-1_500_000, it.current)
            assertEquals(4_000_000, it.capacity)
            assertEquals(65, it.level)
            assertTrue(it.isCharging && it.screenOn)
        }

        // Screen off: off time grows, on time stands still, samples say the screen is off.
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        waitFor("off time") { ScreenTimeUtils.screenOffDuration.takeIf { it >= 2000 } }
        val on = ScreenTimeUtils.screenOnDuration
        waitFor("a screen-off sample") { BatteryRepository.getRecentCurrentBattery(1).singleOrNull()?.takeIf { !it.screenOn } }
        // The on counter is read only after off time has grown, and it must still be unchanged
        // once a screen-off sample exists.
        assertEquals(on, ScreenTimeUtils.screenOnDuration)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        waitFor("on time") { ScreenTimeUtils.screenOnDuration.takeIf { it >= on + 2000 } }

        // The same status at another level keeps the session; discharging after > 5 s ends it.
        TestBattery.give(level = 66)
        // Waiting for 5.5 s rather than 5 gives the session a margin over the threshold before it
        // is ended.
        waitFor("a session over 5 s") { (System.currentTimeMillis() - ChargingUtils.startTime > 5500).takeIf { it } }
        TestBattery.give(level = 64, status = BatteryManager.BATTERY_STATUS_DISCHARGING)
        val session = waitFor("a charging_statistics row") {
            BatteryRepository.getAllChargingStatistics().takeIf { it.isNotEmpty() }
        }.single()
        assertTrue(session.isCharging)
        // The session keeps its first level, 65, not the 66 sent mid-session, and ends at the 64
        // of the discharging broadcast. Its current matches the samples' -1 500 000.
        assertEquals(65, session.startLevel)
        assertEquals(64, session.endLevel)
        assertTrue(session.endTime - session.startTime > 5000)
        assertEquals(-1_500_000.0, session.current, 0.0)
        assertFalse(BatteryUtils.isCharging())
    }

    private fun <T : Any> waitFor(what: String, get: suspend () -> T?): T {
        // Makes up to 20 tries, one run step apart. get() returns null until it is ready, which is
        // why callers turn false into null with takeIf.
        repeat(20) {
            runBlocking { get() }?.let { return it }
            TestBattery.run(1)
        }
        throw AssertionError("no $what after 20 s")
    }
}
