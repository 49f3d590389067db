// Stand-in for the QQ connect SDK's Tencent. No QQ app exists here: QQ counts as not installed,
// there is never a valid session, login starts nothing and answers with a failure code, and a
// share answers the listener with an error. A sign-in answer that an activity result carries
// (a JSON object under EXTRA_RESPONSE) is handed to the listener, as QQ would deliver it.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    /** Intent extra that holds QQ's sign-in answer as JSON text (access_token, openid, ...). */
    public static final String EXTRA_RESPONSE = "qq_response";
    /** What login answers when it cannot start: QQ is not installed. */
    public static final int ERROR_QQ_NOT_INSTALLED = -1;
    /** What onError gets when the answer is not a JSON object. */
    public static final int ERROR_BAD_RESPONSE = -4;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public static boolean isQQInstalled(Context context) {
        return false;
    }

    public boolean isSessionValid() {
        return false;
    }

    /** Returns ERROR_QQ_NOT_INSTALLED: no sign-in starts, so the listener is not called. */
    public int login(Activity activity, String scope, IUiListener listener) {
        return ERROR_QQ_NOT_INSTALLED;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
    }

    /** Returns whether the result held a sign-in answer for the listener. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        String response = data == null ? null : data.getStringExtra(EXTRA_RESPONSE);
        if (response == null) {
            return false;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(ERROR_BAD_RESPONSE, "bad response", response));
        }
        return true;
    }
}
