/*
 * Sets battery readings in both places the app can read them: the BatteryManager shadow's
 * properties and a sticky ACTION_BATTERY_CHANGED broadcast. It then idles the main looper so
 * receivers run before give returns. run moves time forward in quarter-second steps, sleeping for
 * real and advancing the looper clock by the same amount. This way, work on other threads and
 * delayed main-thread work progress together.
 */
package com.lansadex.baseproject

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Gives the app a battery the way Android does, and lets the app run on it. */
object TestBattery {

    /**
     * Current is in microamperes and the charge counter in microampere-hours. Voltage is in
     * millivolts, and temperature is in tenths of a degree Celsius, so 305 is shown as 30.5 ℃. The
     * defaults describe 65 % charging at 1.5 A.
     */
    fun give(
        level: Int = 65,
        status: Int = BatteryManager.BATTERY_STATUS_CHARGING,
        currentNow: Int = -1_500_000,
        chargeCounter: Int = 2_600_000,
        voltage: Int = 4200,
        temperature: Int = 305,
    ) {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(BatteryManager::class.java)
        shadowOf(manager).apply {
            setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, currentNow)
            // The average current is set equal to the current now, so a reading from either
            // property agrees.
            setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE, currentNow)
            setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, chargeCounter)
            setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, level)
            setLongProperty(BatteryManager.BATTERY_PROPERTY_ENERGY_COUNTER, 10_000_000L)
        }
        // The broadcast is sticky, so a receiver registered later still gets the latest state when
        // it registers. Each call to give replaces the state from the one before.
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, voltage)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
                .putExtra(
                    BatteryManager.EXTRA_PLUGGED,
                    if (status == BatteryManager.BATTERY_STATUS_CHARGING) BatteryManager.BATTERY_PLUGGED_AC else 0
                )
                .putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
        )
        idle()
    }

    /** Real time for the app's IO coroutines and the same time on the main looper's clock. */
    fun run(seconds: Int) = repeat(seconds * 4) {
        Thread.sleep(250)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
