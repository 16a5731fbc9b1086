/*
 * Builds rounded solid or two-colour gradient backgrounds in code. The angle is snapped down to
 * one of GradientDrawable's eight directions, and the corner setter returns the drawable for
 * chaining.
 */
package com.lansadex.lib_base.widget

import android.graphics.drawable.GradientDrawable

/** A GradientDrawable in one colour, or a two-colour gradient at an angle (0 = left to right, 270 = top to bottom). */
class ShapeDrawable : GradientDrawable {

    constructor(color: Int) : super() {
        setColor(color)
    }

    constructor(startColor: Int, endColor: Int, angle: Float) :
        super(orientationOf(angle), intArrayOf(startColor, endColor))

    /** Rounds each corner by its own radius in pixels; returns this drawable. */
    fun setCornerRadius(
        leftTop: Float = 0f,
        rightTop: Float = 0f,
        rightBottom: Float = 0f,
        leftBottom: Float = 0f,
    ): ShapeDrawable {
        // GradientDrawable takes an x and a y radius per corner, in the order top-left, top-right,
        // bottom-right, bottom-left.
        cornerRadii = floatArrayOf(
            leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom
        )
        return this
    }
}

/** GradientDrawable's angles, counter-clockwise in steps of 45 degrees. */
private fun orientationOf(angle: Float): GradientDrawable.Orientation {
    // Normalises into the range 0 to 360 and rounds down: -90 gives 270, step 6, TOP_BOTTOM; 100
    // gives step 2, BOTTOM_TOP.
    val step = (((angle % 360) + 360) % 360 / 45).toInt()
    return listOf(
        GradientDrawable.Orientation.LEFT_RIGHT,
        GradientDrawable.Orientation.BL_TR,
        GradientDrawable.Orientation.BOTTOM_TOP,
        GradientDrawable.Orientation.BR_TL,
        GradientDrawable.Orientation.RIGHT_LEFT,
        GradientDrawable.Orientation.TR_BL,
        GradientDrawable.Orientation.TOP_BOTTOM,
        GradientDrawable.Orientation.TL_BR,
    )[step]
}
