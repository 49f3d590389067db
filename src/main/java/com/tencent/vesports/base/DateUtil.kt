/*
 * Parses and reformats date-time strings with SimpleDateFormat and splits a millisecond duration
 * into whole days, hours and minutes. Each call creates its own formatter, which uses the device's
 * default time zone and locale.
 */
package com.tencent.vesports.base

import android.text.TextUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

object DateUtil {
    @Throws(ParseException::class)
    fun parseDateToMillis(time: String): Long {
        // An empty or null-like empty string yields 0 rather than a ParseException; other text
        // that does not match the pattern still throws.
        return if (TextUtils.isEmpty(time)) {
            0L
        } else {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date: Date = sdf.parse(time)
            date.time
        }
    }

    @Throws(ParseException::class)
    fun formatDate(gameTime: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = sdf.parse(gameTime)
        // Only the year, month and day are kept, joined by dots; the time of day is dropped.
        return SimpleDateFormat("yyyy.MM.dd").format(date)
    }

    /**
     * Reformats a date string from one SimpleDateFormat pattern to another; it throws
     * ParseException when the text does not match the first.
     */
    @Throws(ParseException::class)
    fun convert(time: String, fromPattern: String, toPattern: String): String {
        val date = SimpleDateFormat(fromPattern).parse(time)
        return SimpleDateFormat(toPattern).format(date)
    }

    fun millisToDays(milliseconds: Long): Long {
        // The constant products are Int values that fit without overflow (86,400,000 ms per day).
        // Division truncates, so any part of a day is dropped.
        return milliseconds / (1000 * 60 * 60 * 24)
    }

    fun millisToHours(milliseconds: Long): Long {
        // Gives the hours left after whole days, from 0 to 23. For example, 90,000,000 ms is one
        // day plus 3,600,000 ms, which gives 1.
        return (milliseconds % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
    }

    fun millisToMinutes(milliseconds: Long): Long {
        // Gives the minutes left after whole hours, from 0 to 59. For example, 90,060,000 ms
        // leaves 3,660,000 after the days and 60,000 after the hours, which gives 1.
        return ((milliseconds % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60)
    }
}
