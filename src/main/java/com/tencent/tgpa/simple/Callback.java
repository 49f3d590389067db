/*
 * Implemented by the caller of TGPAManager.init to receive each id as it is found.
 */
package com.tencent.tgpa.simple;

/**
 * Receives the ids TGPA finds, as a key ("XID", "OAID") and its value.
 */
public interface Callback {
    void getInfo(String key, String value);
}
