package com.talvilia.business.base.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** Date helpers; date-times are "yyyy-MM-dd HH:mm:ss" and days "yyyy-MM-dd" unless a pattern is given. */
object DateUtil {
    private const val DATE_TIME = "yyyy-MM-dd HH:mm:ss"
    private const val DAY = "yyyy-MM-dd"

    fun toString(date: Date, pattern: String = DATE_TIME): String = SimpleDateFormat(pattern).format(date)

    fun getStringDate(): String = toString(Date())

    fun getNowDateStr(): String = toString(Date(), DAY)

    /** Now, to the second. */
    fun getNowDate(): Date = SimpleDateFormat(DATE_TIME).let { it.parse(it.format(Date())) }

    fun strToDateTime(str: String): Date = SimpleDateFormat(DATE_TIME).parse(str)

    fun str2LocalDate(str: String?, pattern: String): Date = SimpleDateFormat(pattern).parse(str)

    /** The day of a "yyyy-MM-dd..." string (the rest is ignored). */
    fun parseDate(str: String?): Date = SimpleDateFormat(DAY).parse(str)

    /** Re-formats a "yyyy-MM-dd HH:mm:ss" string with the pattern. */
    fun strToStr(str: String?, pattern: String): String? = str?.let { toString(strToDateTime(it), pattern) }

    /** -1, 0 or 1 as the day of the first "yyyy-MM-dd..." string is before, on or after the second's; 0 when one is missing. */
    fun compareDay(day1: String?, day2: String?): Int =
        if (day1 == null || day2 == null) 0 else day1.take(10).compareTo(day2.take(10)).coerceIn(-1, 1)

    fun isSameDay(date1: Date, date2: Date): Boolean = toString(date1, DAY) == toString(date2, DAY)

    /** 1 for Monday to 7 for Sunday. */
    fun getDayOfWeek(date: Date): Int = (calendar(date).get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1

    /** Same numbering as getDayOfWeek (Monday 1 to Sunday 7), which the activity week lists use too. */
    fun getDayOfWeekNum(date: Date): Int = getDayOfWeek(date)

    fun getDayOfMonth(date: Date): Int = calendar(date).get(Calendar.DAY_OF_MONTH)

    private fun calendar(date: Date): Calendar = Calendar.getInstance().apply { time = date }
}
