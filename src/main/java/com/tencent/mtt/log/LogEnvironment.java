package com.tencent.mtt.log;

/**
 * What the running build offers the SDK.
 */
public final class LogEnvironment {

    /**
     * No xlog native library (libmarsxlog.so) ships with this app, so logs go through the Java
     * writer.
     */
    public static final boolean xlogSupported = false;
}
