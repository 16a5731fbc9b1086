/*
 * Gates a battery capacity test on two conditions: the device is charging and its level is below
 * 70. While the fragment is resumed, a coroutine polls BatteryUtils every second and stores each
 * condition as the selected state of an icon. The start button reads those icons and either opens
 * CapacityDetectionActivity or shows a tip dialog. A row requesting exemption from battery
 * optimization shows only while the app lacks it. Polling starts in onResume and is cancelled in
 * onPause.
 */
package com.lansadex.module_battery.ui.capacity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.showOrHide
import com.lansadex.lib_dialog.dialog.DialogBuilder
import com.lansadex.module_battery.databinding.FragmentCapacityDetectionBinding
import com.lansadex.module_battery.utils.BatteryUtils
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class CapacityDetectionFragment :
    BaseFragment<BaseViewModel, FragmentCapacityDetectionBinding>(FragmentCapacityDetectionBinding::inflate) {
    /**
     * Cancelled in onPause, so at most one polling loop runs at a time.
     */
    private var job: Job? = null
    override fun initView() {
        setTopView(binding.tvTitle)

        binding.tvStart.setOnClickListener {
            // The selected flags are the only record of the conditions, so a tap before the first
            // poll finds both unset.
            if (binding.ivCharging.isSelected && binding.ivBatteryLevel.isSelected) {
                goActivity(CapacityDetectionActivity::class.java)
            } else {
                DialogBuilder(requireContext())
                    .createTipDialogBuilder()
                    .isSingleButton(true)
                    .setTitleText("提示")
                    .setMessageText("条件未满足")
                    .show()
            }
        }

        binding.layout1.setOnClickListener {
            requestIgnoreBatteryOptimizations(requireContext())
        }


    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so the row hides once the user grants the exemption and
        // returns.
        binding.layout1.showOrHide(!checkIsIgnoringBatteryOptimizations(requireContext()))
        job = launch {
            while (isActive) {
                binding.ivCharging.isSelected = BatteryUtils.isCharging()
                // Level 69 selects the icon; level 70 does not.
                binding.ivBatteryLevel.isSelected = BatteryUtils.level < 70
                delay(1000)
            }
        }
        loadInformationFlowAd(binding.ad)
    }


    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }


    private fun checkIsIgnoringBatteryOptimizations(context: Context): Boolean {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return pm.isIgnoringBatteryOptimizations(context.packageName)
    }

    private fun requestIgnoreBatteryOptimizations(context: Context) {
        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        // The package URI asks the system to exempt this app.
        intent.data = Uri.parse("package:" + context.packageName)
        context.startActivity(intent)
    }

    override fun onPause() {
        super.onPause()
        // Without this, each resume would add another polling loop.
        job?.cancel()
    }
}
