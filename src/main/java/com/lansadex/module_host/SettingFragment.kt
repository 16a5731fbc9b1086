/*
 * Shows a settings screen whose rows open other pages through ARouter paths or clear the app
 * cache. initView fills in the cache-size row first and then binds the rows, and onClick acts on
 * whichever bound view was tapped. Clearing goes through a confirm dialog, then a wait dialog,
 * then a delayed re-read of the size before a result tip appears.
 */
package com.lansadex.module_host

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.click
import com.lansadex.lib_base.utils.CacheDataManager
import com.lansadex.module_battery.databinding.FragmentBatterySettingBinding
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SettingFragment : BaseFragment<BaseViewModel, FragmentBatterySettingBinding>(FragmentBatterySettingBinding::inflate),
    View.OnClickListener {


    override fun initView() {
        setTopView(binding.tvTitle)
        initDisplay()
        initButton()
    }

    /**
     * Views are matched by identity against the binding, so only the four rows registered in
     * initButton reach here; the feedback page also receives an int extra "position" set to 0.
     */
    override fun onClick(v: View) {
        when (v) {
            binding.stHuanCun -> clear()
            binding.stGuanYu -> ARouter.getInstance()
                .build("/setting/route/ABOUT_US_PAGE").navigation()

            binding.stYiJian -> ARouter.getInstance()
                .build("/setting/route/FEEDBACK_PAGE")
                .withInt("position", 0)
                .navigation()

            binding.stYinSi -> ARouter.getInstance()
                .build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY")
                .navigation()
        }
    }


    private fun initButton() {
        binding.stYiJian.setOnClickListener(this)
        binding.stYinSi.setOnClickListener(this)
        binding.stHuanCun.setOnClickListener(this)
        binding.stGuanYu.setOnClickListener(this)
        binding.stAD.click { }

    }

    private fun initDisplay() {
        val result = CacheDataManager.getTotalCacheSize(requireContext())
        // A failed size lookup leaves the row's right text as the layout set it, and no error is
        // shown.
        if (result.isSuccess) {
            val cacheSize = result.getOrThrow()
            binding.stHuanCun.setRightString(cacheSize)
        }
    }

    private fun clear() {
        MessageDialog.show("清理", "您确定要清除缓存吗?", "确定", "取消")
            .setMessageTextInfo(
                TextInfo().apply { gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL }
            )
            .setOkTextInfo(
                TextInfo().apply { fontColor = Color.RED }
            )
            .setCancelTextInfo(
                TextInfo().apply { fontColor = Color.GRAY }
            )
            .setOkButtonClickListener { _, _ ->
                WaitDialog.show("清理中!")
                CacheDataManager.clearAllCache(requireContext())
                lifecycleScope.launch {
                    // The 1500 ms pause runs in lifecycleScope, so if the fragment is destroyed
                    // before it ends, the re-read and tips never run.
                    delay(1500)
                    val result = CacheDataManager.getTotalCacheSize(requireContext())
                    if (result.isSuccess) {
                        val cacheSize = result.getOrThrow()
                        binding.stHuanCun.setRightString(cacheSize)
                        TipDialog.show("清理成功!", WaitDialog.TYPE.SUCCESS)
                    }
                    // A Result is either success or failure, so exactly one of the two tips is
                    // shown for each clear.
                    if (result.exceptionOrNull() != null)
                        TipDialog.show("清理失败!", WaitDialog.TYPE.WARNING)
                }
                // Returning false lets the confirm dialog close after OK is pressed.
                false
            }

    }
}
