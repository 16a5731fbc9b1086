/*
 * Shows the history of battery level as a line chart and a list. A coroutine collects readings
 * from BatteryRepository and splits them into rising or falling runs. Each run is collapsed into
 * one reading. On the main thread, the collapsed readings go to the list adapter, and their time
 * offset and level pairs go to the chart. The chart axes and formatters are set up once before
 * collection starts, and the x-axis labels depend on startTime, which is reset on every emission.
 * The collection job and the information-flow ad are released in onDestroy, and the ad is reloaded
 * on every onResume.
 */
package com.lansadex.module_battery.ui.statistics

import android.graphics.Color
import android.graphics.DashPathEffect
import androidx.core.graphics.toColorInt
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.widget.ShapeDrawable
import com.lansadex.module_battery.databinding.ActivityBatteryUsageBinding
import com.lansadex.module_battery.room.BatteryRepository
import com.lansadex.module_battery.room.CurrentBatteryData
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest

class UsageBatteryActivity :
    BaseActivity<BaseViewModel, ActivityBatteryUsageBinding>(ActivityBatteryUsageBinding::inflate) {

    /**
     * Holds the collecting coroutine so that onDestroy can cancel it and stop further chart and
     * list updates.
     */
    private var job: Job? = null

    private lateinit var lineDataSet: LineDataSet

    // X values are offsets from this first reading, since a Float holds epoch milliseconds only
    // to about two minutes.
    private var startTime = 0L

    override fun initView() {
        val renderAdapter = BatteryUsageAdapter()
        binding.rv.adapter = renderAdapter
        // The chart is configured before collection begins, so the first data set is drawn with
        // the axis ranges and formatters already in place.
        initLineChart()
        job = launchIO {
            // collectLatest cancels the work for an older list when a newer one arrives, so only
            // the newest readings reach the chart and the list.
            BatteryRepository.getCurrentBatteryData(0).collectLatest {
                val mergedData = merge(groupByTrend(it))
                // startTime is set before the main-thread update is posted, so the x-axis labels
                // use the same base as the offsets. An empty list gives 0 and no entries.
                // Collapsed readings at T and T+90000 ms become x values 0f and 90000f.
                startTime = mergedData.firstOrNull()?.timestamp ?: 0L
                val data = mergedData.map { data ->
                    (data.timestamp - startTime).toFloat() to data.level.toFloat()
                }
                withMain {
                    updateLineChart(data)
                    renderAdapter.setNewData(mergedData)
                }
            }
        }
    }

    /**
     * Each run becomes one reading with the run's earliest timestamp, integer averages, the most
     * frequent screen and charging states, and the run's end level. groupByTrend never yields an
     * empty group, so mostCommonValue always finds a key.
     */
    fun merge(groups: List<Pair<Int, List<CurrentBatteryData>>>): List<CurrentBatteryData> =
        groups.map { (level, group) ->
            CurrentBatteryData(
                timestamp = group.minOfOrNull { it.timestamp } ?: 0L,
                current = group.averageOf { it.current },
                voltage = group.averageOf { it.voltage },
                temperature = group.map { it.temperature }.average(),
                screenOn = group.mostCommonValue { it.screenOn },
                capacity = group.averageOf { it.capacity },
                isCharging = group.mostCommonValue { it.isCharging }, // 状态取众数
                level = level
            )
        }

    // 辅助方法：求最频繁值（如状态）
    private inline fun <T> List<CurrentBatteryData>.mostCommonValue(crossinline selector: (CurrentBatteryData) -> T): T {
        // eachCount keeps the order in which values are first seen, and maxByOrNull returns the
        // first maximum, so on a tie the earlier value wins. An empty list would throw here.
        return this.groupingBy(selector).eachCount().maxByOrNull { it.value }?.key!!
    }

    private inline fun List<CurrentBatteryData>.averageOf(selector: (CurrentBatteryData) -> Int): Int {
        // toInt truncates toward zero, so -100 and -101 average to -100.5 and give -100.
        return this.map(selector).average().toInt()
    }

    /**
     * Splits readings into runs of rising or falling level, in time order, each paired with the
     * level where it ends. Levels 50,51,52,51 give [50 to [50], 52 to [51,52], 51 to [51]].
     */
    fun groupByTrend(data: List<CurrentBatteryData>): List<Pair<Int, List<CurrentBatteryData>>> {
        if (data.isEmpty()) return emptyList()
        val result = mutableListOf<Pair<Int, MutableList<CurrentBatteryData>>>()
        var currentGroup = mutableListOf(data.first()) // 直接使用first()避免初始条件检查
        // 0 means no direction yet, so readings at an unchanged level before the first change stay
        // in the first reading's group.
        var previousTrend = 0

        for (i in 1 until data.size) {
            val prev = data[i - 1].level
            val current = data[i].level
            // An equal level inherits the previous trend, so a flat stretch stays inside the
            // current run. For levels 50,50,51, the split at 51 closes the run as 50 to [50,50].
            val currentTrend = when {
                current > prev -> 1
                current < prev -> -1
                else -> previousTrend
            }
            // 趋势变化时分割新组
            if (currentTrend != previousTrend && current != prev) {
                // prev is the level of the last reading in the group being closed, and that level
                // becomes the group's key.
                result.add(prev to currentGroup)
                currentGroup = mutableListOf()
            }
            currentGroup.add(data[i])
            previousTrend = currentTrend
        }
        result.add(data.last().level to currentGroup) // 统一在最后添加最后一组
        return result
    }

    fun updateLineChart(data: List<Pair<Float, Float>>) {
        val entries = data.map { Entry(it.first, it.second) }
        // Each update builds a fresh data set and LineData instead of editing entries.
        // notifyDataSetChanged then makes the chart recompute its ranges before invalidate redraws
        // it.
        lineDataSet = getLineDataSet(entries)
        val lineData = LineData(lineDataSet)
        binding.lineChart.data = lineData
        binding.lineChart.notifyDataSetChanged()
        binding.lineChart.invalidate()
    }

    private fun getLineDataSet(entries: List<Entry>): LineDataSet {
        return LineDataSet(entries, null).apply {
            setDrawCircles(false) // 不绘制圆点
            setDrawValues(false) // 不显示数值
            mode = LineDataSet.Mode.CUBIC_BEZIER // 设置折线图的样式
            cubicIntensity = 0.2f
            lineWidth = 2f // 设置曲线宽度
            setDrawFilled(true)
            color = "#1DB452".toColorInt()
            fillDrawable = ShapeDrawable("#5905B923".toColorInt(), 0, 270f)
        }
    }

    private fun initLineChart() {
        val lineChart = binding.lineChart
        // 设置没数据的展示
        lineChart.setNoDataText("暂无数据")
        lineChart.setNoDataTextColor(Color.parseColor("#999999"))
        // 设置描述文本
        lineChart.description.isEnabled = false
        lineChart.legend.isEnabled = false
        // 设置右侧功能
        lineChart.axisRight.isEnabled = false
        // 设置动画
        lineChart.animateX(2000)
        val leftAxis = lineChart.axisLeft
        leftAxis.setDrawAxisLine(false) // 左侧的线
        leftAxis.textColor = "#1DB452".toColorInt()
        leftAxis.textSize = 12f
        leftAxis.gridLineWidth = 1.2f
        leftAxis.gridColor = "#1DB452".toColorInt()
        // The grid lines are dashed with 20 px on and 10 px off.
        leftAxis.setGridDashedLine(DashPathEffect(floatArrayOf(20f, 10f), 0f))
        leftAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                // The label is truncated rather than rounded, so 37.9 is shown as "37%".
                return "${value.toInt()}%"
            }
        }
        leftAxis.setLabelCount(6) // 6个（左侧有6个刻度的展示）
        leftAxis.axisMinimum = 0f // 设置Y轴从0开始算
        leftAxis.axisMaximum = 100f // 设置Y轴数值最大值
        val bottomAxis = lineChart.xAxis
        bottomAxis.position = XAxis.XAxisPosition.BOTTOM
        bottomAxis.setDrawGridLines(false) // 不绘制网格
        bottomAxis.textColor = "#1DB452".toColorInt()
        bottomAxis.axisLineWidth = 1.2f
        bottomAxis.axisLineColor = "#1DB452".toColorInt()
        bottomAxis.setAxisLineDashedLine(DashPathEffect(floatArrayOf(20f, 10f), 0f))
        bottomAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                // X values are offsets from startTime, so adding it back shows the clock time.
                return DateTimeUtils.toDateTime(startTime + value.toLong(), "HH:mm")
            }
        }
        // 禁止触摸交互
        lineChart.setTouchEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        // The ad is loaded into binding.ad on every resume, not only on the first start.
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the collection here stops any further chart or adapter updates once the
        // activity is destroyed.
        job?.cancel()
        destroyInformationFlowAd()
    }
}
