// Stand-in for the X5 WebView SDK's WebChromeClient: a platform WebChromeClient whose file chooser
// callbacks hand on to the X5-typed ones that the project overrides.
package com.tencent.smtt.sdk;

import android.net.Uri;

public class WebChromeClient extends android.webkit.WebChromeClient {
    /** The file chooser of older WebViews; by default no file is chosen. */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        uploadFile.onReceiveValue(null);
    }

    /** Returning false leaves the request unhandled, as if no chooser were shown. */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        return false;
    }

    @Override
    public final void openFileChooser(android.webkit.ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        openFileChooser((ValueCallback<Uri>) uploadFile::onReceiveValue, acceptType, capture);
    }

    @Override
    public final boolean onShowFileChooser(android.webkit.WebView webView, android.webkit.ValueCallback<Uri[]> filePathCallback,
            android.webkit.WebChromeClient.FileChooserParams params) {
        // Only the accept types reach the X5-typed params here; the platform params' mode, capture
        // flag, title and filename hint are dropped.
        return onShowFileChooser((WebView) webView, filePathCallback::onReceiveValue,
                params == null ? null : new FileChooserParams(params.getAcceptTypes()));
    }

    /** What the page asks the chooser for. */
    public static class FileChooserParams {
        private final String[] acceptTypes;

        public FileChooserParams(String[] acceptTypes) {
            this.acceptTypes = acceptTypes;
        }

        public String[] getAcceptTypes() {
            return acceptTypes;
        }
    }
}
