/*
 * A process-wide holder of battery state fields with a few helpers. These helpers poll the
 * charging status, read the design capacity through reflection with a saved override, and convert
 * level changes into charge cycles.
 */
package com.lansadex.module_battery.utils

import android.content.Context
import android.os.BatteryManager
import com.lansadex.lib_base.utils.MMKVUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.math.absoluteValue

/**
 * Every state field is a public mutable var starting at -1, false or null. Nothing in this object
 * assigns them, so readers see those defaults until other code writes real values.
 */
object BatteryUtils {

    /**
     * 电池电量（0-100）
     */
    var level: Int = -1
    /**
     * 电池电量刻度
     */
    var scale: Int = -1
    /**
     * 电池状态
     * BatteryManager.BATTERY_STATUS_UNKNOWN 未知
     * BatteryManager.BATTERY_STATUS_CHARGING 充电
     * BatteryManager.BATTERY_STATUS_DISCHARGING 放电
     * BatteryManager.BATTERY_STATUS_NOT_CHARGING 未充电
     * BatteryManager.BATTERY_STATUS_FULL 满电
     */
    var status: Int = -1

    /**
     * Gives a meaningful answer only after status has been written with a real battery status
     * value.
     */
    fun isCharging() = status == BatteryManager.BATTERY_STATUS_CHARGING

    /**
     * This cold flow never completes. It emits the current status every second, including repeated
     * equal values, so collectors must cancel it or apply distinctUntilChanged themselves.
     */
    fun isChargingFlow(): Flow<Boolean> = flow {
        while (true) {
            emit(status == BatteryManager.BATTERY_STATUS_CHARGING)
            delay(1000)
        }
    }

    /**
     * 充电类型
     * BatteryManager.BATTERY_PLUGGED_AC 交流
     * BatteryManager.BATTERY_PLUGGED_USB USB
     * BatteryManager.BATTERY_PLUGGED_WIRELESS 无线
     */
    var chargePlug: Int = -1
    /**
     * 电池图标类型（小）
     */
    var iconSmall: Int = -1
    /**
     * 电池健康状况
     * BatteryManager.BATTERY_HEALTH_UNKNOWN 未知
     * BatteryManager.BATTERY_HEALTH_GOOD 良好
     * BatteryManager.BATTERY_HEALTH_OVERHEAT 过热
     * BatteryManager.BATTERY_HEALTH_DEAD 死电池
     * BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE 过电压
     */
    var health: Int = -1
    /**
     * 电池是否存在
     */
    var present: Boolean = false
    /**
     * 电池循环次数
     */
    var cycleCount: Int = -1
    /**
     * 电池技术
     */
    var technology: String? = null
    /**
     * 电池温度
     */
    var temperature: Double = -1.0
    /**
     * 电池电压
     */
    var voltage: Int = -1
    /**
     * 电池是否过低
     */
    var batteryLow: Boolean = false

    /**
     * This is a hidden framework class reached only through reflection. A missing class,
     * constructor or method lands in the catch blocks below.
     */
    private const val POWER_PROFILE_CLASS = "com.android.internal.os.PowerProfile"
    private const val TAG = "BatteryUtils"

    /**
     * 获取电池容量
     *
     * @param context Context对象
     * @return 电池容量（单位为毫安时），如果获取失败则返回0
     */
    fun getBatteryCapacity(context: Context): Int {
        // A result of 0 means the capacity could not be read. Callers cannot tell this apart from
        // a device that reports zero.
        var batteryCapacity = 0
        try {
            val powerProfile = Class.forName(POWER_PROFILE_CLASS)
                .getConstructor(Context::class.java).newInstance(context)
            // A result that is not a Double also becomes 0. toInt truncates, so 4500.7 becomes
            // 4500.
            batteryCapacity = (Class.forName(POWER_PROFILE_CLASS)
                .getMethod("getBatteryCapacity").invoke(powerProfile) as? Double)
                ?.toInt() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return batteryCapacity
    }

    private const val KEY_BATTERY_CAPACITY = "KEY_BATTERY_CAPACITY"

    fun getCustomBatteryCapacity(context: Context): Int {
        // A saved value wins. Stored 0 means unset, so saving 0 falls back to the framework value.
        // The reflected value is never written back, so reflection repeats on every call while
        // nothing is saved.
        var batteryCapacity = MMKVUtils.get(KEY_BATTERY_CAPACITY, 0)
        if (batteryCapacity == 0) {
            try {
                val powerProfile = Class.forName(POWER_PROFILE_CLASS)
                    .getConstructor(Context::class.java).newInstance(context)
                batteryCapacity = (Class.forName(POWER_PROFILE_CLASS)
                    .getMethod("getBatteryCapacity").invoke(powerProfile) as? Double)
                    ?.toInt() ?: 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return batteryCapacity
    }

    fun setCustomBatteryCapacity(batteryCapacity: Int) {
        // No range check is made, so a negative value would be stored and returned as is.
        MMKVUtils.save(KEY_BATTERY_CAPACITY, batteryCapacity)
    }

    /**
     * 计算电量变化对应的电池循环损耗
     *
     * @param from 起始电量
     * @param to   结束电量
     * @return 循环损耗（周期）
     */
    fun calculateBatteryCycleLoss(from: Int, to: Int): Float {
        // Each 100 percentage points count as one full cycle. For example, 20 to 75 gives 55/100 =
        // 0.55.
        return (to - from).absoluteValue / 100f
    }

}
