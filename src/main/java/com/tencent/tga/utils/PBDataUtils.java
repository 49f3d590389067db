/*
 * Holds one helper that turns an okio ByteString taken from a decoded protocol message into a Java
 * String.
 */
package com.tencent.tga.utils;

import okio.ByteString;

/** Conversions of protocol field values. */
public final class PBDataUtils {
    private PBDataUtils() {}

    /** The bytes read as UTF-8; an unset field gives "". */
    public static String byteString2String(ByteString value) {
        return value == null ? "" : value.utf8();
    }
}
