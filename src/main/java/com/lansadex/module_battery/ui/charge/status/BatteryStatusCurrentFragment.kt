/*
 * Plots each battery sample's current as a line chart and fills text views with the latest
 * current, voltage and power, plus the minimum, maximum and average current. The stored current is
 * negated and scaled by 1000 for display. data must not be empty, because last(), minBy and maxBy
 * throw on an empty list.
 */
package com.lansadex.module_battery.ui.charge.status

import com.lansadex.lib_base.recycler.round
import com.lansadex.module_battery.room.CurrentBatteryData
import com.github.mikephil.charting.data.Entry

class BatteryStatusCurrentFragment : BaseStatusFragment() {
    override fun isTemperatureMode(): Boolean = false

    override fun updateView(data: List<CurrentBatteryData>) {
        val entries = data.mapIndexed { index, item ->
            Entry(index.toFloat(), -item.current / 1000f)
        }
        // The axis ends one unit past the last index, so five samples (x 0..4) give a maximum of
        // 5.
        binding.lineChart.xAxis.axisMaximum = entries.last().x + 1f
        updateLineChart(entries)
        binding.tvCurrent.text = "${-data.last().current / 1000} mA"
        binding.tvVoltage.text = "${(data.last().voltage / 1000.0).round(3)} V"
        // For example, voltage 3850 and current -1500000 give 3.85 × 1.5 = 5.775 W.
        binding.tvPower.text =
            "${((data.last().voltage / 1000.0) * (-data.last().current / 1000000.0)).round(3)} W"
        // Negating the selector and the result makes tvMin show the smallest displayed current,
        // the same value that tvMax's maxBy mirrors.
        binding.tvMin.text = (-data.minBy { -it.current }.current / 1000).toString()
        binding.tvMax.text = (-data.maxBy { -it.current }.current / 1000).toString()
        binding.tvAverage.text = (-data.map { it.current }.average().toInt() / 1000).toString()
    }
}
