/*
 * Room row summarising one session between two times: start and end level, charged amount, average
 * current and whether the device was charging.
 */
package com.lansadex.module_battery.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ChargingStatistics(
    val startTime: Long,
    val endTime: Long,
    val startLevel: Int,
    val endLevel: Int,
    val capacity: Double, // 充入电量
    val current: Double, // 平均电流
    val isCharging: Boolean, // 是否充电
    @PrimaryKey(autoGenerate = true) val id: Long = 0
)
