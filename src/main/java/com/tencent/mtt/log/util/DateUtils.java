/*
 * Formats and parses compact timestamps with per-thread SimpleDateFormat instances from
 * SecondFormatHolder and MillisFormatHolder, since a shared SimpleDateFormat is not thread-safe.
 */
package com.tencent.mtt.log.util;

import com.tencent.mtt.log.internal.logging.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtils {

    private static final ThreadLocal SECOND_FORMAT = new SecondFormatHolder();
    private static final ThreadLocal MILLIS_FORMAT = new MillisFormatHolder();

    /**
     * yyyyMMddHHmmss，线程安全
     */
    public static String formatDateTime(Object date) {
        // Takes an Object because DateFormat.format accepts a Date or a Number, and a Number is
        // treated as epoch milliseconds.
        return ((SimpleDateFormat) SECOND_FORMAT.get()).format(date);
    }

    /**
     * yyyyMMddHHmmss，线程安全
     */
    public static Date parseDateTime(String source) throws ParseException {
        return ((SimpleDateFormat) SECOND_FORMAT.get()).parse(source);
    }

    /**
     * yyyyMMddHHmmssSSS，线程安全
     */
    public static String formatDateTimeMillis(Object date) {
        return ((SimpleDateFormat) MILLIS_FORMAT.get()).format(date);
    }

    /**
     * yyyyMMddHHmmssSSS，兼容yyyyMMddHHmmss
     */
    public static Date parseDateTimeCompatible(String source) throws ParseException {
        Date date = null;
        int len = source.length();
        // The length picks the pattern: 17 characters parse with milliseconds, 14 without, and any
        // other length is logged and returns null.
        switch (len) {
            case 17:
                date = ((SimpleDateFormat) MILLIS_FORMAT.get()).parse(source);
                break;
            case 14:
                date = parseDateTime(source);
                break;
            default:
                Logger.error("LOGSDK_DateUtil", "parseCompatibly, wrong source length: " + source);
                break;
        }
        return date;
    }
}
