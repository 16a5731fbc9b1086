/*
 * An AppCompatImageView with the two-argument constructor that layouts use, adding no behaviour of
 * its own.
 */
package com.lansadex.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ShapeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs)
