/*
 * Builds the battery module's popup dialogs, all the same way: a DialogBuilder with a transparent
 * background passes its context and window style to a CustomDialogBuilder, which inflates a view
 * binding and then runs an onBind block that fills the views. Dialogs that show live values either
 * register a ChargingUtils status listener or launch a loop on a main-dispatcher CoroutineScope
 * made for that dialog. Each of them sets a dismiss listener that removes the listener or cancels
 * the scope, so updates stop once the dialog is gone. The capacity dialog opens a nested dialog
 * that saves a custom capacity and passes the new value back through a callback.
 */
package com.lansadex.module_battery.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.core.text.underline

import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.round
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_dialog.dialog.DialogBuilder
import com.lansadex.lib_dialog.dialog.builder.custom.CustomDialogBuilder
import com.lansadex.module_battery.databinding.DialogBatteryLossBinding
import com.lansadex.module_battery.databinding.DialogBatteryUsageBinding
import com.lansadex.module_battery.databinding.DialogChargeCapacityBinding
import com.lansadex.module_battery.databinding.DialogChargeSpeedBinding
import com.lansadex.module_battery.databinding.DialogChargeStatisticsBinding
import com.lansadex.module_battery.databinding.DialogChargeStatusBinding
import com.lansadex.module_battery.databinding.DialogSetBatteryCapacityBinding
import com.lansadex.module_battery.room.BatteryRepository
import com.lansadex.module_battery.ui.charge.status.BatteryStatusCurrentActivity
import com.lansadex.module_battery.ui.charge.status.BatteryStatusTemperatureActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Holds no state, so every call builds a new, independent dialog and nothing carries over between
 * calls.
 */
object BatteryDialogCreateHelper {
    /**
     * Shows the custom capacity from BatteryUtils. The underlined prompt opens the set-capacity
     * dialog, whose callback rewrites this text directly instead of reading BatteryUtils again.
     */
    fun capacity(context: Context): Dialog {
        // ColorDrawable(0) is a fully transparent color, so the window adds no visible background
        // behind the inflated layout.
        val builder = DialogBuilder(context).setBackground(ColorDrawable(0))
        val customBuilder =
            CustomDialogBuilder<DialogChargeCapacityBinding>(builder.context, builder.dialogWindowStyle)
        customBuilder.createBinding {
            DialogChargeCapacityBinding.inflate(LayoutInflater.from(builder.context), it, false)
        }
        return customBuilder.onBind { binding ->
            binding.tvDesignCapacity.text = BatteryUtils.getCustomBatteryCapacity(context).toString() + "mAh"
            binding.tvCustomDesignCapacity.text = buildSpannedString {
                underline { append("数值不对？点击设置") }
            }
            binding.tvCustomDesignCapacity.setOnClickListener {
                createSetCustomCapacityDialog(context) { newCapacity ->
                    binding.tvDesignCapacity.text = newCapacity.toString() + "mAh"
                }.show()
            }
        }.createDialog()
    }

    /**
     * Shows the factory capacity from getBatteryCapacity, not the custom one, as a reference.
     * onBind2 also hands over the dialog so the confirm button can close it.
     */
    private fun createSetCustomCapacityDialog(context: Context, callback: (Int) -> Unit): Dialog {
        val builder = DialogBuilder(context).setBackground(ColorDrawable(0))
        val customBuilder =
            CustomDialogBuilder<DialogSetBatteryCapacityBinding>(builder.context, builder.dialogWindowStyle)
        customBuilder.createBinding {
            DialogSetBatteryCapacityBinding.inflate(LayoutInflater.from(builder.context), it, false)
        }
        return customBuilder.onBind2 { binding, dialog ->
            binding.tvCurrent.text = "出厂设计容量：" + BatteryUtils.getBatteryCapacity(context).toString() + "mAh"
            binding.tvConfirm.setOnClickListener {
                // Empty, non-numeric or zero input is rejected: the field is rewritten to "0" and
                // the dialog stays open with nothing saved.
                val newCapacity = binding.etNewCapacity.text.toString().toIntOrNull() ?: 0
                if (newCapacity == 0) {
                    binding.etNewCapacity.setText("0")
                    return@setOnClickListener
                }
                // The value is saved before the callback and dismiss, so the parent's text and the
                // stored value agree once this dialog closes.
                BatteryUtils.setCustomBatteryCapacity(newCapacity)
                callback.invoke(newCapacity)
                dialog.dismiss()
            }
        }.createDialog()
    }

