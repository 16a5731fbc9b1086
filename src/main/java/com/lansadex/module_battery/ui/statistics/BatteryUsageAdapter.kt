/*
 * Binds each CurrentBatteryData record to a list row showing its level, its time as HH:mm, a
 * charging or discharging label and a rate in %/h.
 */
package com.lansadex.module_battery.ui.statistics

import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.recycler.round
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_battery.databinding.ItemBatteryUsageBinding
import com.lansadex.module_battery.room.CurrentBatteryData

class BatteryUsageAdapter : BindingRvAdapter<CurrentBatteryData, ItemBatteryUsageBinding>() {
    override fun onBind(
        binding: ItemBatteryUsageBinding,
        item: CurrentBatteryData,
        position: Int,
    ) {
        binding.itemLevel.text = "${item.level}%"
        binding.itemTime.text = DateTimeUtils.toDateTime(item.timestamp, "HH:mm")
        binding.itemStatus.text = if (item.isCharging) "充电中" else "放电中"
        // Current is negated and divided by capacity, so current -500 with capacity 4000 shows
        // 12.5%/h, and a positive current shows a negative rate.
        binding.itemSpeed.text = "${(-item.current.toFloat() / item.capacity * 100).round(2)}%/h"
    }
}
