/*
 * Shows a charging screen that polls battery readings once a second while visible and displays
 * power, speed, level and charging state. initView sets each tile to open another activity or show
 * a dialog from BatteryDialogCreateHelper. onResume starts the polling loop on an IO coroutine and
 * posts each result to the main thread. onPause cancels that loop, so polling runs only between
 * resume and pause.
 */
package com.lansadex.module_battery.ui.charge

import com.bumptech.glide.Glide
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.round
import com.lansadex.module_battery.R
import com.lansadex.module_battery.databinding.FragmentChargeBinding
import com.lansadex.module_battery.ui.capacity.CapacityActivity
import com.lansadex.module_battery.ui.discharge.DischargeActivity
import com.lansadex.module_battery.utils.BatteryDialogCreateHelper
import com.lansadex.module_battery.utils.BatteryUtils
import com.lansadex.module_battery.utils.ChargingUtils
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ChargeFragment : BaseFragment<BaseViewModel, FragmentChargeBinding>(FragmentChargeBinding::inflate) {

    /**
     * Holds the polling coroutine; it is replaced on every onResume and cancelled in onPause.
     */
    private var job: Job? = null

    override fun initView() {
        setTopView(binding.tvTitle)
        Glide.with(this)
            .asGif().load(R.mipmap.gif_battery_charging)
            .placeholder(R.mipmap.gif_battery_charging)
            .into(binding.ivGif)
        binding.iv7Discharge.setOnClickListener {
            goActivity(DischargeActivity::class.java)
        }
        binding.iv8Capacity.setOnClickListener {
            goActivity(CapacityActivity::class.java)
        }
        binding.iv1BatteryCapacity.setOnClickListener {
            BatteryDialogCreateHelper.capacity(requireContext()).show()
        }
        binding.iv2ChargeStatus.setOnClickListener {
            BatteryDialogCreateHelper.chargeStatus(requireContext()).show()
        }
        binding.iv3Usage.setOnClickListener {
            BatteryDialogCreateHelper.batteryUsage(requireContext()).show()
        }
        binding.iv4ChargeStatistics.setOnClickListener {
            BatteryDialogCreateHelper.chargingStatistics(requireContext()).show()
        }
        binding.iv5ChargeSpeed.setOnClickListener {
            BatteryDialogCreateHelper.chargingSpeed(requireContext()).show()
        }
        binding.iv6BatteryLoss.setOnClickListener {
            BatteryDialogCreateHelper.lossDialog(requireContext()).show()
        }
    }

    override fun onResume() {
        super.onResume()
        job = launchIO {
            while (isActive) {
                val charge = ChargingUtils.getChargingStatus(requireContext())
                val voltage = BatteryUtils.voltage
                // Negating batteryCurrent means a negative reading gives a positive power and
                // speed.
                val current = -charge.batteryCurrent
                // Divides voltage by 1000 and current by 1,000,000 before multiplying; for example
                // voltage 4000 and current 500000 give 4.0 × 0.5 = 2.0, shown as "2.0 W".
                val power = (voltage.toDouble() / 1000) * (current / 1000000.0)

                // Current as a percentage of chargeCounter, rounded to two places; for example
                // batteryCurrent -500000 with chargeCounter 4000000 gives 12.5. A chargeCounter of
                // 0 yields Infinity or NaN from float division rather than an exception.
                val speed = (-charge.batteryCurrent.toFloat() / charge.chargeCounter * 100F).round(2)

                // Views may only be touched on the main thread, so results computed on IO are
                // posted here.
                withMain {
                    binding.tvChargePower.text = "${power.round(3)} W"
                    binding.tvChargeSpeed.text = "${speed}%"
                    binding.tvLevel.text = BatteryUtils.level.toString()
                    binding.tvStatus.text = if (BatteryUtils.isCharging()) "充电中" else "放电中"
                }
                // delay is a cancellation point, so job.cancel() in onPause ends the loop here or
                // at the isActive check.
                delay(1000)
            }
        }
        // Runs on every resume, so the ad is requested again each time the screen returns.
        loadInformationFlowAd(this, binding.ad)
    }

    override fun onPause() {
        super.onPause()
        job?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }


}
