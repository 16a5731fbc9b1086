/*
 * Starts the app's libraries once per process: after BaseApplication records the instance, DialogX
 * and ARouter are set up and battery and screen tracking begins.
 */
package com.lansadex.baseproject

import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.DialogX
import com.lansadex.lib_base.app.BaseApplication
import com.lansadex.module_battery.receiver.BatteryAndScreenReceiver

class App : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        DialogX.init(this)
        ARouter.init(this)
        // 注册电池与屏幕广播, 记录电流采样、充放电统计和亮屏时长
        BatteryAndScreenReceiver.startBatteryTracking(this, BatteryAndScreenReceiver())
    }
}