    fun chargeStatus(context: Context): Dialog {
        // Identifies this dialog's listener inside ChargingUtils; the dismiss listener removes it
        // with the same key.
        val key = "CHARGE_STATUS_DIALOG"
        val builder = DialogBuilder(context).setBackground(ColorDrawable(0))
        val customBuilder =
            CustomDialogBuilder<DialogChargeStatusBinding>(builder.context, builder.dialogWindowStyle)
        customBuilder.createBinding {
            DialogChargeStatusBinding.inflate(LayoutInflater.from(builder.context), it, false)
        }
        val dialog = customBuilder.onBind { binding ->
            binding.tv1Charge.text = buildSpannedString {
                inSpans(object : ClickableSpan() {
                    override fun onClick(view: View) {
                        val textView = view as TextView
                        // A transparent highlight color hides the selection tint that
                        // LinkMovementMethod paints over a tapped span.
                        textView.highlightColor = Color.TRANSPARENT
                        textView.context.goActivity(BatteryStatusCurrentActivity::class.java)
                    }
                }) { append("充电电流") }
            }
            // ClickableSpan only receives taps when the TextView has a LinkMovementMethod; without
            // it, the label would not respond.
            binding.tv1Charge.movementMethod = LinkMovementMethod.getInstance()
            binding.tv2Temperature.text = buildSpannedString {
                inSpans(object : ClickableSpan() {
                    override fun onClick(view: View) {
                        val textView = view as TextView
                        textView.highlightColor = Color.TRANSPARENT
                        textView.context.goActivity(BatteryStatusTemperatureActivity::class.java)
                    }
                }) { append("电池温度") }
            }
            binding.tv2Temperature.movementMethod = LinkMovementMethod.getInstance()
            // The callback's argument supplies only batteryCurrent. Voltage and temperature are
            // read from BatteryUtils each time the callback fires.
            ChargingUtils.addStatusListener(context, key) {
                binding.tvVoltage.text =
                    BatteryUtils.voltage.div(1000.0).round(3) + " V"
                binding.tvTemperature.text = BatteryUtils.temperature.round(1) + " ℃"
                // The current is negated and divided by 1000, so a reading of -1500000 shows as
                // 1500 mA.
                binding.tvBatteryCurrent.text = (-it.batteryCurrent / 1000).toString() + " mA"
                // Power is volts times amps with the same sign flip. For example, voltage 4000 and
                // current -2000000 give 4.0 × 2.0 = 8.0 W.
                binding.tvPower.text =
                    BatteryUtils.voltage.div(1000.0).times((-it.batteryCurrent / 1_000_000.0))
                        .round(3) + " W"
            }
        }.createDialog()
        // Without this, the listener would keep writing into the views of a closed dialog.
        dialog.setOnDismissListener {
            ChargingUtils.removeStatusListener(key)
        }
        return dialog
    }

    fun batteryUsage(context: Context): Dialog {
        // This scope has no parent lifecycle. Cancelling it on dismiss is the only thing that ends
        // its coroutine.
        val scope = CoroutineScope(Dispatchers.Main)
        val builder = DialogBuilder(context).setBackground(ColorDrawable(0))
        val customBuilder =
            CustomDialogBuilder<DialogBatteryUsageBinding>(builder.context, builder.dialogWindowStyle)
        customBuilder.createBinding {
            DialogBatteryUsageBinding.inflate(LayoutInflater.from(builder.context), it, false)
        }
        val dialog = customBuilder.onBind { binding ->
            scope.launch {
                // isActive becomes false after scope.cancel(), and delay() also throws on
                // cancellation, so the loop ends within one tick of dismissal.
                while (isActive) {
                    with(DateTimeUtils) {
                        binding.tvScreenOn.text =
                            ScreenTimeUtils.totalScreenOnDuration.toTime(false, "小时", "分钟")
                        binding.tvScreenOff.text =
                            ScreenTimeUtils.totalScreenOffDuration.toTime(false, "小时", "分钟")
                        binding.tvChargedDuration.text =
                            ChargingUtils.batteryDuration.toTime(false, "小时", "分钟")
                    }
                    // The screen-time and charged-duration values are refreshed once per second
                    // while the dialog is open.
                    delay(1000)
                }
            }
        }.createDialog()
        dialog.setOnDismissListener {
            scope.cancel()
        }
        return dialog
    }

    fun chargingStatistics(context: Context): Dialog {
        val scope = CoroutineScope(Dispatchers.Main)
        val builder = DialogBuilder(context).setBackground(ColorDrawable(0))
        val customBuilder =
            CustomDialogBuilder<DialogChargeStatisticsBinding>(builder.context, builder.dialogWindowStyle)
        customBuilder.createBinding {
            DialogChargeStatisticsBinding.inflate(LayoutInflater.from(builder.context), it, false)
        }
        val dialog = customBuilder.onBind { binding ->
            scope.launch {
                while (isActive) {
                    // While charging, the values refresh every second. The first check that finds
                    // the device not charging shows dashes, and the loop stops.
                    if (BatteryUtils.isCharging()) {
                        // Shows the percentage gained since charging started, e.g. level 80 with
                        // startLevel 35 displays "45%".
                        val level = BatteryUtils.level - ChargingUtils.startLevel
                        val startTime: String
                        val screenOnDuration: String
                        val screenOffDuration: String
                        with(DateTimeUtils) {
                            startTime = ChargingUtils.startTime.toDateTime("a hh:mm")
                            screenOnDuration = ScreenTimeUtils.screenOnDuration.toTime(false, "小时", "分钟")
                            screenOffDuration = ScreenTimeUtils.screenOffDuration.toTime(false, "小时", "分钟")
                        }
                        binding.tvLevel.text = "$level%"
                        binding.tvStartTime.text = startTime
                        binding.tvScreenOn.text = screenOnDuration
                        binding.tvScreenOff.text = screenOffDuration
                        delay(1000)
                    } else {
                        binding.tvLevel.text = "--"
                        binding.tvStartTime.text = "--"
                        binding.tvScreenOn.text = "--"
                        binding.tvScreenOff.text = "--"
                        // This cancels only the launched coroutine, not the outer scope. The
                        // dashes therefore stay for the rest of this dialog's life, even if
                        // charging resumes.
                        cancel()
                    }
                }
            }
        }.createDialog()
        dialog.setOnDismissListener {
            scope.cancel()
        }
        return dialog
    }

