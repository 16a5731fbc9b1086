/*
 * Builds a title bar in code: a 48 dp back icon on the left and a bold single-line title that
 * fills the rest. The icon's tap goes through leftIconClick, which is read at tap time, so
 * setLeftIconClick takes effect on the listener already set.
 */
package com.lansadex.lib_base.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lansadex.lib_base.R

/**
 * A horizontal bar: a back icon that finishes the Activity it is in, and the title (app:title
 * or [setTitle]) centred on the bar.
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)

    private var leftIconClick: () -> Unit = { context.findActivity()?.finish() }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // At density 3 this is 144 pixels, used both for the icon and for the title's right
        // padding.
        val iconSize = (48 * resources.displayMetrics.density).toInt()
        val icon = ImageView(context)
        icon.setImageResource(R.drawable.lib_base_ic_back)
        icon.scaleType = ImageView.ScaleType.CENTER
        icon.contentDescription = "返回"
        icon.setOnClickListener { leftIconClick() }
        addView(icon, LayoutParams(iconSize, iconSize))

        titleView.textSize = 18f
        titleView.setTextColor(Color.parseColor("#333333"))
        titleView.paint.isFakeBoldText = true
        titleView.gravity = Gravity.CENTER
        titleView.setSingleLine()
        // As wide as the icon on the right, so the title sits in the middle of the bar.
        titleView.setPadding(0, 0, iconSize, 0)
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))

        val array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        // Without the attribute or attrs, the title starts empty.
        titleView.text = array.getText(R.styleable.TitleBar_title)
        // A TypedArray must be recycled once read.
        array.recycle()
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    /** [block] runs on a tap of the back icon instead of finishing the Activity. */
    fun setLeftIconClick(block: () -> Unit) {
        leftIconClick = block
    }
}

private fun Context.findActivity(): Activity? =
    this as? Activity ?: (this as? ContextWrapper)?.baseContext?.findActivity()
