package com.lansadex.module_battery.room

/**
 * One battery sample; id defaults to 0 when not supplied.
 */
data class CurrentBatteryData(
    val timestamp: Long,
    val current: Int,
    val voltage: Int,
    val temperature: Double,
    val screenOn: Boolean,
    val capacity: Int,
    val isCharging: Boolean,
    val level: Int,
    val id: Long = 0
)
