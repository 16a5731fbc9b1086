/*
 * Lets the user start capacity detection only when two conditions hold: the device is charging and
 * the battery level is below 70. While the screen is resumed, a coroutine rechecks both each
 * second and shows them as selected icons. onResume starts that loop and onPause cancels it. A row
 * for exempting the app from battery optimization is visible only while no exemption exists, and
 * tapping it opens the system request.
 */
package com.lansadex.module_battery.ui.capacity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.showOrHide
import com.lansadex.lib_dialog.dialog.DialogBuilder
import com.lansadex.module_battery.databinding.FragmentCapacityDetection1Binding
import com.lansadex.module_battery.utils.BatteryUtils
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class CapacityActivity : BaseActivity<BaseViewModel, FragmentCapacityDetection1Binding>(
    FragmentCapacityDetection1Binding::inflate
) {

    private var job: Job? = null

    override fun initView() {
        setTopView(binding.tvTitle)

        binding.tvStart.setOnClickListener {
            // Both flags are set only by the polling loop. For example, charging at level 65
            // passes, while level 70 or not charging shows the tip dialog.
            if (binding.ivCharging.isSelected && binding.ivBatteryLevel.isSelected) {
                goActivity(CapacityDetectionActivity::class.java)
            } else {
                DialogBuilder(this)
                    .createTipDialogBuilder()
                    .isSingleButton(true)
                    .setTitleText("提示")
                    .setMessageText("条件未满足")
                    .show()
            }
        }

        binding.layout1.setOnClickListener {
            requestIgnoreBatteryOptimizations(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume, so the row hides once the user returns after granting the
        // exemption.
        binding.layout1.showOrHide(!checkIsIgnoringBatteryOptimizations(this))

        // Poll the charging state and battery level once per second while visible
        job = launch {
            while (isActive) {
                binding.ivCharging.isSelected = BatteryUtils.isCharging()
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
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    @SuppressLint("BatteryLife")
    private fun requestIgnoreBatteryOptimizations(context: Context) {
        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        // The system request targets the app named in this package URI.
        intent.data = Uri.parse("package:${context.packageName}")
        context.startActivity(intent)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the launch in onResume; without it, each resume would start another polling
        // loop.
        job?.cancel()
    }
}
