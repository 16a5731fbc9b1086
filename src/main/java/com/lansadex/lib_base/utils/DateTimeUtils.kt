/*
 * Formats timestamps with Chinese locale rules, turns millisecond durations into hour and minute
 * text, and shifts timestamps by whole days.
 */
package com.lansadex.lib_base.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Dates and durations as Chinese text ("a" gives 上午/下午, "EEE" gives 周一). */
object DateTimeUtils {

    /** [millis] in [pattern], e.g. "yyyy年MM月dd日" or "HH:mm". */
    fun toDateTime(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(millis))

    /**
     * The JvmName keeps this extension, which compiles to toDateTime(long, String), from clashing
     * with the function above on the JVM.
     */
    @JvmName("formatDateTime")
    fun Long.toDateTime(pattern: String): String = toDateTime(this, pattern)

    /**
     * This duration in milliseconds as hours and minutes, e.g. 3_900_000 gives "1小时5分钟".
     * With [showZeroHour] false, a duration under an hour has minutes only ("5分钟").
     */
    fun Long.toTime(showZeroHour: Boolean, hourUnit: String, minuteUnit: String): String {
        // Integer division drops the leftover seconds, so 119_999 ms counts as 1 minute.
        val minutes = this / 60_000
        val hours = minutes / 60
        return if (hours > 0 || showZeroHour) {
            "$hours$hourUnit${minutes % 60}$minuteUnit"
        } else {
            "${minutes % 60}$minuteUnit"
        }
    }

    /** [millis] moved by [days] days; with [startOfDay] true, at 00:00:00.000 of that day. */
    fun addDays(millis: Long, days: Int, startOfDay: Boolean): Long {
        // Works in the device's default time zone, so start of day is local midnight. Adding
        // DAY_OF_YEAR across a month or year end rolls the larger fields too.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        calendar.add(Calendar.DAY_OF_YEAR, days)
        if (startOfDay) {
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
        }
        return calendar.timeInMillis
    }
}
