/*
 * Room database holding the three battery tables at schema version 3. It is reached through a
 * lazily built, process-wide instance whose DAO the repository uses.
 */
package com.lansadex.module_battery.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lansadex.lib_base.app.BaseApplication

@Database(
    entities = [
        CapacityTestEntity::class,
        CurrentBatteryData::class,
        ChargingStatistics::class
    ],
    version = 3,
    exportSchema = false
)
abstract class BatteryDatabase : RoomDatabase() {


    abstract val dao: BatteryDao

    companion object {
        private var instance: BatteryDatabase? = null
        /**
         * Returns the cached instance or builds one under the companion lock;
         * BaseApplication.application must be set first, or the !! throws.
         */
        fun getInstance(): BatteryDatabase = instance ?: synchronized(this) {
            Room.databaseBuilder(
                BaseApplication.application!!,
                BatteryDatabase::class.java,
                "BatteryDatabase.db",
            ).build().also { instance = it }
        }
    }
}
