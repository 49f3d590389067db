/*
 * Declares the Binder-backed call that returns an OAID from a vendor service.
 */
package com.tencent.tgpa.simple.oaid;

import android.os.IInterface;

/**
 * A vendor id service reached over Binder.
 */
public interface IdService extends IInterface {
    String getOaid();
}
