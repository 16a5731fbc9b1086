package com.lansadex.module_battery.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leave id as 0 so Room assigns a new key on insert.
 */
@Entity(tableName = "CapacityTest")
data class CapacityTestEntity(
    val current: Int,
    val level: Int,
    val capacity: Int,
    val timestamp: Long,
    @PrimaryKey(autoGenerate = true) val id: Int = 0
)
