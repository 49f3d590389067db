/*
 * Process-wide tap counter. Both methods lock the class, so increments from several threads are
 * not lost, and nothing in the class ever resets the count.
 */
package com.webank.facelight.tools.common;

/**
 * Counts the user's taps on the verification screens (the start button).
 */
public final class ClickTracker {
    private static int clicks;

    private ClickTracker() {
    }

    public static synchronized void track() {
        clicks++;
    }

    public static synchronized int count() {
        return clicks;
    }
}
