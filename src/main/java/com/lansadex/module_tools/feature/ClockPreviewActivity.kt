/*
 * Shows a full-screen flip clock with two back buttons that slide away on their own. initView
 * styles the clock from the color fields, records the buttons' starting positions and posts
 * hideBackButtons to the main-thread handler for 2 s later. Tapping the clock area toggles both
 * buttons together and restarts the 2 s timer when they reappear. Either button finishes the
 * activity.
 */
package com.lansadex.module_tools.feature

import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.graphics.toColorInt
import androidx.lifecycle.lifecycleScope
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.invisible
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.widget.ShapeDrawable
import com.lansadex.module_tools.databinding.ToolsActivityClockFullBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ClockPreviewActivity : BaseActivity<BaseViewModel, ToolsActivityClockFullBinding>(
    ToolsActivityClockFullBinding::inflate
) {

    /**
     * Drawable alpha on the 0–255 scale; 255 keeps both clock halves fully opaque.
     */
    private var alpha = 255

    private var clockColor = "#333333".toColorInt()

    private var textColor = "#FFFFFF".toColorInt()

    private var backgroundColor = "#161616".toColorInt()

    /**
     * Captured once in initView from the views' x and y, then used as the translation start of
     * each hide and the end of each show.
     */
    private var ivOriginalX: Float = 0F
    private var sbOriginalY: Float = 0F

    private val handler = Handler(Looper.getMainLooper())
    private val hideBackButtons = Runnable {
        hideSbBackButton()
        hideIvBackButton()
    }

    override fun initView() {
        changeBarState { fullScreen(true) }
        initClock()
        sbOriginalY = binding.sbBack.y
        ivOriginalX = binding.ivBack.x
        handler.postDelayed(hideBackButtons, 2000L)

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.sbBack.setOnClickListener {
            finish()
        }

        binding.clockLayout.setOnClickListener {
            // Clearing any pending hide first stops an earlier 2 s timer from hiding the buttons
            // right after they are shown again.
            if (handler.hasMessages(0)) {
                handler.removeCallbacks(hideBackButtons)
            }
            // Only ivBack's visibility decides the branch, because the shown code always shows and
            // hides both buttons together.
            if (binding.ivBack.visibility == View.INVISIBLE) {
                showSbBackButton()
                showIvBackButton()
                handler.postDelayed(hideBackButtons, 2000)
            } else {
                hideIvBackButton()
                hideSbBackButton()
            }
        }

        val nowMillis = System.currentTimeMillis()
        // Both parts format the same nowMillis, so the date and weekday come from one instant.
        // They are set once and do not update while the screen is open.
        binding.sbDate.text = "${DateTimeUtils.toDateTime(nowMillis, "yyyy年MM月dd日")} ${DateTimeUtils.toDateTime(nowMillis, "EEE")}"
    }

    override fun onDestroy() {
        super.onDestroy()
        // A hide still pending would otherwise keep this activity and animate its views.
        handler.removeCallbacks(hideBackButtons)
    }

    private fun initClock() {
        binding.clock.setTextColor(textColor)

        binding.clock.setTopDrawable(
            ShapeDrawable(clockColor)
                .setCornerRadius(leftTop = 10F)
                .apply {
                    setAlpha(alpha)
                })

        binding.clock.setBottomDrawable(
            ShapeDrawable(clockColor).setCornerRadius(
                rightBottom = 10F
            ).apply {
                setAlpha(alpha)
            })

        binding.clock.setTextSize(72F)

        binding.clockLayout.background = ShapeDrawable(backgroundColor)


    }

    private fun hideIvBackButton() {
        val animator = ObjectAnimator.ofFloat(
            binding.ivBack, // 要移动的 View
            "translationX", // 动画属性（水平平移）
            ivOriginalX, // 起始值：当前 X 坐标
            -100f // 结束值：移出屏幕左侧（隐藏）
        )
        animator.duration = 500
        animator.start()

        // Waiting the same 500 ms as the animation keeps the view visible until it has finished
        // sliding to -100; only then is it made invisible.
        lifecycleScope.launch {
            delay(500)
            binding.ivBack.invisible()
        }

    }


    private fun showIvBackButton() {
        val animator = ObjectAnimator.ofFloat(
            binding.ivBack, // 要移动的 View
            "translationX", // 动画属性（水平平移）
            -100f, // 起始值：屏幕左侧隐藏位置
            ivOriginalX // 结束值：原始 X 坐标（显示）
        )
        animator.duration = 500
        animator.start()

        // The view is made visible right away so the slide in from -100 can be seen.
        binding.ivBack.show()

    }

    private fun hideSbBackButton() {
        val animator = ObjectAnimator.ofFloat(
            binding.sbBack, // 要移动的 View
            "translationY", // 动画属性（垂直平移）
            sbOriginalY, // 起始值：当前 Y 坐标
            300F // 结束值：移出控件底部（隐藏）
        )
        animator.duration = 500
        animator.start()

        lifecycleScope.launch {
            delay(500)
            binding.sbBack.invisible()
        }

    }


    /**
     * Mirrors showIvBackButton on the vertical axis: sbBack slides up from 300 back to sbOriginalY
     * over 500 ms.
     */
    private fun showSbBackButton() {
        val animator = ObjectAnimator.ofFloat(
            binding.sbBack, // 要移动的 View
            "translationY", // 动画属性（垂直平移）
            300F, // 起始值：底部隐藏位置
            sbOriginalY // 结束值：原始 Y 坐标（显示）
        )
        animator.duration = 500
        animator.start()

        binding.sbBack.show()

    }

}
