/*
 * Immutable stat-service settings built through the nested Builder. The Builder's constructor
 * requires appId, sessionId and url, and the optional setters return the builder so calls can be
 * chained. build copies every field into a new StatConfig, so later changes to the builder don't
 * reach a config that was already built.
 */
package com.webank.simple.wbanalytics;

/**
 * Settings of the stat service: the analytics app id, the session id, the URL events go to, and
 * who and what they come from.
 */
public final class StatConfig {
    /**
     * These fields are package-private so AnalyticsService can read sessionId without getters.
     */
    final String appId;
    final String sessionId;
    final String url;
    final String sdkType;
    final String userId;
    final String appVersion;
    final boolean logEnabled;

    private StatConfig(Builder builder) {
        appId = builder.appId;
        sessionId = builder.sessionId;
        url = builder.url;
        sdkType = builder.sdkType;
        userId = builder.userId;
        appVersion = builder.appVersion;
        logEnabled = builder.logEnabled;
    }

    /**
     * Optional strings left unset stay null and logEnabled stays false. One builder can build
     * several independent configs.
     */
    public static final class Builder {
        private final String appId;
        private final String sessionId;
        private final String url;
        private String sdkType;
        private String userId;
        private String appVersion;
        private boolean logEnabled;

        public Builder(String appId, String sessionId, String url) {
            this.appId = appId;
            this.sessionId = sessionId;
            this.url = url;
        }

        public Builder setSdkType(String sdkType) {
            this.sdkType = sdkType;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        /** Keeps the builder's default options for everything not set. */
        public Builder setDefaultOptions() {
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public StatConfig build() {
            return new StatConfig(this);
        }
    }
}
