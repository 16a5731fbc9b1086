/*
 * Records the Application instance in onCreate so that code without a Context can reach it; before
 * that it is null.
 */
package com.lansadex.lib_base.app

import android.app.Application

/**
 * The Application base; its companion holds the running instance for code that has no Context.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
    }

    companion object {
        var application: BaseApplication? = null
            private set
    }
}
