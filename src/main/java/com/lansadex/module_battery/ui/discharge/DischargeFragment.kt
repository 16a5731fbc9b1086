/*
 * Shows battery discharge statistics and the app's CPU load in five collapsible sections. Each
 * onResume starts two coroutine loops, kept in the jobs map, and onPause cancels them. One loop
 * refreshes CPU usage and the latest stored temperature every 5 seconds. The other loop runs every
 * 5 seconds too, but only while not charging: it reads all stored battery samples from
 * BatteryRepository and turns them into four card lists. The rate strings built in onResume go to
 * the update methods, which parse them back to floats and give finished card lists to the adapters
 * inside withMain.
 */
package com.lansadex.module_battery.ui.discharge

import android.os.Build
import android.util.Log
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.round
import com.lansadex.lib_base.recycler.showOrHide
import com.lansadex.module_battery.R
import com.lansadex.module_battery.databinding.FragmentDischargeBinding
import com.lansadex.module_battery.room.BatteryRepository
import com.lansadex.module_battery.room.CurrentBatteryData
import com.lansadex.module_battery.utils.BatteryUtils
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.RandomAccessFile
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Uses the plain BaseViewModel. All data is read here from BatteryRepository, BatteryUtils and
 * system files.
 */
class DischargeFragment :
    BaseFragment<BaseViewModel, FragmentDischargeBinding>(FragmentDischargeBinding::inflate) {
    /**
     * One adapter per collapsible list, each created lazily on first use in initView. Each shows
     * item_discharge_card_empty while it holds no cards.
     */
    private val speedAdapter by lazy {
        DischargeCardAdapter().apply {
            setEmptyView(R.layout.item_discharge_card_empty)
        }
    }

    private val averageAdapter by lazy {
        DischargeCardAdapter().apply {
            setEmptyView(R.layout.item_discharge_card_empty)
        }
    }

    private val usageAdapter by lazy {
        DischargeCardAdapter().apply {
            setEmptyView(R.layout.item_discharge_card_empty)
        }
    }

    private val guessAdapter by lazy {
        DischargeCardAdapter().apply {
            setEmptyView(R.layout.item_discharge_card_empty)
        }
    }

    /**
     * Totals from the previous procfs read. Both stay null until the first read before Android O,
     * which only stores them and reports 0.
     */
    private var mLastCpuTime: Long? = null
    private var mLastAppCpuTime: Long? = null
    /**
     * Opened on first use by getCpuUsageForLowerVersion and closed in onDestroy.
     */
    private var mProcStatFile: RandomAccessFile? = null
    private var mAppStatFile: RandomAccessFile? = null

    override fun initView() {
        setTopView(binding.tvTitle)
        binding.tv1Cpu.setCenterTopTextIsBold(true)
        binding.tv2Cpu.setCenterTopTextIsBold(true)
        binding.tv1Cpu.setCenterBottomTextIsBold(true)
        binding.tv2Cpu.setCenterBottomTextIsBold(true)
        binding.rvAverage.adapter = averageAdapter
        binding.rvUsage.adapter = usageAdapter
        binding.rvSpeed.adapter = speedAdapter
        binding.rvGuess.adapter = guessAdapter
        // A header click flips its own selected state. That state then shows or hides the matching
        // list and turns the arrow to 0° when open or -90° when closed. The headers below follow
        // the same pattern; the CPU header toggles layoutCpu2 instead of a list.
        binding.layoutAverage.setOnClickListener {
            it.isSelected = !it.isSelected
            binding.rvAverage.showOrHide(it.isSelected)
            binding.iv2.rotation = if (it.isSelected) 0f else -90f
        }
        binding.layoutGuess.setOnClickListener {
            it.isSelected = !it.isSelected
            binding.rvGuess.showOrHide(it.isSelected)
            binding.iv3.rotation = if (it.isSelected) 0f else -90f
        }
        binding.layoutUsage.setOnClickListener {
            it.isSelected = !it.isSelected
            binding.rvUsage.showOrHide(it.isSelected)
            binding.iv4.rotation = if (it.isSelected) 0f else -90f
        }
        binding.layoutSpeed.setOnClickListener {
            it.isSelected = !it.isSelected
            binding.rvSpeed.showOrHide(it.isSelected)
            binding.iv5.rotation = if (it.isSelected) 0f else -90f
        }
        binding.layoutCpu1.setOnClickListener {
            it.isSelected = !it.isSelected
            binding.layoutCpu2.showOrHide(it.isSelected)
            binding.iv6Cpu.rotation = if (it.isSelected) 0f else -90f
        }
    }

    /**
     * Running loops keyed by name, so onPause can cancel the two started in onResume. A later
     * onResume puts new jobs under the same keys.
     */
    private val jobs = mutableMapOf<String, Job>()
    override fun onResume() {
        super.onResume()
        // The loop ends when onPause cancels the job. delay sits outside the try, so the
        // cancellation it throws is not swallowed by the Throwable handler, and isActive stops any
        // further pass.
        jobs["cpu使用情况"] = launchIO {
            while (this.isActive) {
                try {
                    val cpu = getCpuUsage()
                    val recent = BatteryRepository.getRecentCurrentBattery(1)
                    withMain {
                        binding.tv1Cpu.setCenterBottomString(
                            "${cpu}%"
                        )
                        // The temperature shown is the one on the record from
                        // getRecentCurrentBattery(1), not a thermal file. The text stays unchanged
                        // when no record exists.
                        if (recent.isNotEmpty()) binding.tv2Cpu.setCenterBottomString("${recent[0].temperature}℃")
                    }
                } catch (e: Throwable) {
                    Log.e("测试", e.message, e)
                }
                delay(5 * 1000L)
            }
        }
        jobs["放电速度"] = launchIO {
            while (this.isActive) {
                try {
                    // While charging nothing is recomputed, so every card keeps its last values
                    // until charging stops.
                    if (!BatteryUtils.isCharging()) {
                        val data = BatteryRepository.getCurrentBatteryData()
                        //屏幕亮灭
                        val screenOnData = data.filter { it.screenOn }
                        val screenOffData = data.filter { !it.screenOn }
                        // Time comes from the sample count, with each sample counted as one
                        // minute: 135 screen-on samples give 2 hours 15 minutes.
                        val screenOnHour = abs(screenOnData.size / 60)
                        val screenOnMinuter = abs(screenOnData.size % 60)
                        val screenOffHour = abs(screenOffData.size / 60)
                        val screenOffMinuter = abs(screenOffData.size % 60)
                        //放电百分比
                        val percent = abs(
                            (abs(data.map { it.current }
                                .average()) / abs(data.map { it.capacity }.average())) * 100
                        ).round(2)
                        // The overall percent above and the two group rates divide the mean
                        // current magnitude by the mean capacity magnitude, multiply by 100 and
                        // round with round(2). A mean current of 200 over a mean capacity of 4000
                        // gives 5, shown as %/hour. An empty group averages to NaN.
                        val screenOnCurrent = abs(screenOnData.map { it.current }.average())
                        //屏幕亮时放电百分比
                        val screenOnPercent = abs(
                            ((screenOnCurrent) / abs(screenOnData.map { it.capacity }
                                .average())) * 100
                        ).round(2)
                        val screenOffCurrent = abs(-(screenOffData.map { it.current }.average()))
                        //屏幕熄灭时放电百分比
                        val screenOffPercent = abs(
                            ((screenOffCurrent) / abs(screenOffData.map { it.capacity }
                                .average())) * 100
                        ).round(2)
                        // Speed, usage, average and guess cards are all rebuilt from the same
                        // sample list on each pass. Only updateUsage narrows the list further, to
                        // samples after the last charging record.
                        updateSpeed(
                            screenOnPercent = screenOnPercent,
                            screenOnCurrent = screenOnCurrent,
                            screenOffPercent = screenOffPercent,
                            screenOffCurrent = screenOffCurrent,
                            percent = percent,
                            current = abs(data.map { it.current }.average())
                        )
                        updateUsage(data)
                        updateAverage(
                            screenOnPercent = screenOnPercent,
                            screenOnHour = screenOnHour,
                            screenOnMinuter = screenOnMinuter,
                            screenOffPercent = screenOffPercent,
                            screenOffHour = screenOffHour,
                            screenOffMinuter = screenOffMinuter,
                        )
                        updateGuess(screenOnPercent, screenOffPercent)
                    }
                } catch (e: Throwable) {
                    Log.e("测试", e.message, e)
                }
                delay(5 * 1000L)
            }
        }
        loadInformationFlowAd(binding.ad)
    }

    /**
     * Estimates use time as 100 divided by the hourly rate. A screen-on rate of 8 gives 12.5
     * hours, shown as 12 hours 30 minutes. A rate that is zero, negative or NaN shows 0 hours 0
     * minutes, because every use of onHour and offHour is guarded by a greater-than-zero check.
     */
    private suspend fun updateGuess(screenOnPercent: String, screenOffPercent: String) {
        //预估使用
        val onHour = abs(100 / screenOnPercent.toFloat())
        val onHourInt = if (screenOnPercent.toFloat() > 0) onHour.toInt() else 0
        val onMinuter =
            if (screenOnPercent.toFloat() > 0) ((onHour - onHourInt) * 60).roundToInt() else 0
        val offHour = abs(100 / screenOffPercent.toFloat())
        val offHourInt = if (screenOffPercent.toFloat() > 0) offHour.toInt() else 0
        val offMinuter =
            if (screenOffPercent.toFloat() > 0) ((offHour - offHourInt) * 60).roundToInt() else 0

        // The total averages the estimates of the positive rates: 12.5 h and 50 h give 31.25 h,
        // shown as 31 hours 15 minutes. A rate that is not positive or not a number is left out.
        val total =
            ((if (screenOnPercent.toFloat() > 0) onHour else 0f) + (if (screenOffPercent.toFloat() > 0) offHour else 0f)) /
                ((if (screenOnPercent.toFloat() > 0) 1 else 0) + (if (screenOffPercent.toFloat() > 0) 1 else 0)).coerceAtLeast(1)
        val totalInt =
            if (total > 0) total.toInt() else 0
        val totalMinuter =
            if (total > 0) ((total - totalInt) * 60).roundToInt() else 0
        val onCard = DischargeCardData(
            abs(screenOnPercent.toFloat().toInt()),
            0,
            "预计使用:" + onHourInt + "小时" + onMinuter + "分钟",
            "${screenOnPercent}%/小时"
        )
        val offCard = DischargeCardData(
            abs(screenOffPercent.toFloat().toInt()),
            1,
            "预计使用:" + abs(offHourInt) + "小时" + abs(offMinuter) + "分钟",
            "${screenOffPercent}%/小时"
        )
        // This card's rate text is the mean of the two rates, so 8 and 2 give 5.0 %/hour. Its time
        // text comes from total above, not from this mean.
        val totalCard = DischargeCardData(
            abs(((screenOffPercent.toFloat() + screenOnPercent.toFloat()) / 2).toInt()),
            2,
            "预计使用:" + totalInt + "小时" + totalMinuter + "分钟",
            "${abs(screenOffPercent.toFloat() + screenOnPercent.toFloat()) / 2}%/小时"
        )
        withMain { guessAdapter.setNewData(listOf(onCard, offCard, totalCard)) }
    }

    /**
     * Turns each hourly rate into an amount used over that group's time: a rate of 4 over 1 hour
     * 30 minutes gives 4 × 1.5 = 6.0. The third card adds the two rates, the two amounts, and the
     * hours and minutes each on their own.
     */
    private suspend fun updateAverage(
        screenOnPercent: String,
        screenOnHour: Int,
        screenOnMinuter: Int,
        screenOffPercent: String,
        screenOffHour: Int,
        screenOffMinuter: Int,
    ) {
        val onCard = DischargeCardData(
            abs(screenOnPercent.toFloat().toInt()),
            0,
            "${screenOnPercent}%/小时",
            "耗电${screenOnPercent.toFloat() * (screenOnHour + screenOnMinuter / 60f)}%",
            "${screenOnHour}小时${screenOnMinuter}分钟"
        )
        val offCard = DischargeCardData(
            abs(screenOffPercent.toFloat().toInt()),
            1,
            "${screenOffPercent}%/小时",
            "耗电${screenOffPercent.toFloat() * (screenOffHour + screenOffMinuter / 60f)}%",
            "${screenOffHour}小时${screenOffMinuter}分钟"
        )
        val totalCard = DischargeCardData(
            abs(screenOnPercent.toFloat().toInt()),
            2,
            "${screenOnPercent.toFloat() + screenOffPercent.toFloat()}%/小时",
            "耗电${(screenOffPercent.toFloat() * (screenOffHour + screenOffMinuter / 60f)) + (screenOnPercent.toFloat() * (screenOnHour + screenOnMinuter / 60f))}%",
            "${screenOffHour + screenOnHour}小时${screenOffMinuter + screenOnMinuter}分钟"
        )
        withMain { averageAdapter.setNewData(listOf(onCard, offCard, totalCard)) }
    }

    /**
     * Currents are divided by 1000 before the mA label is added. The screen-on and screen-off
     * cards round to two places, while the overall card calls round() with no argument.
     */
    private suspend fun updateSpeed(
        screenOnPercent: String,
        screenOnCurrent: Double,
        screenOffPercent: String,
        screenOffCurrent: Double,
        percent: String,
        current: Double,
    ) {
        val onCard = DischargeCardData(
            abs(screenOnPercent.toFloat().toInt()),
            0,
            "${screenOnPercent}%/小时",
            "${(screenOnCurrent / 1000).round(2)}mA",
        )
        val offCard = DischargeCardData(
            abs(screenOffPercent.toFloat().toInt()),
            1,
            "${screenOffPercent}%/小时",
            "${(screenOffCurrent / 1000).round(2)}mA",
        )
        val totalCard = DischargeCardData(
            abs(percent.toFloat().toInt()),
            3,
            "${percent}%/小时",
            "${(current / 1000).round()}mA",
        )
        withMain { speedAdapter.setNewData(listOf(onCard, offCard, totalCard)) }
    }

    /**
     * Only samples after the last charging record count. With no charging record, indexOfLast
     * gives -1, so the whole list is used. If the newest sample is charging, the range is empty
     * and both cards show zeros.
     */
    private suspend fun updateUsage(data: List<CurrentBatteryData>) {
        val lastChargingDataEndIndex =
            data.indexOfLast { it.isCharging } + 1
        val dischargeData =
            data.subList(lastChargingDataEndIndex, data.size)
        val screenOnData = dischargeData.filter { it.screenOn }
        val screenOffData = dischargeData.filter { !it.screenOn }
        //屏幕亮时电池消耗百分比
        // An empty group averages to NaN, which roundToInt rejects, so its figures count as 0.
        val screenOnDrainPercent = if (screenOnData.isEmpty()) 0.0 else
            ((-screenOnData.map { it.current }
                .average() / screenOnData.map { it.capacity }
                .average()) * 100.0) * screenOnData.size
        // Worked case: a mean current of -2000000 and a mean capacity of 4000 over 10 samples give
        // a drain of 2000000 / 4000 × 100 × 10 = 500000. Then 500000 / 4000 / 1000 × 100 = 12.5,
        // which roundToInt turns into 13.
        val screenOnUsedPercent = if (screenOnData.isEmpty()) 0 else (screenOnDrainPercent / screenOnData.map { it.capacity }.average()
                / 1000.0 * 100.0).roundToInt()
        //屏幕亮时使用时间 h
        val screenOnHour = screenOnData.size / 60
        //屏幕亮时使用时间 m
        val screenOnMinuter = screenOnData.size % 60
        //屏幕熄灭时电池消耗百分比
        val screenOffDrainPercent = if (screenOffData.isEmpty()) 0.0 else
            ((-screenOffData.map { it.current }
                .average() / screenOffData.map { it.capacity }
                .average()) * 100.0) * screenOffData.size
        val screenOffUsedPercent = if (screenOffData.isEmpty()) 0 else (screenOffDrainPercent / screenOffData.map { it.capacity }.average()
                / 1000.0 * 100.0).roundToInt()
        //屏幕熄灭时使用时间 h
        val screenOffHour = screenOffData.size / 60
        //屏幕熄灭时使用时间 m
        val screenOffMinuter = screenOffData.size % 60
        // This list gets only the screen-on and screen-off cards; unlike the other three lists, no
        // third card is built here.
        val onCard = DischargeCardData(
            abs(screenOnUsedPercent),
            0,
            "耗电${abs(screenOnUsedPercent)}%",
            "${abs(screenOnDrainPercent).toInt()}mA",
            "${abs(screenOnHour)}小时${abs(screenOnMinuter)}分钟",
        )
        val offCard = DischargeCardData(
            screenOffUsedPercent,
            1,
            "耗电${abs(screenOffUsedPercent)}%",
            "${abs(screenOffDrainPercent)}mA",
            "${abs(screenOffHour)}小时${abs(screenOffMinuter)}分钟",
        )
        withMain { usageAdapter.setNewData(listOf(onCard, offCard)) }
    }

    /**
     * Stops both refresh loops when the fragment leaves the foreground, so no new pass starts
     * while paused.
     */
    override fun onPause() {
        super.onPause()
        jobs["cpu使用情况"]?.cancel()
        jobs["放电速度"]?.cancel()
    }

    /**
     * The ad is loaded on every resume but destroyed only here, with the two proc files.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
        mProcStatFile?.close()
        mAppStatFile?.close()
    }

    /**
     * Chooses the reader by API level: top output from Android O on, procfs totals below it. Both
     * return a percentage, and both return 0 when the needed line or baseline is missing.
     */
    private fun getCpuUsage(): Float {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getCpuUsageForHigherVersion()
        } else {
            getCpuUsageForLowerVersion()
        }
    }

    /**
     * Runs a single top snapshot and scans its output. A header line containing CPU fixes the
     * column index, and the row for this process gives the value, divided by the processor count:
     * 40% on 8 processors returns 5.
     */
    private fun getCpuUsageForHigherVersion(): Float {
        var cpuUsage = 0f
        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec("top -n 1")
            val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
            var line: String?
            var cpuIndex = -1
            while (bufferedReader.readLine().also { line = it } != null) {
                line = line!!.trim { it <= ' ' }
                if (line!!.isEmpty()) continue
                val headerIndex = getCPUIndex(line!!)
                if (headerIndex != -1) {
                    cpuIndex = headerIndex
                    continue
                }
                // The trailing space keeps pid 12 from matching a row for pid 123.
                if (line!!.startsWith(android.os.Process.myPid().toString() + " ")) {
                    // A pid row seen before any header line is skipped.
                    if (cpuIndex == -1) {
                        continue
                    }
                    val cpuInfo = line!!.split("\\s+".toRegex()).toTypedArray()
                    if (cpuInfo.size <= cpuIndex) {
                        continue
                    }
                    var cpu = cpuInfo[cpuIndex]
                    if (cpu.endsWith("%")) {
                        cpu = cpu.substring(0, cpu.lastIndexOf("%"))
                    }
                    // A field that is not a number throws NumberFormatException. That is not an
                    // IOException, so it reaches the Throwable handler in onResume instead of
                    // returning 0.
                    cpuUsage = cpu.toFloat() / Runtime.getRuntime().availableProcessors()
                    break
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // The top process is destroyed whether or not a value was found.
            if (process != null) {
                process.destroy()
            }
        }
        return cpuUsage
    }

    /**
     * Computes the app's CPU share as the change in process time over the change in total time
     * between two calls. If utime plus stime rose by 20 ticks while the total rose by 400, it
     * returns 5. Any exception returns 0 and leaves the previous totals in place.
     */
    private fun getCpuUsageForLowerVersion(): Float {
        var cpuUsage = 0f
        try {
            // Both files stay open across calls until onDestroy and are rewound with seek, so each
            // read sees fresh procfs contents without reopening.
            if (mProcStatFile == null || mAppStatFile == null) {
                mProcStatFile = RandomAccessFile("/proc/stat", "r")
                mAppStatFile = RandomAccessFile("/proc/" + android.os.Process.myPid() + "/stat", "r")
            } else {
                mProcStatFile!!.seek(0L)
                mAppStatFile!!.seek(0L)
            }
            val procStatString = mProcStatFile!!.readLine()
            val appStatString = mAppStatFile!!.readLine()

            // The split is on single spaces. The aggregate line of /proc/stat has two spaces after
            // its cpu label, so index 1 is empty and indices 2 to 8 are user, nice, system, idle,
            // iowait, irq and softirq. In the process stat line, indices 13 and 14 are utime and
            // stime.
            val procStats = procStatString!!.split(" ".toRegex()).toTypedArray()
            val appStats = appStatString!!.split(" ".toRegex()).toTypedArray()
            val cpuTime =
                procStats[2].toLong() + procStats[3].toLong() + procStats[4].toLong() + procStats[5].toLong() + procStats[6].toLong() + procStats[7].toLong() + procStats[8].toLong()
            val appTime = appStats[13].toLong() + appStats[14].toLong()
            // The first read has no earlier totals to subtract from, so it only stores them.
            if (mLastCpuTime == null && mLastAppCpuTime == null) {
                mLastCpuTime = cpuTime
                mLastAppCpuTime = appTime
                return cpuUsage
            }
            cpuUsage = 100 * ((appTime - mLastAppCpuTime!!) / (cpuTime - mLastCpuTime!!).toFloat())
            mLastCpuTime = cpuTime
            mLastAppCpuTime = appTime
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cpuUsage
    }

    /**
     * Returns the index of the first whitespace-separated field containing CPU, such as a %CPU
     * header, or -1 when there is none. The check on the whole line avoids splitting rows that
     * cannot match.
     */
    private fun getCPUIndex(line: String): Int {
        if (line.contains("CPU")) {
            val titles = line.split("\\s+".toRegex()).toTypedArray()
            for (i in titles.indices) {
                if (titles[i].contains("CPU")) {
                    return i
                }
            }
        }
        return -1
    }

    private fun getCpuTemperature(): Float {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var temperature: Float = -1f
            try {
                val file = File("/sys/class/thermal/thermal_zone0/temp")
                temperature = file.readText().trim().toFloat() / 1000f
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return temperature
        } else {
            try {
                val file = File("/sys/class/thermal/thermal_zone0/temp")
                if (file.exists()) {
                    // 读取文件内容
                    val content = file.readText().trim()
                    return content.toFloat() / 1000f
                } else {
                    // 文件不存在
                    return -1f
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return -1f
            }
        }
    }
}
