// Stand-in for the com.sc.lib_ad information-flow ad service: a plain placeholder labelled 广告.
package com.sc.lib_ad

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/** The placeholder each owner (an Activity or a Fragment) has shown, so that destroying can find it. */
private val placeholders = WeakHashMap<Any, WeakReference<View>>()

/** Shows one placeholder in [container]; loading again (on every resume) replaces the owner's previous one. */
fun loadInformationFlowAd(owner: Any, container: ViewGroup) {
    destroyInformationFlowAd(owner)
    val ad = TextView(container.context).apply {
        text = "广告"
        gravity = Gravity.CENTER
        setPadding(0, 24, 0, 24)
    }
    container.addView(ad)
    placeholders[owner] = WeakReference(ad)
}

/** Takes the owner's placeholder out of its container. */
fun destroyInformationFlowAd(owner: Any) {
    placeholders.remove(owner)?.get()?.let { (it.parent as? ViewGroup)?.removeView(it) }
}

fun Activity.loadInformationFlowAd(container: ViewGroup) = loadInformationFlowAd(this, container)

fun Fragment.loadInformationFlowAd(container: ViewGroup) = loadInformationFlowAd(this, container)

fun Activity.destroyInformationFlowAd() = destroyInformationFlowAd(this)

fun Fragment.destroyInformationFlowAd() = destroyInformationFlowAd(this)
