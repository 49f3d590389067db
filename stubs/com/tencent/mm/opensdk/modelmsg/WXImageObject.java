// Stand-in for the WeChat open SDK's WXImageObject: a shared picture.
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

public class WXImageObject implements IMediaObject {
    /**
     * Keeps the Bitmap itself here; the WeChat SDK's WXImageObject compresses it into imageData
     * bytes.
     */
    public final Bitmap bitmap;

    public WXImageObject(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
