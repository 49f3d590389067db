/*
 * Throws NullPointerException with no message for null, and otherwise returns the value unchanged
 * so it can be used inline.
 */
package com.tencent.mtt.log.util;

public final class Preconditions {

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
