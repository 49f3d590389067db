/*
 * Called once for each connected vendor service with what it returned, which is null when the
 * service reports no support.
 */
package com.tencent.tgpa.simple.oaid;

/**
 * Gets the OAID a vendor id service returned.
 */
public interface OaidCallback {
    void onResult(String oaid);
}
