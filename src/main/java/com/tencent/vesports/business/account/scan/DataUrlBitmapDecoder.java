package com.tencent.vesports.business.account.scan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.util.Arrays;

public final class DataUrlBitmapDecoder {
    // Decodes the Base64 payload after the first comma, or the whole input if there is none.
    public static Bitmap decode(byte[] dataUrl) {
        byte[] bytes = null;
        // Only the first comma counts; for "data:image/png;base64,QUJD" the payload is the 4 bytes
        // after it.
        for (int i = 0; i < dataUrl.length; i++) {
            if (dataUrl[i] == ',') {
                bytes = Arrays.copyOfRange(dataUrl, i + 1, dataUrl.length);
                break;
            }
        }
        // With no comma, the whole input is treated as Base64.
        if (bytes == null) bytes = dataUrl;
        byte[] decode = Base64.decode(bytes, Base64.DEFAULT);
        // Malformed Base64 throws, and bytes that are not an image give null.
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }
}
