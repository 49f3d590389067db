// Stand-in for the X5 WebView SDK's WebResourceResponse: a platform response, so the WebView can
// use what a client's shouldInterceptRequest returns as it is.
package com.tencent.smtt.export.external.interfaces;

import java.io.InputStream;

public class WebResourceResponse extends android.webkit.WebResourceResponse {
    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        super(mimeType, encoding, data);
    }
}
