/*
 * Gives activities a view binding, a lazily created ViewModel, lifecycle-bound coroutine helpers,
 * status bar helpers and named back-press handlers. onCreate inflates through the constructor's
 * function, sets the root as content and only then calls initView, so subclasses can use binding
 * there.
 */
package com.lansadex.lib_base.app

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sets the inflated binding's root as content, then calls [initView]. [model] comes from
 * ViewModelProvider for vmClass (BaseViewModel unless a subclass passes its own).
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB,
    private val vmClass: Class<VM> = BaseViewModel::class.java as Class<VM>,
) : AppCompatActivity() {

    lateinit var binding: VB

    /**
     * Created on first access and kept by the activity's ViewModelStore, so the same instance
     * survives a configuration change.
     */
    val model: VM by lazy { ViewModelProvider(this).get(vmClass) }

    private val backPressCallbacks = mutableMapOf<String, OnBackPressedCallback>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    abstract fun initView()

    /** Runs [block] on the main thread until the activity is destroyed. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(block = block)

    /** Runs [block] on Dispatchers.IO until the activity is destroyed. */
    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job =
        lifecycleScope.launch(Dispatchers.IO, block = block)

    /**
     * Switches to the main thread for block, e.g. inside launchIO, and returns its result.
     */
    suspend fun <T> withMain(block: suspend CoroutineScope.() -> T): T =
        withContext(Dispatchers.Main, block)

    /** Lays the screen under a transparent status bar and pads [view] by the bar's height. */
    fun setTopView(view: View) = drawUnderStatusBar(view)

    fun changeBarState(block: BarState.() -> Unit) = BarState(window).block()

    /**
     * A back press runs [block] instead of leaving. A later call with the same [name] replaces
     * the earlier callback.
     */
    fun replaceBackPressCallback(name: String, block: () -> Unit) {
        // Taking the old callback out of the dispatcher before adding the new one keeps two
        // handlers with one name from stacking.
        backPressCallbacks.remove(name)?.remove()
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = block()
        }
        backPressCallbacks[name] = callback
        // Tied to this activity's lifecycle, so the dispatcher drops it when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, callback)
    }
}

/** The system bars of one window, for [BaseActivity.changeBarState]. */
class BarState(private val window: Window) {

    /** true hides the status and navigation bars (a swipe shows them for a moment). */
    fun fullScreen(full: Boolean) {
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        if (full) {
            // Set before hiding, so a swipe brings the bars back only for a moment rather than for
            // good.
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }
}

@Suppress("DEPRECATION")
internal fun Activity.drawUnderStatusBar(view: View) {
    window.statusBarColor = Color.TRANSPARENT
    // The layout flags let the content start at the top of the screen, behind the now transparent
    // bar.
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    // A zero id means the system dimension was not found, and the view is then padded by nothing.
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    val height = if (id > 0) resources.getDimensionPixelSize(id) else 0
    // Adds to the current top padding: a top padding of 10 with a 63 pixel bar becomes 73, and a
    // second call adds the bar again.
    view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
}
