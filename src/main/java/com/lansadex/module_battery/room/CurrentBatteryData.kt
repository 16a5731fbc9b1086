package com.lansadex.module_battery.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One battery sample; id defaults to 0 when not supplied, so Room assigns a new key on insert.
 */
@Entity
data class CurrentBatteryData(
    val timestamp: Long,
    val current: Int,
    val voltage: Int,
    val temperature: Double,
    val screenOn: Boolean,
    val capacity: Int,
    val isCharging: Boolean,
    val level: Int,
    @PrimaryKey(autoGenerate = true) val id: Long = 0
)
