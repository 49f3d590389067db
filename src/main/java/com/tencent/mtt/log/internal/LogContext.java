/*
 * Holds the process-wide application Context. setContext rejects null with ErrorResult 7001 and
 * stores getApplicationContext() rather than the object passed in, so a passed Activity isn't
 * retained. getContext returns null until setContext has been called.
 */
package com.tencent.mtt.log.internal;

import android.content.Context;

import com.tencent.mtt.log.internal.result.ErrorResult;

/**
 * 用于获取全局 {@link Context}
 * {@link LogContext#getContext()}
 */
public final class LogContext {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    static void setContext(Context globalContext) throws ErrorResult {
        if (globalContext == null) {
            throw new ErrorResult(7001, "INIT_ERROR_CONTEXT_NULL");
        }
        context = globalContext.getApplicationContext();
    }
}
