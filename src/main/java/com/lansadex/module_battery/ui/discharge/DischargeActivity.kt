/*
 * Shows this app's CPU load, the latest stored battery temperature and discharge statistics,
 * refreshed while the screen is visible. onResume starts two IO loops that repeat every five
 * seconds and are cancelled in onPause: one reads the app's CPU share through getCpuUsage and
 * takes the temperature from BatteryRepository; the other runs only while not charging and splits
 * the stored battery samples by screen state. From those samples it derives percent-per-hour rates
 * that updateSpeed, updateUsage, updateAverage and updateGuess turn into cards for four adapters.
 * The two `/proc` files read on older Android versions stay open across calls and are closed in
 * onDestroy.
 */
package com.lansadex.module_battery.ui.discharge

import android.annotation.SuppressLint
import android.os.Build
import android.util.Log
import android.view.View
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.round
import com.lansadex.lib_base.recycler.showOrHide
import com.lansadex.module_battery.R
import com.lansadex.module_battery.databinding.FragmentDischarge1Binding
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
import kotlin.math.absoluteValue
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@SuppressLint("SetTextI18n")
class DischargeActivity :
    BaseActivity<BaseViewModel, FragmentDischarge1Binding>(FragmentDischarge1Binding::inflate) {

    /**
     * Holds the two refresh loops under fixed keys, so onPause can cancel exactly the jobs that
     * onResume stored; a later resume overwrites both entries with new jobs.
     */
    private val jobs = mutableMapOf<String, Job>()

    //上一次CPU使用时间
    private var mLastCpuTime: Long? = null
    /**
     * Together with mLastCpuTime, holds the previous counter reading from the `/proc` files; null
     * means no reading has been taken yet, so the next call only records a baseline.
     */
    private var mLastAppCpuTime: Long? = null
    /**
     * Opened on first use by getCpuUsageForLowerVersion, reused afterwards and closed in
     * onDestroy.
     */
    private var mProcStatFile: RandomAccessFile? = null
    private var mAppStatFile: RandomAccessFile? = null

    /**
     * Each of the four collapsible sections gets its own adapter with an empty view, and every
     * refresh replaces its whole list of cards.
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

    @SuppressLint("UseKtx")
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

        // One listener serves all five section headers: the clicked header flips its selected
        // state, and that state decides whether the matching content is shown.
        val listener = View.OnClickListener {
            it.isSelected = !it.isSelected

            when (it) {
                binding.layoutCpu1 -> {
                    binding.layoutCpu2.showOrHide(it.isSelected)
                    // The arrow points down (0°) when expanded and is turned -90° when collapsed.
                    binding.iv6Cpu.rotation = if (it.isSelected) 0f else -90f
                }

                binding.layoutSpeed -> {
                    binding.rvSpeed.showOrHide(it.isSelected)
                    binding.iv5.rotation = if (it.isSelected) 0f else -90f
                }

                binding.layoutUsage -> {
                    binding.rvUsage.showOrHide(it.isSelected)
                    binding.iv4.rotation = if (it.isSelected) 0f else -90f
                }

                binding.layoutGuess -> {
                    binding.rvGuess.showOrHide(it.isSelected)
                    binding.iv3.rotation = if (it.isSelected) 0f else -90f
                }

                binding.layoutAverage -> {
                    binding.rvAverage.showOrHide(it.isSelected)
                    binding.iv2.rotation = if (it.isSelected) 0f else -90f
                }
            }

        }
        binding.layoutAverage.setOnClickListener(listener)
        binding.layoutGuess.setOnClickListener(listener)
        binding.layoutUsage.setOnClickListener(listener)
        binding.layoutSpeed.setOnClickListener(listener)
        binding.layoutCpu1.setOnClickListener(listener)

    }

    override fun onResume() {
        super.onResume()

        // Each pass reads the CPU share first, then the newest stored battery sample; with no
        // samples yet, the temperature text is left as it was.
        jobs["cpu使用情况"] = launchIO {
            while (isActive) {
                runCatching {
                    val cpuUsage = getCpuUsage()
                    val recent = BatteryRepository.getRecentCurrentBattery(1)
                    withMain {
                        binding.tv1Cpu.setCenterBottomString("${cpuUsage}%")
                        if (recent.isNotEmpty())
                            binding.tv2Cpu.setCenterBottomString("${recent[0].temperature}℃")
                    }
                }.onFailure {
                    Log.e("测试", it.message, it)
                }
                // runCatching also catches a cancellation thrown inside its block, but delay then
                // throws again for the cancelled job, so the loop still ends.
                delay(5000)
            }
        }

        jobs["放电速度"] = launchIO {
            while (isActive) {
                runCatching {
                    // While charging, nothing is recomputed, so the cards keep their last values.
                    if (!BatteryUtils.isCharging()) {
                        val data = BatteryRepository.getCurrentBatteryData()

                        val screenOnData = data.filter { it.screenOn }
                        val screenOffData = data.filter { !it.screenOn }

                        // Each stored sample is counted as one minute, so 135 screen-on samples
                        // give 2 hours and 15 minutes.
                        val screenOnHour = screenOnData.size.div(60).absoluteValue
                        val screenOnMinuter = screenOnData.size.rem(60).absoluteValue

                        val screenOffHour = screenOffData.size.div(60).absoluteValue
                        val screenOffMinuter = screenOffData.size.rem(60).absoluteValue

                        //平均
                        val average = data.map { it.current }.average().absoluteValue
                        val averageCapacity = data.map { it.capacity }.average().absoluteValue
                        // The mean current as a percentage of the mean capacity, rounded to two
                        // decimals and passed on as a string; for example, a mean current of 400
                        // against a capacity of 4000 gives 10.
                        val averagePercent =
                            (average / averageCapacity * 100.0).absoluteValue.round(2)

                        //亮屏
                        val screenOnAverage = screenOnData.map { it.current }.average().absoluteValue
                        val screenOnAverageCapacity = screenOnData.map { it.capacity }.average().absoluteValue
                        val screenOnAveragePercent =
                            (screenOnAverage / screenOnAverageCapacity * 100.0).absoluteValue.round(2)

                        //息屏
                        val screenOffAverage = screenOffData.map { -it.current }.average().absoluteValue
                        val screenOffAverageCapacity = screenOffData.map { it.capacity }.average().absoluteValue
                        val screenOffAveragePercent =
                            (screenOffAverage / screenOffAverageCapacity * 100.0).absoluteValue.round(2)

                        //更新放电速度
                        updateSpeed(
                            screenOnAveragePercent,
                            screenOnAverage,
                            screenOffAveragePercent,
                            screenOffAverage,
                            averagePercent,
                            average
                        )

                        //更新电量使用情况
                        updateUsage(data)

                        //更新平均放电速度
                        updateAverage(
                            screenOnAveragePercent,
                            screenOnHour,
                            screenOnMinuter,
                            screenOffAveragePercent,
                            screenOffHour,
                            screenOffMinuter
                        )

                        //更新预计使用情况
                        updateGuess(screenOnAveragePercent, screenOffAveragePercent)
                    }
                }.onFailure {
                    Log.e("测试", it.message, it)
                }
                delay(5000)//每五秒一次
            }
        }

        loadInformationFlowAd(this, binding.ad)
    }

    /**
     * 更新预计使用情况
     */
    private suspend fun updateGuess(screenOnPercent: String, screenOffPercent: String) {

        // Hours until empty equal 100 divided by the hourly rate: 15 %/h gives 6.67 hours, shown
        // as 6 hours and 40 minutes. A rate that is not positive shows as 0 hours 0 minutes.
        val screenOnHour = (100f / screenOnPercent.toFloat()).absoluteValue
        val screenOnOpenHour = if (screenOnPercent.toFloat() > 0f) screenOnHour.toInt() else 0
        val screenOnMinuter =
            if (screenOnPercent.toFloat() > 0f) ((screenOnHour - screenOnOpenHour) * 60).roundToInt() else 0

        val screenOffHour = (100f / screenOffPercent.toFloat()).absoluteValue
        val screenOffOpenHour = if (screenOffPercent.toFloat() > 0f) screenOffHour.toInt() else 0
        val screenOffMinuter =
            if (screenOffPercent.toFloat() > 0f) ((screenOffHour - screenOffOpenHour) * 60).roundToInt() else 0

        // The estimates of the sides whose rate is positive are averaged. A side whose rate is not
        // positive or not a number is left out; with neither, the result is 0.
        val averageHour = ((if (screenOnPercent.toFloat() > 0f) screenOnHour else 0f) +
                (if (screenOffPercent.toFloat() > 0f) screenOffHour else 0f)) /
                ((if (screenOnPercent.toFloat() > 0f) 1 else 0) + (if (screenOffPercent.toFloat() > 0f) 1 else 0)).coerceAtLeast(1)

        // Split into whole hours plus the leftover fraction turned into rounded minutes, in the
        // same way as the per-screen estimates.
        val averageAllOpenHour =
            if (averageHour > 0f) averageHour.toInt() else 0

        val averageAllMinuter =
            if (averageHour > 0f) (((averageHour) - averageAllOpenHour) * 60).roundToInt() else 0

        val onData = DischargeCardData(
            progress = screenOnPercent.toFloat().toInt().absoluteValue,
            text1 = "预计使用:${screenOnOpenHour}小时${screenOnMinuter}分钟",
            text2 = "${screenOnPercent}%/小时",
            type = 0
        )

        val offData = DischargeCardData(
            progress = screenOffPercent.toFloat().toInt().absoluteValue,
            text1 = "预计使用:${screenOffOpenHour.absoluteValue}小时${screenOffMinuter.absoluteValue}分钟",
            text2 = "${screenOffPercent}%/小时",
            type = 1
        )

        // The combined card shows the plain mean of the two rates; for example, 12 and 4 give a
        // progress of 8 and the text 8.0%/小时.
        val totalData = DischargeCardData(
            progress = ((screenOffPercent.toFloat() + screenOnPercent.toFloat()) / 2f).toInt().absoluteValue,
            text1 = "预计使用:${averageAllOpenHour}小时${averageAllMinuter}分钟",
            text2 = "${
                (screenOffPercent.toFloat() + screenOnPercent.toFloat()).absoluteValue / 2f
            }%/小时",
            type = 2
        )

        withMain {
            guessAdapter.setNewData(listOf(onData, offData, totalData))
        }
    }

    /**
     * 更新平均变化情况
     */
    private suspend fun updateAverage(
        screenOnPercent: String,
        screenOnHour: Int,
        screenOnMinuter: Int,
        screenOffPercent: String,
        screenOffHour: Int,
        screenOffMinuter: Int
    ) {

        // The consumed amount is the hourly rate times the elapsed time; for example, 10 %/h over
        // 1 hour 30 minutes gives 15.0%.
        val onData = DischargeCardData(
            progress = screenOnPercent.toFloat().toInt().absoluteValue,
            text1 = "${screenOnPercent}%/小时",
            text2 = "耗电${screenOnPercent.toFloat() * (screenOnHour + screenOnMinuter / 60f)}%",
            type = 0,
            text3 = "${screenOnHour}小时$screenOnMinuter" + "分钟"
        )

        val offData = DischargeCardData(
            progress = screenOffPercent.toFloat().toInt().absoluteValue,
            text1 = "${screenOffPercent}%/小时",
            text2 = "耗电${screenOffPercent.toFloat() * (screenOffHour + screenOffMinuter / 60f)}%",
            type = 1,
            text3 = "${screenOffHour}小时$screenOffMinuter" + "分钟"
        )

        // The combined card adds the two rates, the two consumed amounts, and the hours and
        // minutes of both states, each separately.
        val totalData = DischargeCardData(
            progress = screenOnPercent.toFloat().toInt().absoluteValue,
            text1 = "${(screenOnPercent.toFloat() + screenOffPercent.toFloat())}%/小时",
            text2 = "耗电${
                (screenOnPercent.toFloat() * (screenOnHour + screenOnMinuter / 60f)) + (screenOffPercent.toFloat() * (screenOffHour + screenOffMinuter / 60f))
            }%",
            type = 2,
            text3 = "${screenOnHour + screenOffHour}小时${screenOnMinuter + screenOffMinuter}分钟"
        )

        withMain {
            averageAdapter.setNewData(listOf(onData, offData, totalData))
        }
    }

    /**
     * 更新放电速度
     */
    private suspend fun updateSpeed(
        screenOnPercent: String, screenOnCurrent: Double,
        screenOffPercent: String, screenOffCurrent: Double,
        percent: String, current: Double
    ) {
        // Currents are divided by 1000 for the mA label, and percent strings are truncated to an
        // integer for the progress bar.
        val onData = DischargeCardData(
            progress = screenOnPercent.toFloat().toInt().absoluteValue,
            text1 = "${screenOnPercent}%/小时",
            text2 = "${(screenOnCurrent / 1000).round(2)}mA",
            type = 0
        )
        val offData = DischargeCardData(
            progress = screenOffPercent.toFloat().toInt().absoluteValue,
            text1 = "${screenOffPercent}%/小时",
            text2 = "${(screenOffCurrent / 1000).round(2)}mA",
            type = 1
        )
        val totalData = DischargeCardData(
            progress = percent.toFloat().toInt().absoluteValue,
            text1 = "${percent}%/小时",
            text2 = "${(current / 1000).round()}mA",
            type = 3
        )
        withMain {
            speedAdapter.setNewData(listOf(onData, offData, totalData))
        }
    }

    /**
     * 更新电量使用情况
     */
    private suspend fun updateUsage(data: List<CurrentBatteryData>) {
        // indexOfLast returns -1 when no sample was charging, so the slice below then starts at 0
        // and covers the whole list. If the newest sample is charging, the slice is empty.
        val lastChargingIndex =
            data.indexOfLast { it.isCharging }//最后一次充电的索引
        // This local shadows the parameter, so everything below sees only the samples after the
        // last charge.
        val data = data.subList(lastChargingIndex.plus(1), data.size)//截取放电状态时间
        val screenOnData = data.filter { it.screenOn }//亮屏数据
        val screenOffData = data.filter { !it.screenOn }//息屏数据

        // An empty group averages to NaN, which roundToInt rejects, so its figures count as 0.
        val screenOnAverage = -screenOnData.map { it.current }.average()
        val onCapacity = screenOnData.map { it.capacity }.average()
        // For example, with a mean current of -300000, a capacity of 4000 and 60 samples: 300000 /
        // 4000 × 100 = 7500, times 60 gives 450000. The percent below is then 450000 / 4000 / 1000
        // × 100 = 11.25, rounded to 11.
        val onCurrent = if (screenOnData.isEmpty()) 0.0 else ((screenOnAverage / onCapacity) * 100f) * screenOnData.size
        val onPercent =
            if (screenOnData.isEmpty()) 0 else (onCurrent / onCapacity / 1000f * 100f).roundToInt()
        val onHour = screenOnData.size.div(60)
        val onMinuter = screenOnData.size.rem(60)

        val screenOffAverage = -screenOffData.map { it.current }.average()
        val offCapacity = screenOffData.map { it.capacity }.average()
        val offCurrent = if (screenOffData.isEmpty()) 0.0 else ((screenOffAverage / offCapacity) * 100f) * screenOffData.size
        val offPercent =
            if (screenOffData.isEmpty()) 0 else (offCurrent / offCapacity / 1000f * 100f).roundToInt()
        val offHour = screenOffData.size.div(60)
        val offMinuter = screenOffData.size.rem(60)



        val onData = DischargeCardData(
            progress = onPercent.absoluteValue,
            text1 = "耗电${onPercent.absoluteValue}%",
            text2 = "${onCurrent.absoluteValue.toInt()}mA",
            type = 0, text3 = "${onHour.absoluteValue}小时${onMinuter.absoluteValue}分钟"
        )

        // Unlike the screen-on card, the progress here takes offPercent without absoluteValue, and
        // the current is printed as a Double, not truncated.
        val offData = DischargeCardData(
            text2 = "${offCurrent.absoluteValue}mA",
            progress = offPercent, text1 = "耗电${offPercent.absoluteValue}%", type = 1, text3 = "${
                offHour.absoluteValue
            }小时${offMinuter.absoluteValue}分钟"
        )

        withMain {
            usageAdapter.setNewData(listOf(onData, offData))
        }
    }

    override fun onPause() {
        super.onPause()
        // Stopping both loops here keeps them from running, or touching the views, while the
        // screen is not visible.
        jobs["cpu使用情况"]?.cancel()
        jobs["放电速度"]?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
        // The stat files from getCpuUsageForLowerVersion live for the whole activity; either may
        // still be null if that path never ran.
        mProcStatFile?.close()
        mAppStatFile?.close()
    }

    /**
     * 判断当前系统的版本，使用不同的api
     */
    private fun getCpuUsage(): Float {
        // Android 8.0 (O) and later read the app's row from `top`; older versions compute the
        // share from `/proc` tick counters.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getCpuUsageForHigherVersion()
        } else {
            getCpuUsageForLowerVersion()
        }
    }

    /**
     * android8.0及以上版本获取cpu占用率的方式
     *执行shell指令"top -n1"，
      * 返回结果格式如下（只列出了部分行的内容）
      * Tasks: 159 total,   1 running, 157 sleeping,   0 stopped,   1 zombie
      * Mem:  1000012k total,   670920k used,   329092k free,    36200k buffers
      * Swap:   524284k total,    12320k used,   511964k free,   296000k cached
      *
      * 400%cpu  49%user   4%nice  83%sys 260%idle   0%iow   0%irq   5%sirq   0%host
    PID PR CPU%  S  #THR     VSS     RSS PCY UID      Name
      * 2766 10   3%  S    25  1277944K  96464K  bg u0_a234      com.android.systemui
      * 645   5  26%  S    33  1078584K 105592K  fg system       system_server
      * 13367  4   6%  R     1    10860K   2560K  fg shell        top
      * 1130  0   0%  S    17   952168K  35976K  fg system       /system/bin/surfaceflinger
      * 4109 21  12%  S    40  1053032K  68400K  fg radio        com.android.phone
     */
    private fun getCpuUsageForHigherVersion(): Float {
        var process: Process? = null
        try {
            //top -n1 表示执行一次top命令
            process = Runtime.getRuntime().exec("top -n 1")
            val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
            var line: String? = ""
            var index = -1 // 记录CPU列的索引位置
            // The loop stops when readLine returns null; `line` itself is set to an empty string
            // at that point, so the comparison uses the readLine result.
            while (bufferedReader.readLine().also { line = it.orEmpty() } != null) {
                line = line!!.trim { it <= ' ' }
                if (line!!.isEmpty()) continue
                // A header row such as "PID PR CPU% S ..." sets the CPU column index, and the row
                // itself is skipped.
                val cpuIndex = getCPUIndex(line!!)
                if (cpuIndex != -1) {
                    index = cpuIndex
                    continue
                }
                // Only a row that starts with this process's PID plus a space counts, and only
                // after a header has been found. In "645 5 26% S ...", splitting on whitespace
                // puts "26%" at index 2.
                if (line!!.startsWith(android.os.Process.myPid().toString() + " ") && index != -1) {
                    val cpuInfo =
                        line!!.trim { it <= ' ' }.split("\\s+".toRegex()).toTypedArray()
                    if (cpuInfo.size <= index) continue
                    var cpu = cpuInfo[index]
                    if (cpu.endsWith("%")) {
                        cpu = cpu.substring(0, cpu.lastIndexOf("%"))
                    }
                    // top reports the share across all cores, so dividing by the core count scales
                    // it to one core's worth; for example, 26% on 8 cores gives 3.25. A value that
                    // does not parse throws to the caller, because only IOException is caught
                    // here.
                    return cpu.toFloat() / Runtime.getRuntime().availableProcessors()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            process?.destroy()
        }
        // Also reached when the output contains no header or no row for this PID.
        return 0f
    }

    /**
     * 获取8.0以下手机的cpu使用率
     */
    private fun getCpuUsageForLowerVersion(): Float {
        var cpuUsage = 0f
        try {
            // Both `/proc` files are opened once and kept open until onDestroy. Later calls seek
            // back to the start so each read sees the current counters.
            if (mProcStatFile == null || mAppStatFile == null) {
                mProcStatFile = RandomAccessFile("/proc/stat", "r")
                mAppStatFile = RandomAccessFile("/proc/" + android.os.Process.myPid() + "/stat", "r")
            } else {
                mProcStatFile!!.seek(0L)
                mAppStatFile!!.seek(0L)
            }
            // The first line of /proc/stat starts "cpu" followed by two spaces, and splitting on
            // single spaces leaves an empty token at index 1, so the counters start at index 2.
            val cpuInfos = mProcStatFile!!.readLine().split(" ".toRegex()).toTypedArray()
            val pidCpuInfos = mAppStatFile!!.readLine().split(" ".toRegex()).toTypedArray()
            // Sums the first seven aggregate counters: user, nice, system, idle, iowait, irq and
            // softirq.
            val cpuTime = cpuInfos[2].toLong() +
                    cpuInfos[3].toLong() + cpuInfos[4].toLong() + cpuInfos[5].toLong() +
                    cpuInfos[6].toLong() + cpuInfos[7].toLong() + cpuInfos[8].toLong()
            // Fields 14 and 15 of /proc/<pid>/stat (indices 13 and 14) are this process's user and
            // system ticks.
            val appCpuTime = pidCpuInfos[13].toLong() + pidCpuInfos[14].toLong()
            // The first call only stores a baseline and returns 0; the share is computed from the
            // second call on.
            if (mLastCpuTime == null && mLastAppCpuTime == null) {
                mLastCpuTime = cpuTime
                mLastAppCpuTime = appCpuTime
                return cpuUsage
            }
            // The share is the change in the app's ticks over the change in total ticks, as a
            // percentage; for example, 5 app ticks out of 200 total gives 2.5.
            cpuUsage =
                (appCpuTime - mLastAppCpuTime!!) /
                        (cpuTime - mLastCpuTime!!).toFloat() * 100F
            mLastCpuTime = cpuTime
            mLastAppCpuTime = appCpuTime
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cpuUsage
    }

    /**
     * 获取top输出中CPU列的索引，没有则返回-1
     */
    private fun getCPUIndex(cpuOutLine: String): Int {
        // Returns the index of the first whitespace-separated token that contains "CPU"; for
        // example, "PID PR CPU% S" gives 2.
        if (cpuOutLine.contains("CPU")) {
            val titles =
                cpuOutLine.split("\\s+".toRegex()).toTypedArray()
            for (i in titles.indices) {
                if (titles[i].contains("CPU")) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * 获取cpu的温度
     * 温度以摄氏度为单位读取
     */
    private fun getCpuTemperature(): Float {
        // -1 is returned when the file is missing or cannot be read.
        var temperature = -1f
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // The thermal zone reports millidegrees Celsius, so 42000 becomes 42.0. A missing
                // file throws FileNotFoundException, which is caught as an IOException.
                temperature = File("/sys/class/thermal/thermal_zone0/temp").readText().trim().toFloat() / 1000
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            try {
                val file = File("/sys/class/thermal/thermal_zone0/temp")
                if (file.exists()) {
                    temperature = file.readText().trim().toFloat() / 1000.0f
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return temperature
    }


}
