// Stand-in for the scan library's ScanUtil: string checks.
package com.tencent.scanlib;

public final class ScanUtil {
    private ScanUtil() {
    }

    public static boolean isNullOrNil(String s) {
        return s == null || s.isEmpty();
    }
}
