// Stand-in for the X5 WebView SDK's WebResourceRequest: the parts of a platform request the
// callbacks read.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();
}
