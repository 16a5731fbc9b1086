/*
 * Tracks charging sessions and samples battery readings, with every loop running as a coroutine on
 * one shared IO scope. startBatteryListener records the start time and level and starts
 * screen-time tracking. While charging, it also runs a ticker that adds to batteryDuration.
 * stopBatteryListener builds a ChargingStatistics from the samples stored between those times and
 * then resets the start markers. A separate sampling loop, guarded by currentBatteryJob, stores a
 * CurrentBatteryData row each interval, while keyed listeners in jobMap pass getChargingStatus
 * results to callbacks on the main thread.
 */
package com.lansadex.module_battery.utils

import android.content.Context
import android.os.BatteryManager
import android.util.Log
import com.lansadex.module_battery.room.BatteryRepository
import com.lansadex.module_battery.room.ChargingStatistics
import com.lansadex.module_battery.room.CurrentBatteryData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ChargingUtils {

    private val TAG = ChargingUtils::class.java.simpleName // 日志标签


    /**
     * -1 means no session has been started; stopBatteryListener puts it back to -1 after each
     * stop.
     */
    var startTime: Long = -1L // 记录充电开始的时间
        private set
    var startLevel: Int = -1 // 记录充电开始的电量百分比
        private set
    /**
     * Only the ticker changes this, adding 1000 per loop, and nothing in this object sets it back
     * to zero, so it keeps growing across sessions.
     */
    var batteryDuration: Long = 0 // 充电计时累计（毫秒）
        private set

    /**
     * Holds at most one job per key, both status listeners and the charging-time ticker, so a key
     * already present makes addStatusListener return early.
     */
    private val jobMap = mutableMapOf<String, Job>() // 保存任务的 Map

    /**
     * Used as the default by startCurrentBatteryListener only; addStatusListener has its own 1000
     * ms default.
     */
    var intervalMillis = 1000L // 默认每秒执行一次

    // 定义全局的静态变量，用于监听任务
    private var currentBatteryJob: Job? = null

    /**
     * Every loop here is launched in this scope and cancelled through its own Job; the scope
     * itself is not cancelled anywhere.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)


    /**
     * 开始监听充电状态,用于统计充电时长，截止到电池满电时长 统计模块 1
     */
    fun startBatteryListener() {
        // The start time is recorded even when not charging, so a stop later still stores
        // statistics for a discharge period.
        startTime = System.currentTimeMillis()
        startLevel = BatteryUtils.level

        ScreenTimeUtils.startScreenTimeTracking()

        if (BatteryUtils.isCharging()) {
            val chargeJob = coroutineScope.launch {
                while (true) {
                    // Adds before waiting, so a ticker cancelled after about 3 s has added about
                    // 3000 ms.
                    batteryDuration += 1000
                    delay(1000)
                }
            }
            // This shares jobMap with the status listeners. So removeAllStatusListener also
            // cancels it, and addStatusListener with this key returns without starting anything.
            // A ticker left by an earlier start is cancelled, so only one adds to batteryDuration.
            jobMap.put("充电时间", chargeJob)?.cancel()
        }

        Log.d(TAG, "开始监听 充放电统计 1")
    }

    /**
     * 停止监听充电状态,在这里写入统计数据 统计模块 1
     */
    fun stopBatteryListener() {
        // Local copies are taken because the fields are reset at the end of this method, before
        // the launched coroutine reads them.
        val startTime = startTime
        val startLevel = startLevel
        val endTime = System.currentTimeMillis()

        // Sessions of 5000 ms or less are only logged; for example, a start 3 s ago stores
        // nothing, but the fields are still reset below.
        if ((endTime - startTime) > 1000 * 5) {
            coroutineScope.launch {
                if (!BatteryUtils.isCharging()) {
                    // If the device is still charging at stop time, the ticker is left running.
                    jobMap["充电时间"]?.cancel()
                }

                // 获取结束时的电量百分比
                val endLevel = BatteryUtils.level

                // Averages the samples that the sampling loop stored between start and end; with
                // no stored samples, average() of an empty list yields NaN.
                BatteryRepository.getCurrentBatteryData(startTime, endTime).also { data ->
                    val chargingStatistics = ChargingStatistics(
                        startTime = startTime,
                        endTime = endTime,
                        startLevel = startLevel,
                        endLevel = endLevel,
                        capacity = data.map { it.capacity }.average(),
                        current = data.map { it.current }.average(),
                        isCharging = !BatteryUtils.isCharging()
                    )
                    Log.d(TAG, chargingStatistics.toString())
                    // Save statistics using repository
                    BatteryRepository.addChargingStatistics(chargingStatistics)
                }

                Log.d(TAG, "停止监听 充放电统计 1")
            }
        } else {
            Log.d(TAG, "时长不超过1分钟,不计入")
            Log.d(TAG, "停止监听 充放电统计 1")
        }

        // Runs right away, without waiting for the launched statistics coroutine.
        ScreenTimeUtils.stopScreenTimeTracking()

        this.startTime = -1L
        this.startLevel = -1

    }

    /**
     * 开始监听电流温度 并写入数据 不统计 2
     * @param context
     * @param intervalMillis
     */
    fun startCurrentBatteryListener(context: Context, intervalMillis: Long = this.intervalMillis) {
        // Once a loop is running, a call with a different interval is ignored until
        // stopCurrentBatteryListener clears the field.
        if (currentBatteryJob != null) return // Avoid starting multiple listeners
        currentBatteryJob = coroutineScope.launch {
            while (isActive) {
                // Each sample combines the BatteryManager reads from getChargingStatus with the
                // level, voltage and temperature from BatteryUtils.
                getChargingStatus(context).also { chargingData ->
                    BatteryRepository.addCurrentBatteryData(CurrentBatteryData(
                        timestamp = System.currentTimeMillis(),
                        current = chargingData.batteryCurrent,
                        voltage = BatteryUtils.voltage,
                        temperature = BatteryUtils.temperature,
                        screenOn = ScreenTimeUtils.getScreenOn(),
                        isCharging = BatteryUtils.status == BatteryManager.BATTERY_STATUS_CHARGING,
                        capacity = chargingData.chargeCounter,
                        level = BatteryUtils.level
                    ))
                }
                delay(intervalMillis)
            }
        }
        Log.d(TAG, "开始监听 电流温度统计 2")
    }

    /**
     * 停止监听电流温度,不统计 2
     */
    fun stopCurrentBatteryListener() {
        currentBatteryJob?.cancel()
        currentBatteryJob = null
        Log.d(TAG, "停止监听 电流温度统计 2")
    }

    /**
     * 添加状态监听任务。
     *
     * 该函数允许创建一个定时任务，定期获取充电状态并通过回调函数传递结果。
     * 如果任务已经存在，则不会重复添加。
     *
     * @param context 上下文，用于访问系统服务获取充电状态
     * @param key 任务的唯一标识符
     * @param intervalMillis 任务的执行间隔（毫秒）
     * @param callback 回调函数，接收充电状态结果并在主线程中执行
     */
    fun addStatusListener( context: Context, key: String, intervalMillis: Long = 1000L, callback: ((BatteryCurrentData) -> Unit)? = null ) {
        // Returns silently for an existing key even if the callback differs, so to replace a
        // listener, call removeStatusListener first.
        if (jobMap.containsKey(key)) return
        val job = coroutineScope.launch {
            while (isActive) {
                // getChargingStatus is evaluated inside this block, so the BatteryManager reads
                // run on the main thread too.
                withContext(Dispatchers.Main) {
                    callback?.invoke(getChargingStatus(context))
                }
                delay(intervalMillis)
            }
        }
        jobMap[key] = job
        Log.d(TAG, "开始监听 充电状态 3，任务Key: $key")
    }


    /**
     * 停止监听充电状态,不统计 3
     * @param key
     */
    fun removeStatusListener(key: String) {
        // For an unknown key, only the log line has any effect.
        jobMap[key]?.cancel()
        jobMap.remove(key)
        Log.d(TAG, "停止监听 充电状态 3，任务Key: $key")
    }

    /**
     * 停止监听所有充电状态,不统计 3
     */
    fun removeAllStatusListener() {
        // Loops over a copy of the keys because entries are removed during the loop, and logs once
        // per key.
        jobMap.keys.toList().forEach { key ->
            jobMap[key]?.cancel()
            jobMap.remove(key)
            Log.d(TAG, "停止监听所有 充电状态 3")
        }
    }

    /**
     * 获取充电信息
     * @param context 上下文
     * @return 充电数据（电流、容量、计数器、平均电流、充电能量）
     */
    fun getChargingStatus(context: Context): BatteryCurrentData {
        val manager = context.applicationContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager

        val batteryCurrent = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW) // 实时电流（微安）
        val capacity = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) // 当前电量百分比
        // 按当前电量百分比把电量计数折算为满电时的值
        val chargeCounter = (manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER).toFloat() / BatteryUtils.level * 100).toInt()
        val current = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE) // 平均电流（微安）
        val energy = manager.getLongProperty(BatteryManager.BATTERY_PROPERTY_ENERGY_COUNTER) // 充电能量（纳瓦时）

        return BatteryCurrentData(
            batteryCurrent,
            capacity,
            chargeCounter,
            current,
            energy
        )
    }

}
