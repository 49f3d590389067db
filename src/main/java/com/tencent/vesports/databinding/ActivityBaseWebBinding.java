/*
 * Binds the activity_base_web layout, rooted at a RelativeLayout. It holds a background SDK
 * WebView, a content FrameLayout, the included title layout and a ScrollWebView. bind resolves
 * them in order and throws a NullPointerException naming the first absent one, and inflate builds
 * the layout without a parent.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.tencent.smtt.sdk.WebView;
import com.tencent.vesports.R;
import com.tencent.vesports.base.view.ScrollWebView;

public final class ActivityBaseWebBinding implements ViewBinding {
    /**
     * This is com.tencent.smtt.sdk.WebView, a different class from the android.webkit.WebView in
     * ActivityAgreementBinding.
     */
    public final WebView backgroundWebview;
    public final FrameLayout contentFl;
    private final RelativeLayout rootView;
    public final TitleLayoutBinding titleInclude;
    public final ScrollWebView webView;

    private ActivityBaseWebBinding(RelativeLayout rootView, WebView backgroundWebview, FrameLayout contentFl, TitleLayoutBinding titleInclude, ScrollWebView webView) {
        this.rootView = rootView;
        this.backgroundWebview = backgroundWebview;
        this.contentFl = contentFl;
        this.titleInclude = titleInclude;
        this.webView = webView;
    }

    public static ActivityBaseWebBinding bind(View view) {
        String missingId;
        WebView backgroundWebview = (WebView) view.findViewById(R.id.background_webview);
        if (backgroundWebview != null) {
            FrameLayout contentFl = (FrameLayout) view.findViewById(R.id.content_fl);
            if (contentFl != null) {
                View titleIncludeView = view.findViewById(R.id.title_include);
                if (titleIncludeView != null) {
                    // The title binding is built before webView is checked. If the title is
                    // present but web_view is absent, bind still fails with "webView" after that
                    // work.
                    TitleLayoutBinding titleInclude = TitleLayoutBinding.bind(titleIncludeView);
                    ScrollWebView webView = (ScrollWebView) view.findViewById(R.id.web_view);
                    if (webView != null) {
                        // The root is cast to RelativeLayout; a different root type throws
                        // ClassCastException.
                        return new ActivityBaseWebBinding((RelativeLayout) view, backgroundWebview, contentFl, titleInclude, webView);
                    }
                    missingId = "webView";
                } else {
                    missingId = "titleInclude";
                }
            } else {
                missingId = "contentFl";
            }
        } else {
            missingId = "backgroundWebview";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityBaseWebBinding inflate(LayoutInflater layoutInflater) {
        // Parentless inflation, so the caller must attach the returned root.
        return bind(layoutInflater.inflate(R.layout.activity_base_web, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
