/*
 * Collects request settings into an OkHttpClient.Builder plus a converter and a base URL, with
 * each setter returning this for chaining. PostRequest reads them when it executes: client() for
 * the call, converter() for bodies and responses, and resolve() for the target URL. Because
 * execute builds the client, settings changed later do not affect a request already sent.
 */
package com.webank.mbank.http;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Settings of HttpHelper's requests, set by chained calls: the OkHttp client's timeouts and
 * interceptors, the body converter and the base URL that relative URLs are resolved against.
 */
public final class HttpClient {
    /**
     * Exposed through getConfig, so callers can add further OkHttp settings directly; these apply
     * to every client built afterwards.
     */
    private final OkHttpClient.Builder config = new OkHttpClient.Builder();
    private Converter converter;
    private String baseUrl;

    /** Connect, read and write timeouts, in seconds. */
    public HttpClient timeout(long connect, long read, long write) {
        config.connectTimeout(connect, TimeUnit.SECONDS)
                .readTimeout(read, TimeUnit.SECONDS)
                .writeTimeout(write, TimeUnit.SECONDS);
        return this;
    }

    public HttpClient logInterceptor(LoggingInterceptor.Builder builder) {
        config.addInterceptor(builder.build());
        return this;
    }

    /** Bodies are JSON, converted by JsonConverter. */
    public HttpClient enableDefaults() {
        converter = new JsonConverter();
        return this;
    }

    public HttpClient baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public OkHttpClient.Builder getConfig() {
        return config;
    }

    // Built per request from the settings; the builder's connection pool and dispatcher are shared.
    OkHttpClient client() {
        return config.build();
    }

    Converter converter() {
        return converter;
    }

    // An absolute URL is kept as it is. Null when the URL cannot be read.
    HttpUrl resolve(String url) {
        // A base that cannot be parsed counts as no base, and url must then be absolute on its
        // own.
        HttpUrl base = baseUrl == null ? null : HttpUrl.parse(baseUrl);
        return base == null ? HttpUrl.parse(url) : base.resolve(url);
    }
}
