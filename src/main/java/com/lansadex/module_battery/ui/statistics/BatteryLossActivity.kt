/*
 * Shows a battery health estimate and controls entry to the capacity test. The start button opens
 * CapacityDetectionActivity only while charging below 70%, and otherwise shows a tip dialog
 * listing both conditions. Each onResume reloads all charging statistics, keeps the qualifying
 * sessions and sums their level gain and charge. It then compares their average capacity with the
 * custom design capacity and writes the figures, progress and a coloured summary before loading an
 * information-flow ad.
 */
package com.lansadex.module_battery.ui.statistics

import android.graphics.Color
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.round
import com.lansadex.lib_dialog.dialog.DialogBuilder
import com.lansadex.module_battery.databinding.ActivityBatteryLossBinding
import com.lansadex.module_battery.room.BatteryRepository
import com.lansadex.module_battery.ui.capacity.CapacityDetectionActivity
import com.lansadex.module_battery.utils.BatteryUtils
import com.sc.lib_ad.loadInformationFlowAd

/**
 * @Description: 电池健康估算
 */
class BatteryLossActivity : BaseActivity<BaseViewModel, ActivityBatteryLossBinding>({ ActivityBatteryLossBinding.inflate(it) }) {

    override fun initView() {
        binding.tvStart.setOnClickListener {
            // Both conditions must hold; at exactly 70% the dialog is shown instead.
            if (BatteryUtils.isCharging() && BatteryUtils.level < 70) {
                goActivity(CapacityDetectionActivity::class.java)
            } else {
                DialogBuilder(this)
                    .createTipDialogBuilder()
                    .isSingleButton(true)
                    .setTitleText("提示")
                    .setMessageText("条件未满足\n\n1. 电量处于70%以下\n2.处于充电状态")
                    .show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        launchIO {
            // Sessions that ended at 100% or gained 30 points or less are dropped, so 20→60 counts
            // while 50→100 and 40→70 do not.
            val data =
                BatteryRepository
                    .getAllChargingStatistics()
                    .filter { it.endLevel != 100 && it.endLevel - it.startLevel > 30 }

            // Level gains are summed, so 20→60 and 10→50 give 80; the next total negates current
            // and scales it against the duration, so -1,000,000 over 3,600,000 gives 1000.
            val chargeLevel = data.sumOf { it.endLevel - it.startLevel }

            // 计算总充电量
            val totalCharge = data.sumOf { -it.current / 1000.0 / 60.0 / 60.0 / 1000.0 * (it.endTime - it.startTime) }

            // 无记录时平均容量按 0 计
            val avgCapacity = (data.map { it.capacity }.takeIf { it.isNotEmpty() }?.average() ?: 0.0) / 1000

            val designCapacity = BatteryUtils.getCustomBatteryCapacity(this@BatteryLossActivity)

            // An average of 3600 against a design of 4000 gives 90; no sessions give 0, and toInt
            // truncates toward zero.
            val life = (avgCapacity / designCapacity * 100).toInt()

            withMain {
                binding.tvCapacity.text = "${avgCapacity}mAh"
                binding.tvDesignCapacity.text = "${designCapacity}mAh"
                binding.tvLife.text = "$life%"
                binding.progress.progress = life
                binding.tvResult.text =
                    buildSpannedString {
                        append("基于")
                        color(Color.parseColor("#1DB452")) {
                            append(data.size.toString() + "次")
                        }
                        append("充电，总充电百分比")
                        color(Color.parseColor("#1DB452")) {
                            append(chargeLevel.toString() + "%")
                        }
                        append("，总充电量")
                        color(Color.parseColor("#1DB452")) {
                            append(totalCharge.round(2) + "mAh")
                        }
                    }
            }
        }

        loadInformationFlowAd(this, binding.ad)
    }
}
