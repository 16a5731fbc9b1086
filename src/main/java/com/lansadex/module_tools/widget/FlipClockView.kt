/*
 * The digits come from Calendar at every draw rather than from stored state, so any invalidate
 * shows the current time. Card width, height and gap are all derived from the paint's text size in
 * both measuring and drawing, so a change of text size must request a new layout. A runnable
 * started on attach invalidates and then re-posts itself to the next whole minute of the system
 * clock. Detaching removes it, so no callbacks stay queued on a detached view.
 */
package com.lansadex.module_tools.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import java.util.Calendar

/**
 * Shows the time as HH:mm on two cards (hours, minutes). Each card's upper half is painted with the
 * top drawable and its lower half with the bottom drawable; it redraws at each minute boundary
 * while attached.
 */
class FlipClockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private var topDrawable: Drawable? = null
    private var bottomDrawable: Drawable? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }

    /**
     * The delay is the time left until the next multiple of 60 000 ms of System.currentTimeMillis.
     * For example, at a remainder of 45 300 ms it waits 14 700 ms, so redraws land just after each
     * minute turns.
     */
    private val tick = object : Runnable {
        override fun run() {
            invalidate()
            postDelayed(this, 60_000L - System.currentTimeMillis() % 60_000L)
        }
    }

    init {
        // Properties initialise in declaration order, so paint exists before this block runs.
        // Going through setTextSize turns the 72 sp default into pixels with the display metrics.
        setTextSize(72F)
    }

    fun setTopDrawable(drawable: Drawable) {
        topDrawable = drawable
        invalidate()
    }

    fun setBottomDrawable(drawable: Drawable) {
        bottomDrawable = drawable
        invalidate()
    }

    fun setTextColor(color: Int) {
        paint.color = color
        invalidate()
    }

    /** The digits' size in sp, as TextView.setTextSize. */
    fun setTextSize(size: Float) {
        paint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, size, resources.displayMetrics
        )
        requestLayout()
        invalidate()
    }

    /**
     * These are getters, recomputed on each use, so they follow setTextSize. At a text size of 100
     * px a card is 140 px high with a 30 px gap, and 1.3 times as wide as the measured text "00".
     */
    private val cardWidth get() = paint.measureText("00") * 1.3F
    private val cardHeight get() = paint.textSize * 1.4F
    private val cardGap get() = paint.textSize * 0.3F

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The desired size is two cards plus one gap plus padding. resolveSize lets an EXACTLY
        // spec, or a smaller AT_MOST spec, override it.
        val width = (cardWidth * 2 + cardGap).toInt() + paddingLeft + paddingRight
        val height = cardHeight.toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val now = Calendar.getInstance()
        val texts = listOf(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE))
        texts.forEachIndexed { index, value ->
            val left = paddingLeft + index * (cardWidth + cardGap)
            val top = paddingTop.toFloat()
            val middle = top + cardHeight / 2
            // A thin gap between the two halves, as on a flip card.
            val line = paint.textSize / 40
            topDrawable?.run {
                setBounds(left.toInt(), top.toInt(), (left + cardWidth).toInt(), (middle - line).toInt())
                draw(canvas)
            }
            bottomDrawable?.run {
                setBounds(left.toInt(), (middle + line).toInt(), (left + cardWidth).toInt(), (top + cardHeight).toInt())
                draw(canvas)
            }
            // Ascent is negative, so subtracting half of (descent + ascent) centres the glyphs on
            // the split. With ascent -93 and descent 24, the baseline sits 34.5 px below the
            // middle.
            val baseline = middle - (paint.descent() + paint.ascent()) / 2
            // "%02d" pads single digits, so 7 shows as 07. The hour comes from HOUR_OF_DAY, so it
            // runs from 00 to 23.
            canvas.drawText("%02d".format(value), left + cardWidth / 2, baseline, paint)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing any queued tick first keeps a repeated attach from leaving two chains of ticks
        // running.
        removeCallbacks(tick)
        tick.run()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
