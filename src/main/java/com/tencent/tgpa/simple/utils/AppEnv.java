/*
 * Holds the process-wide TGPA environment in volatile static fields. TGPAManager sets the app id
 * and the context. The package name and ANDROID_ID are read from that context lazily, on the first
 * getter call that finds them null. With no context yet, init only warns, the getters return empty
 * strings, and a later call tries again.
 */
package com.tencent.tgpa.simple.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * The app's context, TGPA app id, package name and ANDROID_ID.
 */
public final class AppEnv {
    private static volatile Context context;
    private static volatile String appId = "";
    private static volatile String packageName;
    private static volatile String androidId;

    private AppEnv() {
    }

    public static void setContext(Context context) {
        // Keeping the application context means the static field holds no activity; a null
        // argument throws NullPointerException here.
        AppEnv.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setAppId(String appId) {
        AppEnv.appId = appId;
    }

    public static String getAppId() {
        return appId;
    }

    /**
     * Reads the package name and ANDROID_ID from the context set by TGPAManager.
     */
    public static void init() {
        Context ctx = context;
        if (ctx == null) {
            Logger.warn("no context, app env not loaded.");
            return;
        }
        packageName = ctx.getPackageName();
        String id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing ANDROID_ID becomes "", which also marks the value as loaded, so init is not
        // run again for it.
        androidId = id == null ? "" : id;
        Logger.debug("app env: appId %s, package %s", appId, packageName);
    }

    public static String getPackageName() {
        if (packageName == null) {
            // This runs again on every call until a context is set, because packageName stays null
            // before then.
            init();
        }
        return packageName == null ? "" : packageName;
    }

    public static String getAndroidId() {
        if (androidId == null) {
            init();
        }
        return androidId == null ? "" : androidId;
    }
}
