/*
 * Static front for the SDK's persisted settings. It covers the tag whitelist, the first-init flag
 * and the saved upload command list, each stored under a fixed key in the shared preferences
 * store. It also exposes that store and the default upload config.
 */
package com.tencent.mtt.log.internal.settings;

import com.tencent.mtt.log.api.LogApi;
import com.tencent.mtt.log.api.UploadConfig;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LogSettings {
    private static final AtomicBoolean sdkInitialized = new AtomicBoolean(false);
    private static UploadConfig defaultLogger = UploadConfig.INSTANCE;

    public static Set getTagFilterWhiteList() {
        // Returns null when the set was never saved or when the store can't initialise for lack of
        // a Context.
        return SharedPreferencesStore.INSTANCE.getSettingStringSet("key_logsdk_log_tag_filter_white_list_set", null);
    }

    public static void setTagFilterWhiteList(Set set) {
        SharedPreferencesStore.INSTANCE.setSettingStringSet("key_logsdk_log_tag_filter_white_list_set", set);
    }

    public static boolean isFirstInit() {
        // Defaults to true, so this reports a first init until markInitDone stores false. It also
        // reports true when no Context is available yet.
        return SharedPreferencesStore.INSTANCE.getSettingBoolean("key_is_first_init_logsdk", true);
    }

    public static void markInitDone() {
        SharedPreferencesStore.INSTANCE.setSettingBoolean("key_is_first_init_logsdk", false);
    }

    public static void setSavedUploadCommandList(String str) {
        // The command list is persisted as one opaque string. Its format is decided by the caller.
        SharedPreferencesStore.INSTANCE.setSettingString("key_logsdk_Saved_Upload_Command_List", str);
    }

    public static String getSavedUploadCommandList() {
        return SharedPreferencesStore.INSTANCE.getSettingString("key_logsdk_Saved_Upload_Command_List", null);
    }

    public static LogApi.SettingsStore getSettingsStore() {
        return SharedPreferencesStore.INSTANCE;
    }

    public static UploadConfig getDefaultLogger() {
        return defaultLogger;
    }

    public static boolean isSdkInitialized() {
        return sdkInitialized.get();
    }
}
