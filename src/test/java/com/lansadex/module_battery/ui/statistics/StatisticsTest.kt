/*
 * Checks the statistics tab and the three screens its rows open: battery health, today's usage
 * chart and charging history. It also covers the trend grouping behind the chart and the date
 * helpers. Each test starts from emptied tables with live sampling stopped and writes its own
 * sessions or samples. It then opens the tab with statisticsTab(), follows a row with open(), and
 * reads list rows with row(). The grouping and date tests call their methods directly, with no
 * screen.
 */
package com.lansadex.module_battery.ui.statistics

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lansadex.baseproject.R
import com.lansadex.baseproject.TestBattery
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.DateTimeUtils.toTime
import com.lansadex.module_battery.databinding.ItemBatteryUsageBinding
import com.lansadex.module_battery.databinding.ItemStatisticsHistoryBinding
import com.lansadex.module_battery.room.BatteryDatabase
import com.lansadex.module_battery.room.BatteryRepository
import com.lansadex.module_battery.room.ChargingStatistics
import com.lansadex.module_battery.room.CurrentBatteryData
import com.lansadex.module_battery.ui.capacity.CapacityDetectionActivity
import com.lansadex.module_battery.utils.ChargingUtils
import com.lansadex.module_host.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class StatisticsTest {

    private val hour = 3_600_000L
    private val t0 = System.currentTimeMillis() - 48 * hour

    @Before
    fun setUp() {
        TestBattery.give()
        ChargingUtils.stopCurrentBatteryListener()
        TestBattery.run(1)
        // Room refuses clearAllTables on the main thread, so it runs on the IO dispatcher. This
        // empties the charging sessions as well as the samples.
        runBlocking(Dispatchers.IO) { BatteryDatabase.getInstance().clearAllTables() }
    }

    /** Two charges that count for the capacity (750 000 on average) and two that do not. */
    private fun addCharges() = runBlocking {
        // Each session lasts exactly one hour, is charging, and has a current of -500 000.
        suspend fun charge(start: Int, end: Int, capacity: Double, at: Long) = BatteryRepository.addChargingStatistics(
            ChargingStatistics(at, at + hour, start, end, capacity, -500_000.0, true)
        )
        // Only these two charges count, gaining 40 and 45 points without ending at 100. The
        // capacity is (800 000 + 700 000) / 2 = 750 000, shown as 750.0 mAh.
        charge(20, 60, 800_000.0, t0)
        charge(30, 75, 700_000.0, t0 + 2 * hour)
        charge(10, 100, 5_000_000.0, t0 + 4 * hour) // ends full
        charge(50, 80, 5_000_000.0, t0 + 6 * hour) // gains only 30
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(10) { if (condition()) return; TestBattery.run(1) }
        assertTrue(condition())
    }

    private fun statisticsTab(): Pair<MainActivity, StatisticsFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Item 3 is the statistics tab, and FragmentStateAdapter tags its fragment f3 by position.
        main.findViewById<ViewPager2>(R.id.viewPager)!!.setCurrentItem(3, false)
        TestBattery.idle()
        val fragment = main.supportFragmentManager.findFragmentByTag("f3") as StatisticsFragment
        waitFor { fragment.binding.tvCapacity.text != "--" }
        return main to fragment
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(main: Activity, row: View): Activity {
        row.performClick()
        val intent: Intent = shadowOf(main).nextStartedActivity
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <B> RecyclerView.row(position: Int): B {
        // An exact 1080 × 5000 measure and layout makes the RecyclerView bind its rows; before
        // that, findViewHolderForAdapterPosition has no holder to return.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 5000)
        return (findViewHolderForAdapterPosition(position) as BindingRvAdapter.Holder).binding as B
    }

    @Test
    fun statisticsTabEstimatesCapacityShowsLevelAndOpensItsThreeScreens() {
        addCharges()
        val (main, fragment) = statisticsTab()
        with(fragment.binding) {
            // 750 of a 1000 mAh design capacity. The level line comes from the charging 65 %
            // broadcast given in setUp.
            assertEquals("750.0/1000mAh", tvCapacity.text.toString())
            waitFor { progress.current == 75f } // the ring animates for 2 s
            assertEquals("· 充电中 65%", tvLevel.text.toString())
            listOf(layout1 to BatteryLossActivity::class, layout2 to UsageBatteryActivity::class,
                layout3 to StatisticsHistoryActivity::class).forEach { (row, screen) ->
                row.performClick()
                assertEquals(screen.java.name, shadowOf(main).nextStartedActivity.component!!.className)
            }
        }
    }

    @Test
    fun batteryHealthScreenCountsOnlyPartialChargesOverThirtyPoints() {
        addCharges()
        val (main, fragment) = statisticsTab()
        val screen = open(main, fragment.binding.layout1) as BatteryLossActivity
        waitFor { screen.binding.tvLife.text != "--" }
        with(screen.binding) {
            assertEquals("750.0mAh", tvCapacity.text.toString())
            assertEquals("1000mAh", tvDesignCapacity.text.toString())
            assertEquals("75%", tvLife.text.toString())
            assertEquals(75, progress.progress)
            // The two counted charges add 40 + 45 = 85 points. Each is 500 mA for one hour, so
            // 1000.00 mAh in total, and the life is 750 / 1000 = 75 %.
            assertEquals("基于2次充电，总充电百分比85%，总充电量1000.00mAh", tvResult.text.toString())
            // Charging at 65 %: the detection opens.
            tvStart.performClick()
            assertEquals(CapacityDetectionActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun batteryUsageScreenChartsTodaysLevelsByTrend() {
        // Today's samples stay after today's midnight even in the day's first seconds.
        val now = maxOf(System.currentTimeMillis(), DateTimeUtils.addDays(System.currentTimeMillis(), 0, true) + 10_000)
        runBlocking {
            // Yesterday's sample is left out; today's levels 50,51,52,51 make three runs.
            listOf(-25 * hour to 90, -4000L to 50, -3000L to 51, -2000L to 52, -1000L to 51).forEach { (ago, level) ->
                BatteryRepository.addCurrentBatteryData(CurrentBatteryData(now + ago, -500, 4000, 30.0, true, 5000, false, level))
            }
        }
        val (main, fragment) = statisticsTab()
        val screen = open(main, fragment.binding.layout2) as UsageBatteryActivity
        waitFor { screen.binding.lineChart.data != null }
        val entries = screen.binding.lineChart.data!!.dataSets[0].entries
        // Each run plots its last level at its first sample. That gives 50 at now-4000, 52 for the
        // run starting at now-3000 and 51 at now-1000, so x is 0, 1000 and 3000.
        assertEquals(listOf(50f, 52f, 51f), entries.map { it.y })
        // X values are milliseconds after the first run's start.
        assertEquals(listOf(0f, 1000f, 3000f), entries.map { it.x })
        assertEquals(3, screen.binding.rv.adapter!!.itemCount)
        screen.binding.rv.row<ItemBatteryUsageBinding>(1).apply {
            // Row 1 is the 51→52 run, and its time is its first sample's, 3 s ago. Its speed is
            // current over capacity, 500 of 5000, which is 10 %/h.
            assertEquals("52%", itemLevel.text.toString())
            assertEquals(DateTimeUtils.toDateTime(now - 3000L, "HH:mm"), itemTime.text.toString())
            assertEquals("放电中", itemStatus.text.toString())
            assertEquals("10.00%/h", itemSpeed.text.toString())
        }
    }

    @Test
    fun chargingHistoryShowsEmptyViewThenSessionsLatestRecordedFirst() {
        val (main, fragment) = statisticsTab()
        val screen = open(main, fragment.binding.layout3) as StatisticsHistoryActivity
        TestBattery.run(1)
        val rv = screen.binding.rv
        assertEquals(1, rv.adapter!!.itemCount)
        // With no sessions, the list holds a single empty-view item.
        assertEquals(com.lansadex.module_battery.R.layout.item_statistics_history_empty, rv.adapter!!.getItemViewType(0))

        runBlocking {
            // Sessions are added in order: a 65-minute charge at -500 000, then, two hours after
            // it started, a one-hour discharge at +300 000 from 80 to 50.
            BatteryRepository.addChargingStatistics(ChargingStatistics(t0, t0 + 3_900_000L, 20, 60, 0.0, -500_000.0, true))
            BatteryRepository.addChargingStatistics(ChargingStatistics(t0 + 2 * hour, t0 + 3 * hour, 80, 50, 0.0, 300_000.0, false))
        }
        waitFor { rv.adapter!!.itemCount == 2 }
        // Row 1 is the earlier charge. 500 mA × 65/60 h = 541.67 mAh, 40 points is 0.40 cycles,
        // and the bar spans 20 to 60.
        rv.row<ItemStatisticsHistoryBinding>(1).apply {
            assertEquals("使用时间 1小时5分钟", itemDuration.text.toString())
            assertEquals("从20%到60%", itemLevel.text.toString())
            assertEquals("40%", itemLevelChanged.text.toString())
            assertEquals("541.67 mAh", itemCurrentChanged.text.toString())
            assertEquals("电池损耗：0.40周期", itemLoss.text.toString())
            assertEquals(20 to 60, itemProgress.progress to itemProgress.secondaryProgress)
        }
        // Row 0 is the later discharge. The stored +300 000 shows as -300.00 mAh, negated like the
        // charge's current, 30 points is 0.30 cycles, and the bar runs from the lower level, 50,
        // to 80.
        rv.row<ItemStatisticsHistoryBinding>(0).apply {
            assertEquals("使用时间 1小时0分钟", itemDuration.text.toString())
            assertEquals("-30%", itemLevelChanged.text.toString())
            assertEquals("-300.00 mAh", itemCurrentChanged.text.toString())
            assertEquals("电池损耗：0.30周期", itemLoss.text.toString())
            assertEquals(50 to 80, itemProgress.progress to itemProgress.secondaryProgress)
        }
    }

    @Test
    fun groupByTrendSplitsRunsAndMergeAveragesEachRun() {
        // Created with its constructor and never launched, so groupByTrend and merge are called as
        // plain functions.
        val usage = UsageBatteryActivity()
        // Samples are one second apart, and current, voltage and temperature step with the index.
        // The screen is on at even indices and charging only at index 4, so merge's averages and
        // majority votes can be traced.
        fun data(vararg levels: Int) = levels.mapIndexed { i, level ->
            CurrentBatteryData(1000L * i, -100 * (i + 1), 4000 + i, 30.0 + i, i % 2 == 0, 5000, i == 4, level)
        }
        assertEquals(emptyList<Pair<Int, List<CurrentBatteryData>>>(), usage.groupByTrend(emptyList()))
        // The doc's own example: 50,51,52,51.
        val example = data(50, 51, 52, 51)
        // Each group pairs the run's last level with its samples: 50 alone, then 51→52 rising,
        // then 51 falling.
        assertEquals(listOf(50 to example.subList(0, 1), 52 to example.subList(1, 3), 51 to example.subList(3, 4)),
            usage.groupByTrend(example))
        // A later run that ends at a level seen before is kept after it, in time order.
        val again = usage.merge(usage.groupByTrend(data(50, 51, 52, 51, 50, 51)))
        // 50,51,52,51,50,51 splits into [50], [51,52], [51,50] and [51]. The second run ending at
        // 50 stays separate from the first, and each run keeps its first timestamp.
        assertEquals(listOf(50, 52, 50, 51), again.map { it.level })
        assertEquals(listOf(0L, 1000L, 3000L, 5000L), again.map { it.timestamp })
        // An unchanged level stays in the run it is in; the first run is flat.
        val flat = data(60, 60, 59, 59, 58, 60, 61)
        val groups = usage.groupByTrend(flat)
        // The opening 60,60 is its own run. 59,59,58 falls and keeps its repeated 59, and 60,61
        // rises.
        assertEquals(listOf(60 to flat.subList(0, 2), 58 to flat.subList(2, 5), 61 to flat.subList(5, 7)), groups)

        val merged = usage.merge(groups)
        assertEquals(listOf(60, 58, 61), merged.map { it.level })
        assertEquals(listOf(0L, 2000L, 5000L), merged.map { it.timestamp })
        // The middle run is indices 2 to 4. Voltages 4002 to 4004 average 4003 and temperatures 32
        // to 34 average 33.0. Screen-on at 2 and 4 wins the vote, while charging only at index 4
        // loses.
        merged[1].apply {
            assertEquals(-400, current) // (-300 - 400 - 500) / 3
            assertEquals(4003, voltage)
            assertEquals(33.0, temperature, 1e-9)
            assertEquals(true, screenOn) // two of three
            assertEquals(false, isCharging) // two of three
        }
    }

    @Test
    fun dateTimeUtilsFormatsInChinese() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        // The default time zone is global, so it is restored in finally for the tests that run
        // after this one.
        try {
            val at = 1_709_618_820_000L // 2024-03-05 14:07:00 in Shanghai, a Tuesday
            assertEquals("03月05日 下午02:07", DateTimeUtils.toDateTime(at, "MM月dd日 ahh:mm"))
            assertEquals("2024年03月05日 周二", DateTimeUtils.toDateTime(at, "yyyy年MM月dd日 EEE"))
            assertEquals("1小时5分钟", 3_900_000L.toTime(false, "小时", "分钟"))
            // 359 999 ms is just under 6 minutes yet shows 5, so minutes are cut, not rounded.
            // With false a zero hour is dropped; with true it is kept.
            assertEquals("5分钟", 359_999L.toTime(false, "小时", "分钟"))
            assertEquals("0小时5分钟", 300_000L.toTime(true, "小时", "分钟"))
            assertEquals("25h0m", (25 * hour).toTime(false, "h", "m"))
            assertEquals(at + 24 * hour, DateTimeUtils.addDays(at, 1, false))
            assertEquals("2024-03-05 00:00:00.000",
                DateTimeUtils.toDateTime(DateTimeUtils.addDays(at, 0, true), "yyyy-MM-dd HH:mm:ss.SSS"))
            // Going six days back and then two forward lands four days before at, with the clock
            // time kept, since the last argument is false.
            assertEquals("2024-03-01 14:07", DateTimeUtils.toDateTime(DateTimeUtils.addDays(at - 6 * 24 * hour, 2, false), "yyyy-MM-dd HH:mm"))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
