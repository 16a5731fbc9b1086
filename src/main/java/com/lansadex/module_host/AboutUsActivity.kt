/*
 * Fills the about screen with the app's label and version, both taken from this package's own
 * manifest data during view setup.
 */
package com.lansadex.module_host

import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_host.databinding.ActivityAboutUsBinding

/**
 * 关于我们: the app's name and version name, both read from the package manager.
 */
class AboutUsActivity : BaseActivity<BaseViewModel, ActivityAboutUsBinding>(ActivityAboutUsBinding::inflate) {

    override fun initView() {
        binding.tvName.text = applicationInfo.loadLabel(packageManager)
        // Flags 0 requests only the basic package info, which includes versionName.
        binding.tvVersion.text = "版本 ${packageManager.getPackageInfo(packageName, 0).versionName}"
    }
}
