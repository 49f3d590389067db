/*
 * Static settings for the connection code. The server address is looked up afresh on each getHost
 * or getPort call, so changed properties or flags take effect at the next connect attempt.
 */
package com.tencent.tga.connection.info;

/**
 * Settings of the long connection. The server is named by the JVM system properties
 * tga.host and tga.port, or else the environment variables TGA_HOST and TGA_PORT. With
 * isUseTestIP (or isUsePreIp) set, tga.test.host / tga.test.port (tga.pre.host / tga.pre.port;
 * TGA_TEST_HOST ... in the environment) are read first. There is no default server.
 */
public final class SdkConstants {
    /** Sent in every frame header. */
    public static int ProtocolVersion = 0;
    public static boolean isUseTestIP = false;
    public static boolean isUsePreIp = false;

    private SdkConstants() {}

    /** The server host, or null when no setting names one. */
    public static String getHost() {
        return setting("host");
    }

    /** The server port, or -1 when no setting names one. */
    public static int getPort() {
        String port = setting("port");
        try {
            // Surrounding spaces are trimmed. Text that is not a number, such as "80a", gives -1,
            // the same as no setting.
            return port == null ? -1 : Integer.parseInt(port.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String setting(String name) {
        String value = null;
        // Test wins over pre when both flags are set. For example, with isUseTestIP, getPort tries
        // tga.test.port, then TGA_TEST_PORT, then tga.port, then TGA_PORT.
        if (isUseTestIP) {
            value = read("tga.test." + name);
        } else if (isUsePreIp) {
            value = read("tga.pre." + name);
        }
        return value != null ? value : read("tga." + name);
    }

    private static String read(String property) {
        String value = System.getProperty(property);
        // An empty property counts as unset and falls through to the environment, and an empty
        // result becomes null.
        if (value == null || value.isEmpty()) {
            value = System.getenv(property.toUpperCase().replace('.', '_'));
        }
        return value == null || value.isEmpty() ? null : value;
    }
}
