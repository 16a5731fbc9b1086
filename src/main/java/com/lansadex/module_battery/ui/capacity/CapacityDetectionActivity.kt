/*
 * Runs a battery capacity test screen. While the test runs, one coroutine reads battery level,
 * current and charge counter once a second, shows them and stores each reading through
 * BatteryRepository. A second coroutine watches the charging flow and ends the test when power is
 * lost. Reaching 100%, losing power or pressing the end button leads to
 * CapacityDetectionResultActivity, which reads the stored readings. Exiting instead deletes them.
 */
package com.lansadex.module_battery.ui.capacity

import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.load
import com.lansadex.lib_dialog.dialog.DialogBuilder
import com.lansadex.module_battery.R
import com.lansadex.module_battery.databinding.ActivityCapacityDetectionBinding
import com.lansadex.module_battery.room.BatteryRepository
import com.lansadex.module_battery.room.CapacityTestEntity
import com.lansadex.module_battery.utils.BatteryUtils
import com.lansadex.module_battery.utils.ChargingUtils
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class CapacityDetectionActivity :
    BaseActivity<BaseViewModel, ActivityCapacityDetectionBinding>(
        ActivityCapacityDetectionBinding::inflate
    ) {
    override fun onResume() {
        super.onResume()
        // The ad is requested again on every resume and released only when the activity is
        // destroyed.
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }

    fun back() {
        DialogBuilder(this).createTipDialogBuilder()
            .setTitleText("退出页面")
            .setMessageText("确定取消容量检测并关闭页面吗?\n退出后本次记录将会清空")
            .setOkButtonText("退出")
            .setOkButtonClickListener {
                // Deletion and finish run in one IO block, so the page closes only after the
                // readings are cleared.
                launchIO {
                    BatteryRepository.clearCapacityTestEntity()
                    finish()
                }
            }
            .show()
    }

    override fun initView() {

        binding.ivGif.load(R.mipmap.gif_battery_charging)

        // This is the number of percentage points still to charge, fixed when the view is set up;
        // starting at 70% gives 30.
        val maxProgress = 100 - BatteryUtils.level

        launch {
            // Readings from any earlier run are deleted first, so the results page sees only this
            // session.
            BatteryRepository.clearCapacityTestEntity()
            while (isActive) {
                // At 100% no reading is stored. Starting already at 100% gives maxProgress 0 and
                // shows the completion dialog on the first pass.
                if (BatteryUtils.level == 100) {
                    DialogBuilder(this@CapacityDetectionActivity)
                        .createTipDialogBuilder()
                        .isSingleButton(true)
                        .setTitleText("提示")
                        .setMessageText("容量测试完成")
                        .setOkButtonText("查看结果")
                        .setOkButtonClickListener {
                            goActivity(CapacityDetectionResultActivity::class.java)
                        }
                        .show()
                    // Fully charged: stop sampling, the next delay ends the coroutine
                    cancel()
                } else {
                    val chargingStatus = ChargingUtils.getChargingStatus(this@CapacityDetectionActivity)
                    binding.apply {
                        tvLevel.text = "${BatteryUtils.level}%"
                        tvStatus.text = if (BatteryUtils.isCharging()) "充电中" else "放电中"

                        // The shown value is level minus 100 plus maxProgress, which equals the
                        // points gained since the start: from 70% to 85% it is 85 - 100 + 30 = 15,
                        // shown as "15/30".
                        tvProgress.text =
                            "进度已完成 ${(BatteryUtils.level - 100) + maxProgress}/${maxProgress}"

                        // The charge counter is divided by 1000 before it is shown with an mAh
                        // suffix.
                        tvCapacity.text =
                            "预估容量：${chargingStatus.chargeCounter / 1000f}mAh"

                        val testEntity = CapacityTestEntity(
                            chargingStatus.batteryCurrent,
                            BatteryUtils.level,
                            chargingStatus.chargeCounter,
                            System.currentTimeMillis()
                        )
                        BatteryRepository.addCapacityTestEntity(testEntity)

                    }
                }

                // The one-second delay sets the sampling rate.
                delay(1000)
            }
        }
        launch {
            BatteryUtils.isChargingFlow().collect { isCharging ->
                if (!isCharging) {
                    DialogBuilder(this@CapacityDetectionActivity)
                        .createTipDialogBuilder()
                        .setTitleText("电源断开")
                        .setMessageText("电源已断开,本次检测已结束\n你可以选择查看数据或者退出\n退出后本次数据将清空")
                        .setCancelButtonText("退出")
                        .setCancelButtonClickListener {
                            launchIO {
                                BatteryRepository.clearCapacityTestEntity()
                                finish()
                            }
                        }
                        .setOkButtonClickListener {
                            // Unlike exit, this keeps the stored readings for the results page.
                            goActivity(CapacityDetectionResultActivity::class.java)
                            finish()
                        }
                        .show(supportFragmentManager)
                    // Cancelling stops collection, so later charging changes raise no second
                    // dialog. The sampling loop is a separate coroutine and is not stopped by
                    // this.
                    cancel()
                }
            }
        }


        binding.tvEnd.setOnClickListener {
            DialogBuilder(this)
                .createTipDialogBuilder()
                .setTitleText("停止检测")
                .setMessageText("确定提前结束容量检测吗\n这可能导致结果不准确")
                .setCancelButtonText("继续")
                .setOkButtonText("停止并显示结果")
                .setOkButtonClickListener {
                    // Ending early keeps the readings gathered so far.
                    goActivity(CapacityDetectionResultActivity::class.java)
                    finish()
                }
                .show()

        }


        // Back presses open the same exit confirmation as back().
        replaceBackPressCallback("询问用户是否退出") { back() }
    }
}
