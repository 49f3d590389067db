// Stand-in for WeBank's Bugly crash report SDK. There is no crash report service here: it records
// the app id, data and strategy it is given, and reports nothing.
package com.tencent.bugly.webank.crashreport;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class CrashReport {
    private static final Map<String, String> sdkExtraData = new HashMap<>();
    private static final Map<String, String> userData = new HashMap<>();
    private static String appId;
    private static UserStrategy userStrategy;

    private CrashReport() {
    }

    public static synchronized void setSdkExtraData(Context context, String key, String value) {
        sdkExtraData.put(key, value);
    }

    public static synchronized void putUserData(Context context, String key, String value) {
        userData.put(key, value);
    }

    /**
     * Installs no crash handler in this stub, so debug is ignored and the strategy's
     * CrashHandleCallback is never called; Bugly's initCrashReport catches crashes and calls it as
     * each is handled.
     */
    public static synchronized void initCrashReport(Context context, String id, boolean debug, UserStrategy strategy) {
        appId = id;
        userStrategy = strategy;
    }

    public static synchronized Map<String, String> getSdkExtraData() {
        return new HashMap<>(sdkExtraData);
    }

    public static synchronized Map<String, String> getUserData() {
        return new HashMap<>(userData);
    }

    public static synchronized String getAppId() {
        return appId;
    }

    public static synchronized UserStrategy getUserStrategy() {
        return userStrategy;
    }

    /** How crashes are to be reported: the app's channel, package and version, and the callback that adds data. */
    public static class UserStrategy {
        private CrashHandleCallback crashHandleCallback;
        private String appChannel;
        private String appPackageName;
        private String appVersion;

        public UserStrategy(Context context) {
        }

        public void setCrashHandleCallback(CrashHandleCallback callback) {
            crashHandleCallback = callback;
        }

        public void setAppChannel(String channel) {
            appChannel = channel;
        }

        public void setAppPackageName(String packageName) {
            appPackageName = packageName;
        }

        public void setAppVersion(String version) {
            appVersion = version;
        }

        public CrashHandleCallback getCrashHandleCallback() {
            return crashHandleCallback;
        }

        public String getAppChannel() {
            return appChannel;
        }

        public String getAppPackageName() {
            return appPackageName;
        }

        public String getAppVersion() {
            return appVersion;
        }
    }

    /** Called when a crash is handled; the data it returns goes with the report. */
    public abstract static class CrashHandleCallback {
        public abstract Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage,
                String errorStack);
    }
}
