/*
 * Checks the discharge analysis twice: once as DischargeActivity started from a main-screen
 * button, and once as MainActivity's second tab. Both runs read stored samples whose figures are
 * worked out in assertCards. battery() must run before a screen is built, since it sets the
 * status, stops live sampling and rewrites the sample table. Calling it again later swaps the data
 * under an open screen, which shows the new data only after its next refresh, so the checks wait
 * with until().
 */
package com.lansadex.module_battery

import android.os.BatteryManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lansadex.baseproject.TestBattery
import com.lansadex.module_battery.room.BatteryRepository
import com.lansadex.module_battery.room.CurrentBatteryData
import com.lansadex.module_battery.ui.discharge.DischargeActivity
import com.lansadex.module_battery.ui.discharge.DischargeFragment
import com.lansadex.module_battery.utils.ChargingUtils
import com.lansadex.module_host.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 5: discharge analysis as DischargeActivity (from the 充电 tab) and as the 放电 tab. */
@RunWith(RobolectricTestRunner::class)
class DischargeTest {

    /**
     * Gives the battery in [status], stops the receiver's own sampling and stores a sample for each
     * of [screens], oldest first: a charging one, then discharging ones; on 300 mA, off 150 mA,
     * the fifth at 28.5 ℃, all at a full capacity of 3 000 000. By default the first is off, then
     * on, off, on, off.
     */
    private fun battery(status: Int, screens: List<Boolean> = listOf(false, true, false, true, false)) {
        TestBattery.give(status = status)
        ChargingUtils.stopCurrentBatteryListener()
        TestBattery.run(1)
        runBlocking {
            // Deleting every row older than Long.MAX_VALUE empties the table, so only the samples
            // written below are read.
            BatteryRepository.deleteExpiredData(Long.MAX_VALUE)
            val now = System.currentTimeMillis()
            // Stamps run from size seconds ago to one second ago, oldest first. Only index 0 is
            // charging, and a 28.5 sample exists only when at least five screens are given.
            screens.forEachIndexed { i, screenOn ->
                BatteryRepository.addCurrentBatteryData(
                    CurrentBatteryData(
                        now - (screens.size - i) * 1000L, if (screenOn) 300_000 else 150_000, 4000,
                        if (i == 4) 28.5 else 30.0, screenOn, 3_000_000, i == 0, 65
                    )
                )
            }
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun assertShows(view: View, vararg expected: String) {
        val shown = texts(view)
        // Order, repeats and extra texts are ignored; each expected string only has to appear
        // somewhere under the view.
        assertTrue("$shown has ${expected.toList()}", shown.containsAll(expected.toList()))
    }

    /** Clicks each header (header, body, arrow) and checks its body and arrow follow. */
    private fun toggle(sections: List<Triple<View, View, View>>, open: Boolean) {
        for ((header, body, arrow) in sections) {
            // Opening expects every body to start GONE and closing expects it VISIBLE, so a
            // section left in the other state by earlier steps fails here.
            assertEquals(if (open) View.GONE else View.VISIBLE, body.visibility)
            header.performClick()
            assertEquals(if (open) View.VISIBLE else View.GONE, body.visibility)
            assertEquals(if (open) 0f else -90f, arrow.rotation)
        }
        TestBattery.idle()
    }

    private fun until(seconds: Int = 15, done: () -> Boolean) {
        // Stops as soon as done() holds and otherwise takes one TestBattery.run(1) step per try.
        // It never fails by itself, so the assertion after each call reports a timeout.
        repeat(seconds) { if (done()) return; TestBattery.run(1) }
    }

    /**
     * Speed, usage (only after the last charging sample, each screen state from its own samples),
     * average (rate times time used) and estimate from the samples above.
     */
    private fun assertCards(speed: View, usage: View, average: View, guess: View) {
        // A rate is current over full capacity. 300 000 of 3 000 000 is 10 %/h and 150 000 gives 5
        // %/h. 210 000 is the mean of all five samples, the charging one included, which gives 7
        // %/h.
        assertShows(speed, "10.00%/小时", "300.00mA", "5.00%/小时", "150.00mA", "7.00%/小时", "210.00mA")
        assertEquals(listOf("0小时2分钟", "0小时2分钟"), texts(usage).filter { it.endsWith("分钟") })
        assertShows(usage, "20mA", "10.0mA")
        // Unlike usage, the average also counts the charging sample. Screen-off therefore has
        // three samples to screen-on's two, matching the 3 and 2 minutes and their 5-minute sum.
        assertShows(average, "10.00%/小时", "0小时2分钟", "5.00%/小时", "0小时3分钟", "0小时5分钟")
        assertShows(average, "耗电${10f * (2 / 60f)}%", "耗电${5f * (3 / 60f)}%", "耗电${10f * (2 / 60f) + 5f * (3 / 60f)}%")
        // 10 h and 20 h equal 100 % over the 10 and 5 %/h rates. The total of 15 h is the mean of
        // those two estimates, shown beside 7.5 %/h, the mean of the two rates.
        assertShows(guess, "预计使用:10小时0分钟", "预计使用:20小时0分钟", "预计使用:15小时0分钟", "7.5%/小时")
    }

    private fun estimates(guess: View) = texts(guess).filter { it.startsWith("预计使用") }

    /**
     * No screen-on sample at all, and none after the last charge: the screen-off figures still
     * show, and the total estimate is the screen-off one alone.
     */
    private fun assertOnlyScreenOff(usage: View, guess: View) {
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, listOf(false, false, false))
        val expected = listOf("预计使用:0小时0分钟", "预计使用:20小时0分钟", "预计使用:20小时0分钟")
        // The screen keeps its old figures until its next refresh, so this waits for the new
        // estimates before asserting.
        until { estimates(guess) == expected }
        assertEquals(expected, estimates(guess))
        assertEquals(listOf("0小时0分钟", "0小时2分钟"), texts(usage).filter { it.endsWith("分钟") })
        assertShows(usage, "0mA", "10.0mA")
    }

    @Test
    fun activityFromChargeTabShowsCardsAndFolds() {
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.iv7_discharge)!!.performClick()
        // The button only starts an activity, so its intent is taken from the shadow and launched
        // by hand to run the discharge screen.
        val intent = shadowOf(main).nextStartedActivity
        val b = Robolectric.buildActivity(DischargeActivity::class.java, intent).setup().get().binding
        val sections = listOf(
            Triple(b.layoutSpeed, b.rvSpeed, b.iv5), Triple(b.layoutUsage, b.rvUsage, b.iv4),
            Triple(b.layoutAverage, b.rvAverage, b.iv2), Triple(b.layoutGuess, b.rvGuess, b.iv3),
            Triple(b.layoutCpu1, b.layoutCpu2, b.iv6Cpu),
        )
        toggle(sections, open = true)
        until { texts(b.rvGuess).contains("预计使用:15小时0分钟") && texts(b.tv2Cpu).contains("28.5℃") }
        assertCards(b.rvSpeed, b.rvUsage, b.rvAverage, b.rvGuess)
        assertShows(b.tv2Cpu, "电池温度", "28.5℃")
        assertOnlyScreenOff(b.rvUsage, b.rvGuess)
        toggle(sections, open = false)
    }

