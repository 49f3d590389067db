/*
 * Creates one Wire parser when the class loads and returns that same instance to every caller.
 */
package com.tencent.tga.utils;

import com.squareup.wire.Wire;

/** The one Wire instance that parses the protocol messages. */
public final class WireHelper {
    private static final Wire WIRE = new Wire();

    private WireHelper() {}

    public static Wire wire() {
        return WIRE;
    }
}
