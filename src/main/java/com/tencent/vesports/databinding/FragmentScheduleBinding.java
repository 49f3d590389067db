/*
 * Binds the schedule layout: a RelativeLayout root with a RelativeLayout content area and a
 * WebView. bind looks both up and stores them for the caller to load content into.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.tencent.smtt.sdk.WebView;
import com.tencent.vesports.R;

public final class FragmentScheduleBinding implements ViewBinding {
    public final RelativeLayout flShow;
    private final RelativeLayout rootView;
    /**
     * The type is com.tencent.smtt.sdk.WebView rather than android.webkit.WebView, so the layout
     * must declare that class or the cast in bind fails.
     */
    public final WebView webView;

    private FragmentScheduleBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, WebView webView2) {
        this.rootView = relativeLayout;
        this.flShow = relativeLayout2;
        this.webView = webView2;
    }

    @Override
    public final RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentScheduleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    /**
     * The parent supplies layout params only, because attachToRoot is false; the caller still adds
     * the root to a container.
     */
    public static FragmentScheduleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return bind(layoutInflater.inflate(R.layout.fragment_schedule, viewGroup, false));
    }

    /**
     * flShow is checked first and the web view second; the root cast to RelativeLayout happens
     * only after both are found.
     */
    public static FragmentScheduleBinding bind(View view) {
        String str;
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.fl_show);
        if (relativeLayout != null) {
            WebView webView2 = (WebView) view.findViewById(R.id.web_view);
            if (webView2 != null) {
                return new FragmentScheduleBinding((RelativeLayout) view, relativeLayout, webView2);
            }
            str = "webView";
        } else {
            str = "flShow";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
