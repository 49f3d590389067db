/*
 * Gathers facts about the running app and process from a Context: the package name, the
 * versionName, and the process name, found by matching this pid among running processes.
 * isMainProcess compares that name with the package name. getProcessInfo joins these values into
 * "key=value" lines under a banner. The lookups return null for a null context, and isMainProcess
 * then returns true.
 */
package com.tencent.mtt.log.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class ProcessUtil {

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static String getPackageName(Context context) {
        return context == null ? null : context.getPackageName();
    }

    /**
     * The app's versionName, or null when it cannot be read.
     */
    public static String getAppVersion(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * This process's name ("package" or "package:sub"), or null when it cannot be found.
     */
    public static String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses can return null, so a null list and a list without this pid both
        // fall through to null.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        // An unknown process name counts as main: for the package com.app, "com.app" and null give
        // true, and "com.app:push" gives false.
        return processName == null || TextUtils.equals(processName, getPackageName(context));
    }

    /**
     * "key=value" lines about this process, for the device properties file.
     */
    public static List<String> getProcessInfo(Context context) {
        List<String> lines = new ArrayList<String>();
        lines.add("==================================================ProcessInfo==================================================");
        // A null value is appended as the text "null", for example "app_version=null".
        lines.add("package_name=" + getPackageName(context));
        lines.add("app_version=" + getAppVersion(context));
        lines.add("process_name=" + getProcessName(context));
        lines.add("pid=" + Process.myPid());
        return lines;
    }
}
