/*
 * Binds the activity_agreement layout, a LinearLayout root holding one platform WebView. bind
 * throws a NullPointerException naming webView if that ID is absent, and inflate feeds a
 * parentless inflation to bind.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ActivityAgreementBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final WebView webView;

    private ActivityAgreementBinding(LinearLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    public static ActivityAgreementBinding bind(View view) {
        // This is android.webkit.WebView, a different class from the com.tencent.smtt WebView in
        // ActivityBaseWebBinding, so the layout must declare a compatible type or the cast fails.
        WebView webView = (WebView) view.findViewById(R.id.web_view);
        if (webView != null) {
            return new ActivityAgreementBinding((LinearLayout) view, webView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("webView"));
    }

    public static ActivityAgreementBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.activity_agreement, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
