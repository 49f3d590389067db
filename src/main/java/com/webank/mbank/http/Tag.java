/*
 * Immutable holder for one label string, fixed at construction and read through value().
 */
package com.webank.mbank.http;

/**
 * A label on a request; LoggingInterceptor puts it in front of the request's log lines.
 */
public final class Tag {
    private final String value;

    public Tag(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
