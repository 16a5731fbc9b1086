/*
 * Draws a circular progress ring: a background circle, plus an arc whose sweep is current/max of a
 * full turn, with an optional bitmap thumb at the top starting point and at the arc's end.
 * initAttrs reads colors, width, thumb image, thumb visibility and direction from XML attributes.
 * The stroke paints are built lazily on first use, so they take whatever color and width those
 * fields hold at that moment. Writing current triggers a redraw. updateProgress either writes
 * current directly or runs a linear ValueAnimator from the present value, and each animation frame
 * writes current again.
 */
package com.lansadex.module_battery

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.lansadex.lib_base.recycler.dp2px
import com.lansadex.lib_base.utils.ValueAnimatorUtil

import kotlin.math.cos
import kotlin.math.sin

/**
 * 描述: 自定义圆形进度条组件
 * 支持自定义进度、滑块图片、进度动画及绘制方向，可绘制起点与终点滑块图标
 */

class MyProgressView : View {
    
    // 当前进度
    var current = 0f
        set(value) {
            // The value is stored before invalidate, so the queued redraw reads the new progress;
            // every animator frame passes through here, which is what makes the ring move.
            field = value
            
            // 进度发生变化时进行重绘
            this.invalidate()
        }
    
    // 滑块图片
    private var thumbBitmap: Bitmap? = null
    
    // 进度动画
    private var valueAnimator: ValueAnimator? = null
    
    // 滑块大小（单位：像素）
    private var thumbSize = 10f
    
    // 进度条颜色
    internal var progressColor = Color.parseColor("#FFFFE500")
    
    // 进度条背景颜色
    internal var progressBackgroundColor = Color.GRAY
    
    // 进度条宽度（单位：像素）
    internal var progressWidth = dp2px(this.context, 8f)
    
    // 是否在起点显示滑块
    private var showThumbAtStart = true
    
    // 是否在终点显示滑块
    private var showThumbAtEnd = true
    
    // 图片画笔
    private val imgPaint by lazy {
        Paint().apply {
            this.isAntiAlias = true
        }
    }
    
    // 进度画笔（延迟创建，以便使用自定义属性中的颜色与宽度）
    private val proPaint by lazy {
        // This block reads progressColor and progressWidth only on first access, normally the
        // first onDraw; assigning those internal fields later leaves this paint unchanged.
        Paint().apply {
            this.isAntiAlias = true
            
            this.style = Paint.Style.STROKE
            
            color = progressColor
            
            this.strokeWidth = progressWidth
        }
    }
    
    // 背景画笔（延迟创建，以便使用自定义属性中的颜色与宽度）
    private val bgPaint by lazy {
        Paint().apply {
            this.isAntiAlias = true
            
            this.style = Paint.Style.STROKE
            
            color = progressBackgroundColor
            
            this.strokeWidth = progressWidth
        }
    }
    
    // 绘图路径
    private val path by lazy { Path() }
    
    // 进度最大值
    private var max = 100f
    
    // 是否顺时针绘制
    private var isClockwise = true
    
    // 动画时长
    private var animationDuration = 2000L
    
