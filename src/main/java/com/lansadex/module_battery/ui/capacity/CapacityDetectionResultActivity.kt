/*
 * Shows the result of a battery capacity test. It reads every stored test sample from
 * BatteryRepository off the main thread and derives the duration, average current, charge speed
 * and charged mAh. It writes these into text views and plots battery level against elapsed seconds
 * on a line chart. Leaving through the title bar or the back press clears the stored samples
 * before the screen finishes, and the information-flow ad is loaded on each resume and destroyed
 * in onDestroy.
 */
package com.lansadex.module_battery.ui.capacity

import android.graphics.DashPathEffect
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.core.graphics.toColorInt
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.round
import com.lansadex.lib_base.utils.DateTimeUtils.toTime
import com.lansadex.lib_base.widget.ShapeDrawable
import com.lansadex.module_battery.databinding.ActivityCapacityDetectionResultBinding
import com.lansadex.module_battery.room.BatteryRepository
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class CapacityDetectionResultActivity :
    BaseActivity<BaseViewModel, ActivityCapacityDetectionResultBinding>(
        ActivityCapacityDetectionResultBinding::inflate
    ) {

    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }

    override fun initView() {
        binding.lineChart.apply {
            setNoDataText("暂无数据")
            setNoDataTextColor("#999999".toColorInt())
            description.isEnabled = false
            legend.isEnabled = false
            axisRight.isEnabled = false
            animateX(2000)

            axisLeft.apply {
                setDrawAxisLine(false)
                textColor = "#1DB452".toColorInt()
                textSize = 12f
                gridLineWidth = 1.2f
                gridColor = "#1DB452".toColorInt()
                setGridDashedLine(DashPathEffect(floatArrayOf(20f, 10f), 0f))
                // Y values are labelled as whole percentages; with the axis fixed to 0–100 and six
                // labels, the ticks land at steps of 20.
                valueFormatter = object : ValueFormatter() {
                    override fun getAxisLabel(value: Float, axis: AxisBase?): String =
                        "${value.toInt()}%"
                }
                labelCount = 6
                axisMinimum = 0f
                axisMaximum = 100f
            }

            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                textColor = "#1DB452".toColorInt()
                axisLineWidth = 1.2f
                axisLineColor = "#1DB452".toColorInt()
                setAxisLineDashedLine(DashPathEffect(floatArrayOf(20f, 10f), 0f))
            }

            setTouchEnabled(false) // 关闭触摸交互
        }
        // The repository read and all arithmetic run in launchIO, and the view updates are posted
        // through withMain so that views are only touched on the main thread.
        launchIO {
            val list = BatteryRepository.getAllCapacityTest()
            val firstTimestamp = list.first().timestamp
            // Duration runs from the first sample to the current time, not to the last sample.
            val time = System.currentTimeMillis() - firstTimestamp
            val firstLevel = list.first().level
            val lastLevel = list.last().level
            val averageCurrent = list.map { it.current }.average()
            val averageCapacity = list.map { it.capacity }.average()
            // The averages are negated so that negative recorded currents show as a positive rate;
            // for example, a current of -1,000,000 over a capacity of 4,000,000 gives 25.0%/小时.
            val chargeSpeed = "${(-averageCurrent / averageCapacity * 100).round(2)}%/小时"
            // Milliseconds times current over 3.6e9 gives mAh when current is divided by 1000 for
            // mA elsewhere; for example, 3,600,000 ms at -1,000,000 gives -1000, shown negated as
            // 1000 mAh.
            val totalCurrent = time * (averageCurrent / 1000 / 60 / 60 / 1000)
            // Each x value is seconds since the first sample, so a sample taken 90,000 ms later
            // plots at 90.
            val entries = list.map {
                ((it.timestamp - firstTimestamp) / 1000.0f) to
                        it.level.toFloat()
            }
            withMain {
                binding.tvTime.text = time.toTime(false, "小时", "分钟")
                binding.tvAverage.text = "${(-averageCurrent / 1000).round(2)} mA"
                binding.tvSpeed.text = chargeSpeed
                binding.tvCapacity.text = "${(averageCapacity / 1000).round(2)} mA"

                binding.tvResult.text = SpannedString(
                    SpannableStringBuilder().apply {
                        append("从")
                        append(
                            "$firstLevel%", ForegroundColorSpan("#333333".toColorInt()),
                            SPAN_INCLUSIVE_EXCLUSIVE,
                        )
                        append("充电到了")
                        append(
                            "$lastLevel%", ForegroundColorSpan("#333333".toColorInt()),
                            SPAN_INCLUSIVE_EXCLUSIVE,
                        )
                        append("，共计充电")
                        append(
                            "${lastLevel - firstLevel}%", ForegroundColorSpan("#333333".toColorInt()),
                            SPAN_INCLUSIVE_EXCLUSIVE,
                        )
                        append("\n\n本次共充电")
                        append(
                            "${(-totalCurrent).round(2)} mAh", ForegroundColorSpan("#333333".toColorInt()),
                            SPAN_INCLUSIVE_EXCLUSIVE,
                        )
                    })

                // The x formatter is set here rather than in the axis setup because it depends on
                // the measured duration.
                binding.lineChart.xAxis.valueFormatter = object : ValueFormatter() {
                    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                        // Runs longer than three minutes label the axis in minutes, so 240 seconds
                        // shows as "4m"; shorter runs show raw seconds such as "45s".
                        return if (time / 1000f / 60f > 3) {
                            "${(value / 60f).toInt()}m"
                        } else {
                            "${value.toInt()}s"
                        }
                    }
                }
                updateLineChart(entries)
            }
        }
        binding.titleBar.setLeftIconClick { back() }
        // System back presses are routed to back(), so they clear the samples just as the title
        // bar icon does.
        replaceBackPressCallback("退出前删除结果", ::back)
    }

    /**
     * The samples are cleared before finish() inside the coroutine, so the screen closes only
     * after the deletion call returns.
     */
    fun back() {
        launch {
            BatteryRepository.clearCapacityTestEntity()
            finish()
        }
    }

    /**
     * Holds the data set most recently built by updateLineChart; it is assigned before first use
     * there.
     */
    private lateinit var lineDataSet: LineDataSet

    /**
     * Replaces the chart data with a new data set each call; notifyDataSetChanged followed by
     * invalidate makes the chart recompute its range and redraw.
     */
    fun updateLineChart(points: List<Pair<Float, Float>>) {
        lineDataSet = getLineDataSet(
            points.map { (first, second) ->
                Entry(first, second)
            })
        LineData(lineDataSet).apply {
            binding.lineChart.setData(this)
            binding.lineChart.notifyDataSetChanged()
            binding.lineChart.invalidate()
        }
    }


    private fun getLineDataSet(entries: List<Entry>): LineDataSet {
        return LineDataSet(entries, null).apply {
            setDrawCircles(false)
            setDrawValues(false)
            // Cubic Bézier mode at an intensity of 0.2 smooths the line between samples, with the
            // area below it filled and no point markers or value labels.
            mode = LineDataSet.Mode.CUBIC_BEZIER
            cubicIntensity = 0.2f
            lineWidth = 2f
            setDrawFilled(true)
            color = "#1DB452".toColorInt()
            fillDrawable =
                ShapeDrawable("#5905B923".toColorInt(), 0, 270f)
        }
    }
}
