/*
 * Binds each discharge card row. The type code picks the label, the text color and the
 * progress-bar drawable together. Type 0 is green, type 1 is blue, and any other value is orange.
 * The progress and the three texts are copied straight from the item.
 */
package com.lansadex.module_battery.ui.discharge

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.module_battery.R
import com.lansadex.module_battery.databinding.ItemDischargeCardBinding

class DischargeCardAdapter : BindingRvAdapter<DischargeCardData, ItemDischargeCardBinding>() {
    override fun onBind(
        binding: ItemDischargeCardBinding,
        item: DischargeCardData,
        position: Int
    ) {
        // Any type other than 0 or 1 falls through to the combined-use label.
        binding.itemType.text = if (item.type == 0) "屏幕开启" else if (item.type == 1) "屏幕关闭" else "综合使用"
        binding.itemType.setTextColor(
            Color.parseColor(
                if (item.type == 0) "#1DB452" else if (item.type == 1) {
                    "#4779EF"
                } else {
                    "#FF8417"
                }
            )
        )
        binding.itemSpeed.text = item.text1
        binding.itemAverage.text = item.text2

        // The same type mapping as the label color, so a row's bar and text always match.
        binding.itemProgress.progressDrawable = ContextCompat.getDrawable(binding.root.context,
            when (item.type) {
                0 -> R.drawable.draw_history_progress_green
                1 -> R.drawable.draw_history_progress_blue
                else -> R.drawable.draw_history_progress_yellow
            })
        binding.itemProgress.progress = item.progress
        // A null text3 clears the view, so a recycled row shows no earlier item's text.
        binding.itemText3.text = item.text3
    }
}
