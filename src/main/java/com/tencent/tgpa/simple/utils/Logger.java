/*
 * Sends each line to logcat at the given level, then copies it into a file when that file exists.
 * The file is never created here: the copying switches on and off with the file's presence, which
 * is checked again for every line. Writes are synchronized and open the file in append mode once
 * per line, so lines from different threads do not interleave.
 */
package com.tencent.tgpa.simple.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logs under the tag TGPA_MID. While a vmpdebug.log file exists in the external files dir, each
 * line is also appended to it.
 */
public final class Logger {
    private static final String TAG = "TGPA_MID";
    private static final String LOG_FILE = "vmpdebug.log";

    private Logger() {
    }

    public static boolean isFileLogEnabled() {
        return FileUtils.exists(logFilePath());
    }

    public static void debug(String format, Object... args) {
        String msg = format(format, args);
        Log.d(TAG, msg);
        toFile("D", msg);
    }

    public static void info(String format, Object... args) {
        String msg = format(format, args);
        Log.i(TAG, msg);
        toFile("I", msg);
    }

    public static void warn(String msg) {
        // warn and error take a finished message and skip formatting.
        Log.w(TAG, msg);
        toFile("W", msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
        toFile("E", msg);
    }

    private static String format(String format, Object... args) {
        // A message without args is used as given, so a literal % in it is not parsed as a format.
        return args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
    }

    private static String logFilePath() {
        return PathUtils.getExternalFilesDirPath() + File.separator + LOG_FILE;
    }

    private static synchronized void toFile(String level, String msg) {
        String path = logFilePath();
        if (!FileUtils.exists(path)) {
            return;
        }
        // A new SimpleDateFormat is made for each call, because that class keeps mutable state and
        // is not shared across threads.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (Writer writer = new FileWriter(path, true)) {
            writer.write(time + " " + level + "/" + TAG + ": " + msg + "\n");
        } catch (IOException e) {
            // A failed write goes only to logcat, not through error(), which would try the same
            // file again.
            Log.w(TAG, "write " + LOG_FILE + " failed", e);
        }
    }
}
