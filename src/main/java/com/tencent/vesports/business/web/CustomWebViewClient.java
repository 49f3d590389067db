/*
 * Decides how the embedded browser handles navigation. Web pages and about:blank stay in the
 * WebView, while file URLs and null or empty URLs are swallowed. Any other scheme is turned into
 * an Intent and started through the Context given at construction. Resource requests are never
 * intercepted, and the page start and finish callbacks defer to the base class.
 */
package com.tencent.vesports.business.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public final class CustomWebViewClient extends WebViewClient {
    /**
     * Used by shouldOverrideUrlLoading to start activities for non-web schemes.
     */
    private Context context;

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // Returning null lets the WebView fetch every resource itself, so the two overloads change
        // nothing about loading.
        return null;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        return null;
    }

    public CustomWebViewClient(Context context) {
        this.context = context;
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        try {
            if (Build.VERSION.SDK_INT < 23) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        try {
            if (webResourceRequest.isForMainFrame()) {
                int errorCode = webResourceError.getErrorCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Null or empty URLs are reported as handled, so nothing is loaded for them.
        if (url == null) {
            return true;
        }
        try {
            if ("".equals(url)) {
                return true;
            }
            String lowerCase = url.trim().toLowerCase();
            // file: URLs are consumed without loading, so pages cannot navigate into local files
            // through this path.
            if (lowerCase.startsWith("file:")) {
                return true;
            }
            if (lowerCase.startsWith("http:") || lowerCase.startsWith("https:") || lowerCase.startsWith("about:blank")) {
                return false;
            }
            // Other schemes are handed to an external app, restricted to browsable targets.
            try {
                // Flag 1 is Intent.URI_INTENT_SCHEME, so intent: URLs are parsed into their
                // encoded action, data and extras. Adding BROWSABLE and clearing the component and
                // selector leaves the target to normal resolution, which only matches activities
                // that accept browsable intents.
                Intent intent = Intent.parseUri(url, 1);
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setComponent(null);
                if (Build.VERSION.SDK_INT >= 15) {
                    intent.setSelector(null);
                }
                this.context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns true even when no activity could be started, so the WebView never tries to
            // load such a scheme itself.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // A failure during the scheme checks falls back to letting the WebView load the URL.
            return false;
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
    }
}
