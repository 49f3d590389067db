/*
 * Holds one value returned by the liveness library's type query, so it can be passed to the
 * compare upload.
 */
package com.webank.facelight.net.model.request.actlight;

/**
 * The live check style the liveness library chose: its select_data, kept for the check's upload.
 */
public class LiveStyleReq {
    public String select_data;
}
