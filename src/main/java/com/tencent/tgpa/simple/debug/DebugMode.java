/*
 * Keeps one process-wide debug flag in a volatile field, so a value set on one thread is seen by
 * reads on any other; the flag starts off.
 */
package com.tencent.tgpa.simple.debug;

/**
 * Debug report mode, switched on when a "vmpdebug" file is found in the external files dir.
 */
public final class DebugMode {
    private static volatile boolean enabled = false;

    private DebugMode() {
    }

    public static void setEnabled(boolean enabled) {
        DebugMode.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
