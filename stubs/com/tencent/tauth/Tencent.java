// Stand-in for the QQ connect SDK's Tencent. QQ counts as installed when the device's package manager
// has QQ or QQ Lite, as a user installs them. Then login answers its listener as QQ does after the
// user agrees: with the openid and access token of the QQ account signed in on the device (the system
// property vesports.qq.account, "qq-user" if unset); a share is taken and reported as sent. Without QQ,
// login starts nothing and a share answers with an error. The stand-in keeps no session. A sign-in
// answer that an activity result carries (a JSON object under EXTRA_RESPONSE) is handed to the
// listener, as QQ would deliver it.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Tencent {
    /** Intent extra that holds QQ's sign-in answer as JSON text (access_token, openid, ...). */
    public static final String EXTRA_RESPONSE = "qq_response";
    /** What login answers when it cannot start: QQ is not installed. */
    public static final int ERROR_QQ_NOT_INSTALLED = -1;
    /** What onError gets when the answer is not a JSON object. */
    public static final int ERROR_BAD_RESPONSE = -4;

    private static final String[] QQ_PACKAGES = {"com.tencent.mobileqq", "com.tencent.qqlite"};

    private final Context context;

    private Tencent(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The app id is ignored here, while the SDK binds the instance to it.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(context);
    }

    public static boolean isQQInstalled(Context context) {
        for (String name : QQ_PACKAGES) {
            try {
                context.getPackageManager().getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // try the next one
            }
        }
        return false;
    }

    public boolean isSessionValid() {
        return false;
    }

    /** Returns 0 when QQ takes the sign-in, and its answer reaches the listener; else ERROR_QQ_NOT_INSTALLED. */
    public int login(Activity activity, String scope, IUiListener listener) {
        if (!isQQInstalled(context)) {
            return ERROR_QQ_NOT_INSTALLED;
        }
        String account = System.getProperty("vesports.qq.account", "qq-user");
        JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0);
            answer.put("openid", md5Hex("openid:" + account));
            answer.put("access_token", md5Hex("access_token:" + account));
            answer.put("expires_in", 7776000);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // The listener is answered straight from login here; with the SDK the answer arrives later
        // through the activity result and onActivityResultData.
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(answer));
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (!isQQInstalled(context)) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(new JSONObject()));
    }

    /** Returns whether the result held a sign-in answer for the listener. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        // Request and result codes are not checked here, unlike the SDK, which handles only its
        // own request codes.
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

    private static String md5Hex(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
