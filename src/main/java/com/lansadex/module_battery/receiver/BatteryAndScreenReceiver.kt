/*
 * Listens for battery-change and screen on/off broadcasts. Each battery broadcast copies its
 * extras into the shared BatteryUtils fields and asks ChargingUtils to start its current listener.
 * It then starts or restarts the battery listener when the status moves to a new charging or
 * discharging value. Screen events are passed to ScreenTimeUtils as true or false. The companion
 * registers one instance for all three actions and later unregisters it; lastStatus lives in that
 * instance, so a new instance starts again from unknown.
 */
package com.lansadex.module_battery.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.util.Log
import com.lansadex.module_battery.utils.BatteryUtils
import com.lansadex.module_battery.utils.ChargingUtils
import com.lansadex.module_battery.utils.ScreenTimeUtils

class BatteryAndScreenReceiver : BroadcastReceiver() {

    /**
     * 充电状态标志
     */
    private var lastStatus = BatteryManager.BATTERY_STATUS_UNKNOWN

    /**
     * Dispatches on the action; any action other than the three handled ones falls through the
     * when and does nothing.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_BATTERY_CHANGED -> {
                // The battery-low extra is only read from Android P on; older releases always
                // report false.
                val batteryLow =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) intent.getBooleanExtra(
                        BatteryManager.EXTRA_BATTERY_LOW,
                        false
                    ) else false
                // Cycle count is read only on UPSIDE_DOWN_CAKE and newer; elsewhere it stays -1,
                // the same value used when the extra is absent.
                val cycleCount =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) intent.getIntExtra(
                        BatteryManager.EXTRA_CYCLE_COUNT,
                        -1
                    ) else -1
                val health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                val technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
                // The extra is in tenths of a degree, so 325 becomes 32.5; when it is missing, the
                // -1 default turns into -0.1.
                val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) / 10.0
                val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1)
                val chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
                val present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false)
                val iconSmall = intent.getIntExtra(
                    "icon-small",
                    -1,
                )

                // Every field is overwritten on each broadcast, so a missing extra shows up in
                // BatteryUtils as its default (-1, false or null) rather than keeping the previous
                // value.
                BatteryUtils.apply {
                    this.batteryLow = batteryLow
                    this.cycleCount = cycleCount
                    this.health = health
                    this.level = level
                    this.scale = scale
                    this.status = status
                    this.technology = technology
                    this.temperature = temperature
                    this.voltage = voltage
                    this.chargePlug = chargePlug
                    this.present = present
                    this.iconSmall = iconSmall
                }

                // 启动电流监听器
                ChargingUtils.startCurrentBatteryListener(context)

                // lastStatus starts as unknown, so the first broadcast always starts the listener
                // and records the current status.
                when (lastStatus) {
                    BatteryManager.BATTERY_STATUS_UNKNOWN -> {
                        ChargingUtils.startBatteryListener()
                        lastStatus = status
                    }

                    // A repeated status returns early, which leaves the running battery listener
                    // and lastStatus untouched.
                    status -> return
                    else -> if (status in listOf(
                            BatteryManager.BATTERY_STATUS_CHARGING,
                            BatteryManager.BATTERY_STATUS_DISCHARGING
                        )
                    ) {
                        // Stop before start so the listener is restarted for the new status.
                        // Statuses other than charging or discharging leave lastStatus and the
                        // listener as they are.
                        ChargingUtils.stopBatteryListener()
                        ChargingUtils.startBatteryListener()
                        lastStatus = status
                    }
                }

            }

            // Screen on and off broadcasts only reach receivers registered at runtime, which is
            // why startBatteryTracking registers this receiver in code.
            Intent.ACTION_SCREEN_ON -> {
                Log.d(TAG, "屏幕开启")
                ScreenTimeUtils.updateScreenTimeTracking(true)
            }

            Intent.ACTION_SCREEN_OFF -> {
                Log.d(TAG, "屏幕关闭")
                ScreenTimeUtils.updateScreenTimeTracking(false)
            }
        }
    }

    companion object {

        private const val TAG = "BatteryReceiver"

        /**
         * ACTION_BATTERY_CHANGED is sticky, so registering also delivers the latest battery state
         * at once, and onReceive runs its unknown-status branch right away.
         */
        fun startBatteryTracking(context: Context, receiver: BatteryAndScreenReceiver) {
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_BATTERY_CHANGED)
                addAction(Intent.ACTION_SCREEN_ON)
                addAction(Intent.ACTION_SCREEN_OFF)
            }
            context.registerReceiver(receiver, filter)
        }

        /**
         * Must be given the same instance that was passed to startBatteryTracking; unregistering a
         * receiver that is not registered throws IllegalArgumentException.
         */
        fun stopBatteryTracking(context: Context, receiver: BatteryAndScreenReceiver) {
            context.unregisterReceiver(receiver)
        }
    }
}
