/*
 * Supplies each thread its own yyyyMMddHHmmssSSS formatter for DateUtils, as SimpleDateFormat must
 * not be shared across threads.
 */
package com.tencent.mtt.log.util;

import java.text.SimpleDateFormat;

/**
 * yyyyMMddHHmmssSSS
 *
 */
final class MillisFormatHolder extends ThreadLocal {

    @Override
    protected final Object initialValue() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS");
    }
}
