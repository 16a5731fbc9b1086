/*
 * Small extensions for views, navigation, image loading, fragment arguments and number formatting,
 * each a thin wrapper over one platform or Glide call.
 */
package com.lansadex.lib_base.recycler

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import java.util.Locale

fun View.click(block: (View) -> Unit) = setOnClickListener { block(it) }

fun View.show() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** VISIBLE when [show] is true, GONE otherwise. */
fun View.showOrHide(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * density is pixels per dp, so 16 dp at density 3 gives 48 pixels.
 */
fun dp2px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

/** Starts [cls] with an Intent that [block] fills in. */
fun Context.goActivity(cls: Class<*>, block: Intent.() -> Unit = {}) {
    startActivity(Intent(this, cls).apply(block))
}

fun Fragment.goActivity(cls: Class<*>, block: Intent.() -> Unit = {}) =
    requireContext().goActivity(cls, block)

/** Loads [res] through Glide (a GIF plays). */
fun ImageView.load(@DrawableRes res: Int) {
    Glide.with(this).load(res).into(this)
}

/** Sets the arguments that [block] fills in and returns this fragment. */
fun <T : Fragment> T.putData(block: Bundle.() -> Unit): T = apply {
    // Adds to any arguments already set instead of replacing them.
    arguments = (arguments ?: Bundle()).apply(block)
}

/** The number as text with [digits] decimals, e.g. 3.14159.round(2) is "3.14". */
fun Double.round(digits: Int = 2): String = String.format(Locale.US, "%.${digits}f", this)

/**
 * Widens to Double first, so it formats exactly as Double.round does, with Locale.US's dot as
 * separator.
 */
fun Float.round(digits: Int = 2): String = toDouble().round(digits)
