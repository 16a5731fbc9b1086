/*
 * Plots battery temperature per sample on the line chart and fills the text views with the latest,
 * minimum, maximum and average temperature. It does this without unit scaling. data must be
 * non-empty, since last(), minBy and maxBy throw on an empty list.
 */
package com.lansadex.module_battery.ui.charge.status

import com.lansadex.lib_base.recycler.round
import com.lansadex.module_battery.room.CurrentBatteryData
import com.github.mikephil.charting.data.Entry

class BatteryStatusTemperatureFragment : BaseStatusFragment() {
    override fun isTemperatureMode(): Boolean = true

    override fun updateView(data: List<CurrentBatteryData>) {
        val entries =
            data.mapIndexed { index, currentBatteryData -> Entry(index.toFloat(), currentBatteryData.temperature.toFloat()) }
        binding.lineChart.xAxis.axisMaximum = entries.last().x + 1f
        updateLineChart(entries)
        binding.tvCurrent.text = "${data.last().temperature}℃"
        binding.tvMin.text = "${data.minBy { it.temperature }.temperature}"
        binding.tvMax.text = "${data.maxBy { it.temperature }.temperature}"
        // average() yields a Double, so only this value is rounded, here to two decimals.
        binding.tvAverage.text = "${data.map { it.temperature }.average().round(2)}"
    }
}
