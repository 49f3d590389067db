/*
 * Returns the current app's package name from a Context, for use in building file paths.
 */
package com.tencent.qqlive.tvkplayer.vinfo.ckey.identity;

import android.content.Context;

/**
 * VShield Package Helper
 * Provides the app package name
 */
public final class PackageHelper {

    private static String cachedPackageName;
    private static String cachedAppName;
    private static Boolean enabledFlag;
    private static Boolean debugFlag;
    private static Boolean checkedFlag;

    public static int buildVersion;
    public static int platformCode;

    public static String getPackageName(Context context) {
        // Concatenating this null result into a path yields the text "null".
        if (context == null) {
            return null;
        }
        String packageName = context.getPackageName();
        if (packageName == null || packageName.equals("")) {
            packageName = "";
        }
        return packageName;
    }
}
