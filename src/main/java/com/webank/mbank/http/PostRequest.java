/*
 * Builds an OkHttp request from the method, the URL resolved against the client's base and an
 * optional JSON body, then enqueues it. Every outcome comes back through the same callback on the
 * main thread. TypeResolver reads the response type from the callback before sending and decides,
 * per method, whether onSuccess, onFailed and onFinish are called. The converter must have been
 * set with enableDefaults, because both the body and the response pass through it.
 */
package com.webank.mbank.http;

import com.webank.mbank.json.JsonCodecException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One request made by HttpHelper: method, URL and body. execute sends it and calls the callback on
 * the main thread: onStart, then onSuccess with the response converted to the callback's type or
 * onFailed, then onFinish.
 */
public final class PostRequest implements Callbacks {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final HttpHelper helper;
    private final String method;
    private final String url;
    /**
     * Unset by default; it is read only when execute builds the request.
     */
    private Object body;

    PostRequest(HttpHelper helper, String method, String url) {
        this.helper = helper;
        this.method = method;
        this.url = url;
    }

    /** Sent as JSON; a request without one sends "{}" (GET sends no body). */
    public PostRequest body(Object body) {
        this.body = body;
        return this;
    }

    public <T> void execute(final Callbacks.Callback2<T> callback) {
        final HttpClient client = helper.getClient();
        final Class<T> type = TypeResolver.getCallbackType(callback);
        // onStart is called directly, without the TypeResolver check that the other three
        // callbacks pass through.
        HttpHelper.runOnMainThread(() -> callback.onStart(this));
        HttpUrl httpUrl = client.resolve(url);
        if (httpUrl == null) {
            // A URL that cannot be parsed fails locally, with code 0 and no exception, before any
            // network call.
            failed(callback, ErrorType.LOCAL, 0, "bad url: " + url, null);
            return;
        }
        // OkHttp rejects a body on GET, so GET gets null here; every other method always sends a
        // body, "{}" when none was set.
        RequestBody requestBody = "GET".equals(method) ? null
                : RequestBody.create(JSON, body == null ? "{}" : client.converter().toJson(body));
        Request request = new Request.Builder().url(httpUrl).method(method, requestBody).build();
        client.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(callback, ErrorType.NETWORK, 0, e.getMessage(), e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Try-with-resources closes the response body on every path, including the early
                // return for a failed status.
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful()) {
                        // A status outside 200 to 299 becomes an HTTP failure carrying the status
                        // code and the reason phrase, for example 404 with its message.
                        failed(callback, ErrorType.HTTP, response.code(), response.message(), null);
                        return;
                    }
                    // Reading and conversion run on OkHttp's callback thread; only the callback
                    // calls are moved to the main thread.
                    T result = client.converter().fromJson(responseBody.string(), type);
                    HttpHelper.runOnMainThread(() -> {
                        if (TypeResolver.isSuccessEnabled(callback)) callback.onSuccess(PostRequest.this, result);
                        if (TypeResolver.isFinishEnabled(callback)) callback.onFinish();
                    });
                } catch (IOException e) {
                    // An IOException while reading the body counts as a network failure but keeps
                    // the response's status code.
                    failed(callback, ErrorType.NETWORK, response.code(), e.getMessage(), e);
                } catch (JsonCodecException e) {
                    // A body that does not fit the type is reported as a SERVER error; the
                    // exception is dropped, because onFailed takes only an IOException.
                    failed(callback, ErrorType.SERVER, response.code(), e.getMessage(), null);
                }
            }
        });
    }

    /**
     * Shared failure path: posts onFailed and then onFinish to the main thread, each only if
     * TypeResolver allows it for this callback.
     */
    private <T> void failed(final Callbacks.Callback2<T> callback, final ErrorType errorType, final int code,
                            final String msg, final IOException e) {
        HttpHelper.runOnMainThread(() -> {
            if (TypeResolver.isFailureEnabled(callback)) callback.onFailed(this, errorType, code, msg, e);
            if (TypeResolver.isFinishEnabled(callback)) callback.onFinish();
        });
    }
}
