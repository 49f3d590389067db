/*
 * Plain holder that CryptoManager.decrypt fills from the compare response's JSON, and LiveFragment
 * copies every field of it into its own state.
 */
package com.webank.facelight.net.model.result;

/**
 * The compare upload's result once decrypted: code "0" is a pass, with the sign that proves it.
 */
public class CompareResult {
    public String code;
    public String msg;
    public String retry;
    public String sign;
    public String liveRate;
    public String similarity;
}
