/*
 * Stores the app id and context in AppEnv before handing the callback to the InitManager singleton
 * and starting it. PathUtils and OaidManager read the context from AppEnv and do nothing without
 * one.
 */
package com.tencent.tgpa.simple;

import android.content.Context;

import com.tencent.tgpa.simple.init.InitManager;
import com.tencent.tgpa.simple.utils.AppEnv;

public final class TGPAManager {

    private TGPAManager() {
    }

    /**
     * The callback is set before init() starts, so the XID dispatch of the init task reaches it.
     */
    public static void init(String appId, Context context, Callback callback) {
        AppEnv.setAppId(appId);
        // AppEnv keeps only the application context, so an activity passed here is not held; a
        // null context throws.
        AppEnv.setContext(context);
        InitManager initManager = InitManager.getInstance();
        initManager.setCallback(callback);
        initManager.init();
    }
}