    fun chargingSpeed(context: Context): Dialog {
        // The scope is cancelled on dismiss, which stops the flow collection below.
        val scope = CoroutineScope(Dispatchers.Main)
        val builder = DialogBuilder(context).setBackground(ColorDrawable(0))
        val customBuilder =
            CustomDialogBuilder<DialogChargeSpeedBinding>(builder.context, builder.dialogWindowStyle)
        customBuilder.createBinding {
            DialogChargeSpeedBinding.inflate(LayoutInflater.from(builder.context), it, false)
        }
        val dialog = customBuilder.onBind { binding ->
            scope.launch {
                // Both values live inside this coroutine. Timing therefore starts when this dialog
                // first sees charging, not at ChargingUtils.startTime, and it resets each time the
                // dialog is opened.
                var startChargeTime = 0L
                var needUpdate = true
                BatteryUtils.isChargingFlow().collect { isCharging ->
                    if (!isCharging) {
                        // Marks that the next charging emission must take a new start time, so
                        // averages after a pause cover only the new session.
                        needUpdate = true
                        binding.tvStartTime.text = "未充电"
                    } else {
                        // Restart timing when charging resumes after a pause
                        if (startChargeTime == 0L || needUpdate) {
                            startChargeTime = System.currentTimeMillis()
                            needUpdate = false
                        }
                        // Every charging emission reads fresh status and recomputes all averages
                        // from startChargeTime onward.
                        val chargeData = ChargingUtils.getChargingStatus(context)
                        val chargeCounter = chargeData.chargeCounter
                        val averageScreenOnPower =
                            BatteryRepository.getAverageCurrentBattery(true, true, startChargeTime) ?: 0.0
                        val averageScreenOffPower =
                            BatteryRepository.getAverageCurrentBattery(true, false, startChargeTime) ?: 0.0
                        val averagePower =
                            BatteryRepository.getAverageCurrentBattery(true, startChargeTime)
                        val current = chargeData.batteryCurrent

                        binding.tvStartTime.text = with(DateTimeUtils) { startChargeTime.toDateTime("a hh:mm") }
                        // The current is negated, divided by 1000 and truncated, e.g. -1234567
                        // becomes 1234 mA.
                        binding.tvCurrent.text = (-current / 1000f).toInt().toString() + "mA"
                        binding.tvTotal.text =
                            ((-averagePower) / chargeCounter * 100).toInt().toString() + "%/小时"
                        // The average is shown in mA, e.g. -500000 / 1000 gives 500 mA.
                        binding.tvTotalAverage.text = (-averagePower / 1000).toInt().toString() + "mA 平均"
                        binding.tvScreenOnDuration.text =
                            ((-averageScreenOnPower) / chargeCounter * 100).toInt().toString() + "%/小时"
                        binding.tvScreenOffDuration.text =
                            ((-averageScreenOffPower) / chargeCounter * 100).toInt()
                                .toString() + "%/小时"
                        binding.tvScreenOnAverage.text =
                            (-averageScreenOnPower / 1000).toInt().toString() + "mA 平均"
                        binding.tvScreenOffAverage.text =
                            (-averageScreenOffPower / 1000).toInt().toString() + "mA 平均"
                    }
                }
            }
        }.createDialog()
        dialog.setOnDismissListener {
            scope.cancel()
        }
        return dialog
    }

    /**
     * The cycle loss is calculated from the current level up to 100, rounded to two decimals, and
     * placed in a colored span between two fixed text pieces.
     */
    fun lossDialog(context: Context): Dialog {
        val builder = DialogBuilder(context).setBackground(ColorDrawable(0))
        val customBuilder =
            CustomDialogBuilder<DialogBatteryLossBinding>(builder.context, builder.dialogWindowStyle)
        customBuilder.createBinding {
            DialogBatteryLossBinding.inflate(LayoutInflater.from(builder.context), it, false)
        }
        return customBuilder.onBind { binding ->
            val cycleLoss =
                BatteryUtils.calculateBatteryCycleLoss(BatteryUtils.level, 100).round(2)
            binding.tv.text = buildSpannedString {
                append("导致")
                color(Color.parseColor("#FF8417")) { append(cycleLoss) }
                append("周期性损耗")
            }
        }.createDialog()
    }
}
