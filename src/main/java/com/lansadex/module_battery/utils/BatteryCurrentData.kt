/*
 * A plain value holder for one snapshot of battery current, capacity, charge and energy counters.
 */
package com.lansadex.module_battery.utils

data class BatteryCurrentData(
    val batteryCurrent: Int,      // 瞬时电流（CURRENT_NOW）
    val capacity: Int,            // 电量（CAPACITY）
    val chargeCounter: Int,       // 电荷计数（CHARGE_COUNTER）
    val currentAverage: Int,      // 平均电流（AVERAGE）
    val energyCounter: Long       // 能量计数（ENERGY_COUNTER）
)
