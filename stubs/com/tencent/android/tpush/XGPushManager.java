// Stand-in for the TPNS push SDK's XGPushManager. There is no push service here: registration
// succeeds at once with a token that stays the same for the app (the MD5 of its package name), and
// a log upload fails.
package com.tencent.android.tpush;

import android.content.Context;

import com.tencent.tpns.baseapi.base.util.Md5;
import com.tencent.tpns.baseapi.core.net.HttpRequestCallback;

public final class XGPushManager {
    /** What a log upload answers: there is no push service to take it. */
    public static final int ERROR_NO_SERVICE = -1;

    private XGPushManager() {
    }

    /**
     * Answers on the caller's thread before returning here; TPNS answers later, once its service
     * replies.
     */
    public static void registerPush(Context context, XGIOperateCallback callback) {
        callback.onSuccess(Md5.md5(context.getPackageName()), 0);
    }

    public static void uploadLogFile(Context context, HttpRequestCallback callback) {
        callback.onFailure(ERROR_NO_SERVICE, "no push service to upload the log to");
    }
}
