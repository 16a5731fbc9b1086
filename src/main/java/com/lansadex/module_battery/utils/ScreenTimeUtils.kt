/*
 * Counts screen-on and screen-off time in one-second ticks on a background coroutine.
 * updateScreenTimeTracking, called with each new screen state, replaces the running loop. The
 * start and stop methods toggle whether the per-session counters grow and reset them. The total
 * counters keep growing regardless of tracking.
 */
package com.lansadex.module_battery.utils

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ScreenTimeUtils {
    private const val TAG = "ScreenTimeUtils"

    /**
     * 统计期间屏幕打开持续时间（毫秒）
     */
    var screenOnDuration: Long = 0L
        private set

    /**
     * 统计期间屏幕关闭持续时间（毫秒）
     */
    var screenOffDuration: Long = 0L
        private set

    /**
     * Totals are never reset here and keep counting whether or not tracking is active.
     */
    var totalScreenOnDuration: Long = 0L
        private set
    var totalScreenOffDuration: Long = 0L
        private set

    private var screenOn = true // 默认屏幕为开启状态
    private var isTracking = false //是否开启时间统计
    private var job: Job? = null
    /**
     * This scope is never cancelled, so the counting loop runs for the whole process.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    fun getScreenOn() = screenOn

    fun startScreenTimeTracking() {
        Log.d(TAG, "开始 屏幕时间监听")
        isTracking = true
        // 重新开始 重新 计时
        updateScreenTimeTracking(screenOn)
    }

    fun stopScreenTimeTracking() {
        Log.d(TAG, "停止 屏幕时间监听")
        // The loop is not cancelled, so totals keep counting after stopping.
        isTracking = false
        // 重置 开关打开关闭 时间
        screenOnDuration = 0L
        screenOffDuration = 0L
    }

    fun updateScreenTimeTracking(isScreenOn: Boolean) {
        screenOn = isScreenOn
        // Cancelling first keeps only one loop alive. Otherwise two loops would each add 1000 per
        // second.
        job?.cancel()
        // 使用协程 更新时间 处理
        job = coroutineScope.launch {
            while (true) {
                // This uses the captured parameter, not the screenOn field, so each loop is tied
                // to the state it was started with. The first 1000 is added immediately, before
                // any delay.
                if (isScreenOn) {
                    if (isTracking) {
                        screenOnDuration += 1000
                    }
                    totalScreenOnDuration += 1000
                } else {
                    if (isTracking) {
                        screenOffDuration += 1000
                    }
                    totalScreenOffDuration += 1000
                }
                delay(1000) // 每秒检查一次
            }
        }
    }
}
