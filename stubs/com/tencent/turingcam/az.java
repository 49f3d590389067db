// Stand-in for the Turing camera-security SDK's entry point (obfuscated name az, as the WeBank code
// uses it). The camera-security checks cannot run here: setting up only keeps the configuration.
package com.tencent.turingcam;

public final class az {
    private static as config;

    private az() {
    }

    public static synchronized void a(as configuration) {
        config = configuration;
    }

    public static synchronized as getConfig() {
        return config;
    }
}