    @Test
    fun dischargeTabWaitsWhileChargingThenShowsCards() {
        battery(BatteryManager.BATTERY_STATUS_CHARGING)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab 1 is where the single DischargeFragment is found; the run step lets it be created
        // before the lookup.
        main.binding.viewPager.setCurrentItem(1, false)
        TestBattery.run(1)
        val b = main.supportFragmentManager.fragments.filterIsInstance<DischargeFragment>().single().binding
        val sections = listOf(
            Triple(b.layoutSpeed, b.rvSpeed, b.iv5), Triple(b.layoutUsage, b.rvUsage, b.iv4),
            Triple(b.layoutAverage, b.rvAverage, b.iv2), Triple(b.layoutGuess, b.rvGuess, b.iv3),
            Triple(b.layoutCpu1, b.layoutCpu2, b.iv6Cpu),
        )
        toggle(sections, open = true)
        // While charging, a whole 5 s round passes and the cards stay empty.
        TestBattery.run(6)
        // The samples are already stored, so the placeholder shows only because the status is
        // charging.
        for (list in listOf(b.rvSpeed, b.rvUsage, b.rvAverage, b.rvGuess)) assertShows(list, "暂无放电数据")

        battery(BatteryManager.BATTERY_STATUS_DISCHARGING)
        until { texts(b.rvGuess).contains("预计使用:15小时0分钟") && texts(b.rvSpeed).contains("7.00%/小时") }
        assertCards(b.rvSpeed, b.rvUsage, b.rvAverage, b.rvGuess)
        assertOnlyScreenOff(b.rvUsage, b.rvGuess)
        toggle(sections, open = false)
    }
}
