package com.tencent.vesports.utils

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Formats epoch milliseconds with a SimpleDateFormat pattern, in the default locale and time zone.
 */
object TimeUtils {
    fun formatMillis(millis: Long, pattern: String): String = SimpleDateFormat(pattern).format(Date(millis))

    fun formatDate(millis: Long, pattern: String) = formatMillis(millis, pattern)

    fun formatTime(millis: Long, pattern: String) = formatMillis(millis, pattern)
}
