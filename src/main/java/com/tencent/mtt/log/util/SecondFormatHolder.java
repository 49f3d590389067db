/*
 * Supplies each thread its own yyyyMMddHHmmss formatter for DateUtils, avoiding a shared
 * SimpleDateFormat.
 */
package com.tencent.mtt.log.util;

import java.text.SimpleDateFormat;

/**
 * yyyyMMddHHmmss
 *
 */
final class SecondFormatHolder extends ThreadLocal {

    @Override
    protected final Object initialValue() {
        return new SimpleDateFormat("yyyyMMddHHmmss");
    }
}
