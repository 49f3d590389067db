/*
 * Routes the library's log calls either to one process-wide LogPrinter installed through
 * setPrinter or, when none is set, to android.util.Log filtered by minLevel. Each public call
 * first prefixes the tag, then hands the priority, tag, throwable, message and raw arguments to
 * the printer's dispatch, which picks the matching abstract level method. The printer path skips
 * the minLevel check and leaves formatting to the printer. Because the static initializer raises
 * minLevel above every priority, nothing is written without a printer.
 */
package com.webank.mbank.wecamera.log;

import android.util.Log;

/**
 * A tiny log class for internal use.
 */
public final class WeCameraLog {

    /**
     * Compared with the android.util.Log constants, which run from VERBOSE 2 to ERROR 6, so any
     * value above 6 lets nothing reach logcat.
     */
    private static int minLevel = Log.ERROR;

    /**
     * Static and shared by every caller; when non-null it receives every level and logcat is
     * bypassed.
     */
    private static LogPrinter printer;

    private static LogStub defaultLogger = new LogStub() {

    };

    private static Sentinel sentinel = new Sentinel();

    static {
        // Higher than every log priority, so nothing reaches logcat unless a printer is set.
        minLevel = 10;
    }

    /**
     * This method was reserved for libraries or apps developer to build self LogPrinter.
     */
    public static void setPrinter(LogPrinter logPrinter) {
        WeCameraLog.printer = logPrinter;
    }

    public static void clearPrinter() {
        // Falls back to the logcat path, which is still gated by minLevel.
        WeCameraLog.printer = null;
    }

    private static String buildTag(String tag) {
        // Example: tag "V1PreviewOperator" becomes "WeCamera-V1PreviewOperator", and a null tag
        // becomes just "WeCamera".
        return tag == null ? "WeCamera" : "WeCamera-" + tag;
    }

    public static void error(String tag, Throwable tr, String msg, Object... args) {
        tag = buildTag(tag);
        if (printer != null) {
            printer.dispatch(Log.ERROR, tag, tr, msg, args);
            // Returning here keeps the message from also going to logcat.
            return;
        }
        if (minLevel <= Log.ERROR) {
            // Formats only when arguments are given, so a message containing a literal percent
            // sign and no arguments is logged as is instead of going through String.format, which
            // could throw on it.
            if (args.length > 0) {
                Log.e(tag, String.format(msg, args), tr);
            } else {
                Log.e(tag, msg, tr);
            }
        }
    }

    public static void debug(String tag, String msg, Object... args) {
        tag = buildTag(tag);
        if (printer != null) {
            printer.dispatch(Log.DEBUG, tag, null, msg, args);
            return;
        }
        if (minLevel <= Log.DEBUG) {
            if (args.length > 0) {
                Log.d(tag, String.format(msg, args), null);
            } else {
                Log.d(tag, msg, null);
            }
        }
    }

    public static void info(String tag, String msg, Object... args) {
        tag = buildTag(tag);
        if (printer != null) {
            printer.dispatch(Log.INFO, tag, null, msg, args);
            return;
        }
        if (minLevel <= Log.INFO) {
            if (args.length > 0) {
                Log.i(tag, String.format(msg, args), null);
            } else {
                Log.i(tag, msg, null);
            }
        }
    }

    public static void warnin(String tag, String msg, Object... args) {
        tag = buildTag(tag);
        if (printer != null) {
            printer.dispatch(Log.WARN, tag, null, msg, args);
            return;
        }
        if (minLevel <= Log.WARN) {
            // Arguments are not formatted into the message here.
            Log.w(tag, msg, null);
        }
    }

    public abstract static class LogPrinter {

        /**
         * Any priority outside VERBOSE to ERROR, such as Log.ASSERT, is dropped silently; being
         * final, subclasses cannot change this routing.
         */
        public final void dispatch(int priority, String tag, Throwable th, String msg,
                                   Object... args) {
            switch (priority) {
                case Log.VERBOSE:
                    verbose(tag, th, msg, args);
                    break;
                case Log.DEBUG:
                    debug(tag, th, msg, args);
                    break;
                case Log.INFO:
                    info(tag, th, msg, args);
                    break;
                case Log.WARN:
                    warn(tag, th, msg, args);
                    break;
                case Log.ERROR:
                    error(tag, th, msg, args);
                    break;
                default:
                    break;
            }
        }

        public abstract void verbose(String tag, Throwable th, String msg, Object... args);

        public abstract void debug(String tag, Throwable th, String msg, Object... args);

        public abstract void info(String tag, Throwable th, String msg, Object... args);

        public abstract void warn(String tag, Throwable th, String msg, Object... args);

        public abstract void error(String tag, Throwable th, String msg, Object... args);
    }

    /**
     * Stub interface.
     */
    public interface LogStub {

    }

    public static final class Sentinel {
        private Sentinel() {

        }
    }
}
