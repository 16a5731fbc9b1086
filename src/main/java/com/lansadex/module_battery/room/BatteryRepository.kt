/*
 * Wraps BatteryDao in a singleton so callers reach the battery tables without holding the
 * database. Every method forwards to one DAO call, and the day-based query only adds a date offset
 * first.
 */
package com.lansadex.module_battery.room

import com.lansadex.lib_base.utils.DateTimeUtils
import kotlinx.coroutines.flow.Flow

object BatteryRepository {
    /**
     * The database is opened on first use of dao, so the application must be set before any
     * repository call.
     */
    private val dao by lazy { BatteryDatabase.getInstance().dao }


    //--------容量校准使用的数据库的方法-----------
    //容量校准添加数据
    suspend fun addCapacityTestEntity(data: CapacityTestEntity) {
        dao.addCapacityTestEntity(data)
    }

    // 清空容量校准所有数据
    suspend fun clearCapacityTestEntity() {
        dao.deleteAllCapacityTest()
    }

    // 获取容量校准所有数据
    suspend fun getAllCapacityTest(): List<CapacityTestEntity> {
        return dao.getAllCapacityTest()
    }

    //--------充电统计使用的数据库的方法-----------
    // 添加充电统计
    suspend fun addChargingStatistics(statistics: ChargingStatistics) {
        dao.addChargingStatistics(statistics)
    }

    // 获取所有充电统计
    suspend fun getAllChargingStatistics(): List<ChargingStatistics> {
        return dao.getAllChargingStatistics()
    }

    // 获取所有充电统计 Flow
    fun getAllChargingStatisticsFlow(): Flow<List<ChargingStatistics>> {
        return dao.getAllChargingStatisticsFlow()
    }

    //--------当前电池电流趋势使用的数据库的方法-----------
    // 流获取数据（最近记录）
    fun getRecentCurrentBatteryFlow(limit: Int): Flow<List<CurrentBatteryData>> {
        return dao.getRecentBatteryDataFlow(limit)
    }

    // 获取最近的电池数据
    suspend fun getRecentCurrentBattery(limit: Int) = dao.getRecentBatteryData(limit)

    // 获取电流平均值
    suspend fun getAverageCurrentBattery(isCharging: Boolean, time: Long): Double {
        return dao.getAverageCurrent(isCharging, time)
    }

    // 获取电流平均值（从指定时间到现在，包含屏幕状态）
    suspend fun getAverageCurrentBattery(
        isCharging: Boolean,
        screenOn: Boolean,
        time: Long
    ): Double? {
        // Returns null when no reading matches, because SQL AVG over no rows yields NULL.
        return dao.getAverageCurrent(isCharging, screenOn, time)
    }

    // 删除过期数据
    suspend fun deleteExpiredData(time: Long) {
        // Only strictly older rows are deleted; a reading exactly at time is kept.
        dao.deleteExpiredData(time)
    }

    // 按时间范围获取电池数据
    suspend fun getCurrentBatteryData(
        startTime: Long,
        endTime: Long
    ): List<CurrentBatteryData> {
        // BETWEEN is inclusive, so readings exactly at startTime or endTime are returned.
        return dao.getCurrentBatteryData(startTime, endTime)
    }

    // 获取所有电池数据
    suspend fun getCurrentBatteryData(): List<CurrentBatteryData> {
        return dao.getCurrentBatteryData()
    }

    // 按天数偏移获取电池数据 Flow
    fun getCurrentBatteryData(day: Int): Flow<List<CurrentBatteryData>> {
        // Returns rows with a timestamp at or before the moment DateTimeUtils.addDays derives from
        // now and day. That bound is computed once here, so the Flow keeps it fixed after this
        // call.
        val dayTime = DateTimeUtils.addDays(System.currentTimeMillis(), day, true)
        return dao.getCurrentBatteryData(dayTime)
    }

    // 添加电流数据
    suspend fun addCurrentBatteryData(data: CurrentBatteryData) = dao.addCurrentBatteryData(data)
}
