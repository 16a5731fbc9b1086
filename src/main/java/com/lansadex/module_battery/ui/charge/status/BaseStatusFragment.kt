/*
 * Draws a line chart of recent battery records that match this page's charging state, over a
 * window picked from four tabs (60 s, 10 min, 30 min, 1 h). createJob collects the repository flow
 * for the window. On the main thread it keeps only records whose isCharging matches the argument,
 * reverses them and hands any non-empty result to the subclass's updateView. updateView is
 * expected to build chart entries and pass them to updateLineChart. Collection starts in onResume,
 * stops in onPause and restarts whenever a window tab is tapped. isTemperatureMode decides the
 * unit shown ("℃" or "mA") and hides layout_2.
 */
package com.lansadex.module_battery.ui.charge.status

import android.graphics.Color
import android.graphics.DashPathEffect
import android.view.View

import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.widget.ShapeDrawable
import com.lansadex.module_battery.databinding.FragmentBatteryCurrentBinding
import com.lansadex.module_battery.room.BatteryRepository
import com.lansadex.module_battery.room.CurrentBatteryData
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest

abstract class BaseStatusFragment :
    BaseFragment<BaseViewModel, FragmentBatteryCurrentBinding>(FragmentBatteryCurrentBinding::inflate) {

    /**
     * Read from the "isCharging" argument in initView (default true) and compared with each
     * record's isCharging.
     */
    protected var isCharging = true
    private var job: Job? = null
    private lateinit var lineDataSet: LineDataSet

    /**
     * Window length in milliseconds. It starts at 60 000 to match the first tab being selected,
     * and the x-axis formatter tests for exactly this value.
     */
    private var time = 60 * 1 * 1000
    /**
     * List order defines the window: selected maps index 0..3 to 60 s, 10 min, 30 min and 1 h.
     */
    private val views by lazy {
        listOf(binding.tv1SixtySecond, binding.tv2TenMinute, binding.tv3HalfHour, binding.tv4Hour)
    }

    override fun initView() {
        isCharging = requireArguments().getBoolean("isCharging", true)
        binding.tv1SixtySecond.isSelected = true
        // INVISIBLE rather than GONE, so layout_2 keeps its space in temperature mode.
        binding.layout_2.visibility = if (this.isTemperatureMode()) View.INVISIBLE else View.VISIBLE

        val unit = if (this.isTemperatureMode()) "℃" else "mA"
        binding.v11.text = unit
        binding.v22.text = unit
        binding.v33.text = unit

        views.forEach { it.setOnClickListener(this::selected) }

        binding.lineChart.apply {
            setNoDataText("暂无数据")
            setNoDataTextColor(Color.parseColor("#999999"))

            description.isEnabled = false
            legend.isEnabled = false

            axisRight.isEnabled = false
            animateX(2000)

            axisLeft.apply {
                setDrawAxisLine(false)
                textColor = Color.parseColor("#1DB452")
                textSize = 12F
                gridLineWidth = 1.2F
                gridColor = Color.parseColor("#1DB452")
                setGridDashedLine(DashPathEffect(floatArrayOf(20F, 10F), 0F))
            }

            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                textColor = Color.parseColor("#1DB452")
                axisLineWidth = 1.2F
                axisLineColor = Color.parseColor("#1DB452")
                setAxisLineDashedLine(DashPathEffect(floatArrayOf(20F, 10F), 0F))
                // Labels in seconds for the 60 s range, otherwise in minutes
                valueFormatter = object : ValueFormatter() {
                    // Truncates the value to an int, then divides by 60 only outside the 60 s
                    // window: 45 gives "45s" in the 60 s window, and 90 gives "1m" in the others.
                    override fun getAxisLabel(value: Float, axis: AxisBase): String {
                        return (value.toInt()).let {
                            if (time == 60 * 1 * 1000) "${it}s"
                            else "${it / 60}m"
                        }
                    }
                }
            }
            setTouchEnabled(false)
        }
    }

    private fun selected(view: View) {
        // Single selection: only the tapped view ends up selected.
        views.forEach { it.isSelected = view == it }
        job?.cancel()
        // Index 2 gives 1 800 000 ms; any other index, including -1 for a view not in the list,
        // falls to one hour.
        time = when (views.indexOf(view)) {
            0 -> 60 * 1 * 1000
            1 -> 60 * 10 * 1000
            2 -> 60 * 30 * 1000
            else -> 60 * 60 * 1000
        }
        createJob()
    }

    private fun createJob() {
        job?.cancel()
        job = launchIO {
            // Converts milliseconds to the seconds the repository takes, e.g. 600 000 becomes 600.
            // collectLatest cancels an unfinished update when a newer emission arrives.
            BatteryRepository.getRecentCurrentBatteryFlow(time / 1000).collectLatest {
                withMain {
                    val list = it.filter { it.isCharging == isCharging }.reversed()
                    // An empty result leaves the chart showing whatever it last drew.
                    if (list.isNotEmpty()) updateView(list)
                }
            }
        }
    }

    abstract fun updateView(data: List<CurrentBatteryData>)

    /**
     * Replaces the chart's whole data with a single dataset, then notifies and invalidates so the
     * chart recomputes and redraws.
     */
    protected fun updateLineChart(entries: List<Entry>) {
        lineDataSet = getLineDataSet(entries)
        val iLineDataSets: MutableList<ILineDataSet?> = ArrayList()
        iLineDataSets.add(lineDataSet)
        val lineData = LineData(iLineDataSets)
        binding.lineChart.data = lineData
        binding.lineChart.notifyDataSetChanged()
        binding.lineChart.invalidate()
    }

    private fun getLineDataSet(entries: List<Entry>): LineDataSet {
        val lineDataSet = LineDataSet(entries, null)
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawValues(false)
        // Smooth curve with intensity 0.2, no point circles or value labels, and the area below
        // filled with ShapeDrawable.
        lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        lineDataSet.cubicIntensity = 0.2f
        lineDataSet.lineWidth = 2f
        lineDataSet.setDrawFilled(true)
        lineDataSet.color = Color.parseColor("#1DB452")

        lineDataSet.fillDrawable =
            ShapeDrawable(Color.parseColor("#5905B923"), 0, 270f)
        return lineDataSet
    }

    override fun onResume() {
        super.onResume()
        // Restarts collection with the current window, so the chosen range survives pause and
        // resume.
        createJob()
    }

    override fun onPause() {
        super.onPause()
        job?.cancel()
        // Cleared so the next createJob starts from no job.
        job = null
    }

    abstract fun isTemperatureMode(): Boolean
}
