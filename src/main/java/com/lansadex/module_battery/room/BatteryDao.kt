/*
 * Declares the Room queries for three tables: capacity-test samples, charging statistics and timed
 * current readings. Inserts replace a row whose primary key already exists. The current-reading
 * table is read back as recent rows, as averages filtered by charging and screen state, and over
 * time windows, and it is pruned by timestamp. Methods returning Flow re-emit when their table
 * changes instead of suspending.
 */
package com.lansadex.module_battery.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface BatteryDao {

    // 添加容量测试数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addCapacityTestEntity(data: CapacityTestEntity)

    /**
     * Returns every capacity-test row with no ORDER BY, so callers should not rely on row order.
     */
    @Query("SELECT * FROM CapacityTest")
    suspend fun getAllCapacityTest(): List<CapacityTestEntity>

    // 添加充电统计记录
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addChargingStatistics(statistics: ChargingStatistics)

    /**
     * Newest session first, sorted by endTime; an empty table gives an empty list.
     */
    @Query("SELECT * FROM ChargingStatistics ORDER BY endTime DESC")
    suspend fun getAllChargingStatistics(): List<ChargingStatistics>

    /**
     * Same query as a Flow, which emits the current list and emits again after each write to
     * ChargingStatistics.
     */
    @Query("SELECT * FROM ChargingStatistics ORDER BY endTime DESC")
    fun getAllChargingStatisticsFlow(): Flow<List<ChargingStatistics>>

    // 添加当前电池数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addCurrentBatteryData(data: CurrentBatteryData)

    // 获取最近的电池数据（Flow）
    @Query("SELECT * FROM CurrentBatteryData ORDER BY timestamp DESC LIMIT :limit")
    fun getRecentBatteryDataFlow(limit: Int): Flow<List<CurrentBatteryData>>

    // 获取最近的电池数据
    @Query("SELECT * FROM CurrentBatteryData ORDER BY timestamp DESC LIMIT :limit")
    suspend fun getRecentBatteryData(limit: Int): List<CurrentBatteryData>

    // 获取电流平均值
    @Query("SELECT AVG(current) FROM CurrentBatteryData WHERE isCharging = :isCharging AND timestamp >= :time")
    suspend fun getAverageCurrent(isCharging: Boolean, time: Long): Double

    // 获取电流平均值（从指定时间到现在，包含屏幕状态）
    @Query("SELECT AVG(current) FROM CurrentBatteryData WHERE isCharging = :isCharging AND screenOn = :screenOn AND timestamp >= :time")
    suspend fun getAverageCurrent(
        isCharging: Boolean,
        screenOn: Boolean,
        time: Long
    ): Double?

    // 按时间查询电池数据（Flow）
    @Query("SELECT * FROM CurrentBatteryData WHERE timestamp <= :time")
    fun getCurrentBatteryData(time: Long): Flow<List<CurrentBatteryData>>

    // 使用日期范围查询电池数据
    @Query("SELECT * FROM CurrentBatteryData WHERE timestamp BETWEEN :startTime AND :endTime")
    suspend fun getCurrentBatteryData(startTime: Long, endTime: Long): List<CurrentBatteryData>

    // 获取所有电池数据
    @Query("SELECT * FROM CurrentBatteryData")
    suspend fun getCurrentBatteryData(): List<CurrentBatteryData>

    // 删除所有容量测试数据
    @Query("DELETE FROM CapacityTest")
    suspend fun deleteAllCapacityTest()

    // 删除过期数据
    @Query("DELETE FROM CurrentBatteryData WHERE timestamp < :time")
    suspend fun deleteExpiredData(time: Long)

}
