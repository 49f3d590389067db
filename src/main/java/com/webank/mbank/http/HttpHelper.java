/*
 * Builds PostRequest objects for POST or GET, each holding this helper, and creates its HttpClient
 * on the first getClient call; getConfig exposes that client's OkHttp builder. A static Handler on
 * the main looper lets any thread post work to the Android main thread.
 */
package com.webank.mbank.http;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class HttpHelper {
    private HttpClient client;
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    public HttpHelper() {
    }

    public static void runOnMainThread(Runnable runnable){
        mainHandler.post(runnable);
    }
    public PostRequest post(String url){
        return new PostRequest(this, "POST", url);
    }

    public HttpClient getClient() {
        if (client == null)
            client = new HttpClient();
        return client;
    }

    // client is created only in getClient, which creates it on first use.
    public OkHttpClient.Builder getConfig() {
        return getClient().getConfig();
    }

    // GET requests reuse the PostRequest type; only the method string differs.
    public PostRequest get(String url) {
        return new PostRequest(this, "GET", url);
    }
}
