/*
 * Robolectric test for ClockPreviewActivity, launched from a launcher intent. Its clock view must
 * draw the current hour and minute, and the screen must show today's date. Its two back buttons
 * must slide away after a delay, flip on each tap of the clock layout, and close the screen when
 * clicked.
 */
package com.lansadex.module_tools.feature

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class ClockTest {

    private fun start(): ClockPreviewActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), ClockPreviewActivity::class.java.name)
        return Robolectric.buildActivity(ClockPreviewActivity::class.java, intent).setup().get()
    }

    /**
     * idleFor moves the main looper's clock forward and runs every message and animation frame
     * that falls due.
     */
    private fun pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun clockShowsTimeAndDateAndItsBackButtonsHideShowAndClose() {
        val before = LocalDateTime.now()
        val clock = start()
        val drawn = mutableListOf<String>()
        // A bare Canvas subclass records each string passed to drawText; the view's other drawing
        // calls go to the base Canvas.
        clock.binding.clock.draw(object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                drawn += text
            }
        })
        val after = LocalDateTime.now()
        val weekdays = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
        // Times taken before and after the draw let a minute change during the test still match;
        // the clock must draw hour and minute as two zero-padded strings, such as 09 and 05, and
        // no other text.
        val times = listOf(before, after).map { listOf("%02d".format(it.hour), "%02d".format(it.minute)) }
        // DayOfWeek runs from 1 for Monday, so value minus 1 indexes the weekday list.
        val dates = listOf(before, after).map {
            "%d年%02d月%02d日 %s".format(it.year, it.monthValue, it.dayOfMonth, weekdays[it.dayOfWeek.value - 1])
        }
        assertTrue("$drawn", drawn in times)
        assertTrue(clock.binding.sbDate.text.toString() in dates)

        with(clock.binding) {
            fun state() = listOf(ivBack.visibility, sbBack.visibility, ivBack.translationX, sbBack.translationY)
            val shownState = listOf(View.VISIBLE, View.VISIBLE, 0f, 0f)
            val hiddenState = listOf(View.INVISIBLE, View.INVISIBLE, -100f, 300f)
            // Still shown at 1.5 s and hidden by 2.6 s, so the automatic hide lands between the
            // two.
            pass(1500)
            assertEquals(shownState, state())
            pass(1100)
            assertEquals(hiddenState, state())
            // Each tap on the clock flips the buttons, and 600 ms is enough for either slide to
            // finish.
            clockLayout.performClick()
            pass(600)
            assertEquals(shownState, state())
            clockLayout.performClick()
            pass(600)
            assertEquals(hiddenState, state())
            // Shown again by a tap, they slide away once more after two seconds.
            clockLayout.performClick()
            pass(1500)
            assertEquals(shownState, state())
            pass(1100)
            assertEquals(hiddenState, state())
            ivBack.performClick()
            assertTrue(clock.isFinishing)
        }
        // A second screen checks the other back button, since the first is already finishing.
        val second = start()
        second.binding.sbBack.performClick()
        assertTrue(second.isFinishing)
    }
}
