/*
 * Shows battery statistics. On each resume a background task averages stored charging-session
 * capacities, compares the result with a design capacity, and fills a text and a 0–100 progress
 * bar. A second loop refreshes the level line every second. Its Job is kept in a field so onPause
 * can cancel it, and every onResume starts a new one. Three rows open detail screens, and an ad is
 * loaded on each resume and torn down in onDestroy.
 */
package com.lansadex.module_battery.ui.statistics

import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.module_battery.databinding.FragmentStatisticsBinding
import com.lansadex.module_battery.room.BatteryRepository
import com.lansadex.module_battery.utils.BatteryUtils
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class StatisticsFragment :
    BaseFragment<BaseViewModel, FragmentStatisticsBinding>(FragmentStatisticsBinding::inflate) {

    private var job: Job? = null

    override fun initView() {
        setTopView(binding.tvTitle)

        // A maximum of 100 matches the percentage computed in onResume.
        binding.progress.setMax(100f)
        binding.layout1.setOnClickListener {
            goActivity(BatteryLossActivity::class.java)
        }
        binding.layout2.setOnClickListener {
            goActivity(UsageBatteryActivity::class.java)
        }
        binding.layout3.setOnClickListener {
            goActivity(StatisticsHistoryActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        launchIO {
            // Only partial charges (not to full, more than 30%) are used to estimate capacity
            val list = BatteryRepository.getAllChargingStatistics()
                .filter {
                    // Example: a session from 40 to 80 is kept (a rise of 40), one from 50 to 75
                    // is dropped (a rise of 25), and one from 60 to 100 is dropped for ending at
                    // 100.
                    it.endLevel != 100 && it.endLevel - it.startLevel > 30
                }
                .map {
                    it.capacity
                }
            // An empty list yields 0.0 here, instead of the NaN that average() returns for no
            // elements.
            val average = if (list.isEmpty()) 0.0 else list.average()
            val capacity = average / 1000f
            val designCapacity = BatteryUtils.getCustomBatteryCapacity(requireContext())
            withMain {
                binding.tvCapacity.text =
                    "${capacity}/${designCapacity}mAh"

                // Example: an average of 3,000,000 gives a capacity of 3000.0, and with a design
                // capacity of 4000 the bar moves to 75.
                binding.progress.updateProgress(
                    (capacity / designCapacity * 100).toInt().toFloat(),
                    true
                )
            }
        }
        job = launch {
            while (isActive) {
                binding.tvLevel.text = "· ${if (BatteryUtils.isCharging()) "充电中" else "放电中"} ${BatteryUtils.level}%"
                delay(1_000)
            }
        }

        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }

    override fun onPause() {
        super.onPause()
        // Stops the level loop; without this, each resume would add another loop writing to
        // tvLevel.
        job?.cancel()
    }
}
