/*
 * Sends the user from the privacy screen to the system's details page for this app, where its
 * permissions can be changed.
 */
package com.lansadex.module_host

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.click
import com.lansadex.module_host.databinding.ActivityPrivacySettingBinding

/**
 * 隐私设置: one row that opens this app's page in the system settings.
 */
class PrivacySettingActivity :
    BaseActivity<BaseViewModel, ActivityPrivacySettingBinding>(ActivityPrivacySettingBinding::inflate) {

    override fun initView() {
        binding.tvPermission.click {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The details action identifies the app by a package: scheme URI, that is, package:
            // followed by this app's package name.
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
        }
    }
}
