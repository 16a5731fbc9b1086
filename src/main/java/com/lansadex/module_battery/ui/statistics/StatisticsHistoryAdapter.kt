/*
 * Turns one stored charging or discharging session into a history list row. It derives elapsed
 * time, level change, charge moved and cycle loss from the record, then fills the row's texts. It
 * also sets a two-layer progress bar whose drawable and colours follow the record's charging flag.
 */
package com.lansadex.module_battery.ui.statistics

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.recycler.round
import com.lansadex.lib_base.utils.DateTimeUtils.toDateTime
import com.lansadex.lib_base.utils.DateTimeUtils.toTime
import com.lansadex.module_battery.R
import com.lansadex.module_battery.databinding.ItemStatisticsHistoryBinding
import com.lansadex.module_battery.room.ChargingStatistics
import com.lansadex.module_battery.utils.BatteryUtils

class StatisticsHistoryAdapter : BindingRvAdapter<ChargingStatistics, ItemStatisticsHistoryBinding>() {
    override fun onBind(binding: ItemStatisticsHistoryBinding, item: ChargingStatistics, position: Int) {
        // The time difference is treated as milliseconds by the charge formula below.
        val duration = item.endTime - item.startTime
        val levelChanged = item.endLevel - item.startLevel
        // The divisors turn current times milliseconds into mAh, reading the current as microamps.
        // Example: current -500000 over 3600000 ms gives 500000/1000/3600/1000*3600000 = 500 mAh.
        // The sign flip makes a negative stored current show as positive.
        val currentChanged = item.current * -1 / 1000f / 60f / 60f / 1000f * duration

        // Argument order does not matter because the difference is taken as an absolute value. For
        // example, 80% down to 30% gives 0.5 cycles.
        val loss = BatteryUtils.calculateBatteryCycleLoss(item.endLevel, item.startLevel).round(2)

        binding.apply {
            itemDuration.text = "使用时间 ${duration.toTime(false, "小时", "分钟")}"
            itemTime.text = item.endTime.toDateTime("MM月dd日 ahh:mm")

            itemLevel.text = "从${item.startLevel}%到${item.endLevel}%"
            itemLevelChanged.setTextColor(Color.parseColor(if (item.isCharging) "#1DB452" else "#E44343"))
            itemLevelChanged.text = "${levelChanged}%"
            itemCurrentChanged.text = "${currentChanged.round(2)} mAh"
            // When charging, the bar's main layer is the start level and the secondary layer
            // reaches the end level. When discharging, this is swapped, so the secondary band
            // always marks the range that changed.
            itemProgress.progress = if (item.isCharging) item.startLevel else item.endLevel
            itemProgress.secondaryProgress = if (item.isCharging) item.endLevel else item.startLevel
            itemProgress.progressDrawable = if (item.isCharging) {
                ContextCompat.getDrawable(root.context, R.drawable.draw_history_progress)
            } else {
                ContextCompat.getDrawable(root.context, R.drawable.draw_history_progress_red)
            }
            itemLoss.text = "电池损耗：${loss}周期"
        }
    }
}
