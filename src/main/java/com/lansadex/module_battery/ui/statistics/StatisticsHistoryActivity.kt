/*
 * Lists the stored charging sessions. initView subscribes to the repository's flow and, on every
 * emission, hands the adapter the list in reverse order, so the display follows database changes
 * while the screen exists.
 */
package com.lansadex.module_battery.ui.statistics

import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_battery.R
import com.lansadex.module_battery.databinding.ActivityStatisticsHistoryBinding
import com.lansadex.module_battery.room.BatteryRepository
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class StatisticsHistoryActivity :
    BaseActivity<BaseViewModel, ActivityStatisticsHistoryBinding>(ActivityStatisticsHistoryBinding::inflate) {

    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }

    override fun initView() {
        val adapter = StatisticsHistoryAdapter()
        // The adapter shows this layout while the list it holds is empty.
        adapter.setEmptyView(R.layout.item_statistics_history_empty)
        binding.rv.adapter = adapter
        launchIO {
            BatteryRepository.getAllChargingStatisticsFlow().collect {
                // Reversing puts the last element the repository emits at the top.
                withMain { adapter.setNewData(it.reversed()) }
            }
        }
    }

}