    /**
     * No attribute set is read here, so initAttrs never runs and the field defaults apply,
     * including having no thumb bitmap.
     */
    constructor(context: Context) : super(context)
    
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.initAttrs(attrs)
    }
    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.initAttrs(attrs)
    }
    
    /**
     * Neither this setter nor setMax calls invalidate; the new direction or maximum appears on the
     * next redraw, for example the next change to current.
     */
    fun setClockwise(clockwise: Boolean) {
        isClockwise = clockwise
    }
    
    fun setMax(max: Float) {
        this.max = max
    }
    
    /**
     * 初始化自定义属性
     */
    private fun initAttrs(attrs: AttributeSet?) {
        // The thumb size read just below falls back to 10 when the attribute is absent, because no
        // bitmap has been decoded yet at that point. The typed array is returned to the system by
        // recycle at the end.
        val typedArray = this.context.obtainStyledAttributes(
            attrs,
            R.styleable.MyProgressView
        )
        // 初始进度
        this.current = typedArray.getDimension(
            R.styleable.MyProgressView_mpv_current,
            0f
        )
        
        // 滑块尺寸（默认与图片宽度一致）
        this.thumbSize = typedArray.getDimension(
            R.styleable.MyProgressView_mpv_thumbSize,
            this.thumbBitmap?.width?.toFloat() ?: 10f
        )
        
        // 获取滑块图片资源ID
        val resourceId = typedArray.getResourceId(R.styleable.MyProgressView_mpv_thumb, -1)
        // -1 is the fallback passed to getResourceId, so this branch runs only when a thumb
        // drawable was given.
        if (resourceId != -1) {
            thumbBitmap = BitmapFactory.decodeResource(
                this.resources,
                resourceId
            )
            
            // 滑块尺寸（默认与图片宽度一致）
            this.thumbSize = typedArray.getDimension(
                R.styleable.MyProgressView_mpv_thumbSize,
                this.thumbBitmap?.width?.toFloat() ?: 10f
            )
            
            // The bitmap is scaled to a thumbSize square, so onDraw can centre it by offsetting
            // half of thumbSize on each axis; if decoding returned null, the thumb stays null and
            // no thumb is drawn.
            this.thumbBitmap = this.thumbBitmap?.let {
                Bitmap.createScaledBitmap(
                    // 设置滑块图片大小
                    it,
                    this.thumbSize.toInt(),
                    this.thumbSize.toInt(),
                    true
                )
            }
        
        } else this.thumbBitmap = null
        
        // 进度条颜色
        progressColor = typedArray.getColor(
            R.styleable.MyProgressView_mpv_progressColor,
            progressColor
        )
        progressBackgroundColor = typedArray.getColor(
            R.styleable.MyProgressView_mpv_progressBackgroundColor,
            progressBackgroundColor
        )
        
        // 进度条宽度
        progressWidth = typedArray.getDimension(
            R.styleable.MyProgressView_mpv_progressWidth,
            progressWidth
        )
        
        // 是否在起点显示滑块
        this.showThumbAtStart = typedArray.getBoolean(
            R.styleable.MyProgressView_mpv_showThumbAtStart,
            showThumbAtStart
        )
        
        // 是否在终点显示滑块
        this.showThumbAtEnd = typedArray.getBoolean(
            R.styleable.MyProgressView_mpv_showThumbAtEnd,
            showThumbAtEnd
        )
        
        // 是否顺时针
        this.isClockwise = typedArray.getBoolean(
            R.styleable.MyProgressView_mpv_isClockwise,
            isClockwise
        )
        typedArray.recycle()
    }
    
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        // 中心点坐标（居中显示）
        val centerX = (this.width / 2).toFloat()
        // Integer division happens before the conversion to float, so a 101 px width gives a
        // centerX of 50.
        val centerY = (this.height / 2).toFloat()
        
        // 滑块大小的一半
        val halfThumbSize = this.thumbSize / 2
        
        // 圆弧半径（扣除滑块宽度）
        val r = minOf(centerX, centerY) - if (this.thumbSize > progressWidth) {
            this.thumbSize / 2
        } else progressWidth / 2
        
        // The radius is inset by half of the larger of thumb size and stroke width, so neither
        // leaves the view; a 200x100 view with thumbSize 30 and progressWidth 24 gives r = 50 - 15
        // = 35.
        this.path.reset()
        this.path.addArc(
            // 左，上，右，下
            centerX - r,
            centerY - r,
            centerX + r,
            centerY + r,
            0f,
            360f
        )
        
        // 绘制整个圆
        canvas.drawPath(
            this.path,
            bgPaint
        )
        
        this.path.reset()
        // Both directions start at the top (-90° and 270° are the same point); with max 100 and
        // current 25, the sweep is 90° clockwise or -90° counterclockwise.
        this.path.addArc(
            // 左，上，右，下
            centerX - r,
            centerY - r,
            centerX + r,
            centerY + r,
            if (this.isClockwise) -90f else 270f,
            if (this.isClockwise) 360f / this.max * this.current
            else -360f / this.max * this.current
        )
        
        // 绘制进度条
        canvas.drawPath(
            this.path,
            proPaint
        )
        
        // 绘制起点滑块
        if (this.showThumbAtStart) {
            // The elvis return exits onDraw itself, so without a bitmap the end thumb is skipped
            // as well.
            canvas.drawBitmap(
                this.thumbBitmap ?: return,
                centerX - halfThumbSize,
                // 滑块中心落在圆弧顶点上
                centerY - r - halfThumbSize,
                this.imgPaint
            )
        }
        
        if (this.showThumbAtEnd) {
            // 绘制终点滑块
            // 计算角度
            val degree = if (this.isClockwise) {
                // This is the arc's end angle: with max 100 and current 25, clockwise gives 0°
                // (right-hand point) and counterclockwise gives 180° (left-hand point).
                360f / this.max * this.current - 90
            } else 270f - 360f / this.max * this.current
            
            // 计算滑块左上角坐标
            val thumbLeft = centerX + r * cos(Math.toRadians(degree.toDouble())) - thumbSize / 2
            // Canvas y grows downward, so sin of a positive angle moves the point down, matching
            // the clockwise sweep of addArc.
            val thumbTop = centerY + r * sin(Math.toRadians(degree.toDouble())) - thumbSize / 2
            
            // 绘制滑块
            canvas.drawBitmap(
                this.thumbBitmap ?: return,
                thumbLeft.toFloat(),
                thumbTop.toFloat(),
                this.imgPaint
            )
        }
    }
    
    /**
     * 更新进度（支持动画）
     * @param newProgress 新进度（0-max）
     * @param animate 是否启用进度动画（true-动画，false-直接设置）
     */
    fun updateProgress(newProgress: Float, animate: Boolean = false) {
        // Cancelling first stops an older animator from writing current alongside the new one; the
        // new one starts from wherever current is now, even midway through an earlier run.
        if (animate) {
            // 取消动画
            this.valueAnimator?.cancel()
            
            // 进度动画
            this.valueAnimator = createProgressAnim(newProgress)
            
            // 启动动画
            this.valueAnimator?.start()
        } else this.current = newProgress
    }
    
    /**
     * 创建进度动画
     * @param progress 结束时的进度
     * @param animationDuration 动画时长
     */
    private fun createProgressAnim(
        progress: Float,
        animationDuration: Long = this.animationDuration,
    ): ValueAnimator {
        ValueAnimatorUtil.resetDurationScaleIfDisable()
        // Animating from current rather than from zero lets repeated calls continue smoothly from
        // the value already shown.
        return ValueAnimator.ofFloat(this.current, progress).apply {
            this.duration = animationDuration
            
            this.interpolator = LinearInterpolator()
            
            // The value is cast to Float because the animator was built with ofFloat; the
            // assignment goes through the current setter, so each frame redraws the view.
            this.addUpdateListener { this@MyProgressView.current = it.animatedValue as Float }
            
            this.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                
                override fun onAnimationEnd(animation: Animator) {
                    // The field still points at this animator unless a later updateProgress
                    // replaced it, in which case the newer animator is the one cancelled.
                    this@MyProgressView.valueAnimator?.cancel()
                }
                
                override fun onAnimationCancel(animation: Animator) = Unit
                
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }
    }
}
