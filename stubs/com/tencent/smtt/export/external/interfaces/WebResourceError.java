// Stand-in for the X5 WebView SDK's WebResourceError: the parts of a platform error the callbacks
// read.
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceError {
    int getErrorCode();

    CharSequence getDescription();
}
