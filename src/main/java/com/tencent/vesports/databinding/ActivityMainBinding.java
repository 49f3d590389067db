/*
 * Binds the activity_main layout, whose FrameLayout root holds a web view from
 * com.tencent.smtt.sdk, a TabLayout and a ViewPager. inflate creates the layout with no parent and
 * passes the root to bind. bind looks up the three ids in order and throws naming the first one
 * missing; otherwise it builds the binding, whose root getRoot returns.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tencent.smtt.sdk.WebView;
import com.tencent.vesports.R;

public final class ActivityMainBinding implements ViewBinding {
    public final WebView backgroundWebview;
    /**
     * The TabLayout and ViewPager are only stored; this class does not link tabs to pages.
     */
    public final TabLayout mainTabs;
    public final ViewPager mainViewPager;
    private final FrameLayout rootView;

    private ActivityMainBinding(FrameLayout rootView, WebView backgroundWebview, TabLayout mainTabs, ViewPager mainViewPager) {
        this.rootView = rootView;
        this.backgroundWebview = backgroundWebview;
        this.mainTabs = mainTabs;
        this.mainViewPager = mainViewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // A null parent and attachToRoot false leave the root for the caller to attach.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static ActivityMainBinding bind(View rootView) {
        String missingId;
        WebView background_webview = (WebView) rootView.findViewById(R.id.background_webview);
        if (background_webview != null) {
            TabLayout main_tabs = (TabLayout) rootView.findViewById(R.id.main_tabs);
            if (main_tabs != null) {
                ViewPager main_view_pager = (ViewPager) rootView.findViewById(R.id.main_view_pager);
                if (main_view_pager != null) {
                    // The root is cast to FrameLayout; another root class throws
                    // ClassCastException.
                    return new ActivityMainBinding((FrameLayout) rootView, background_webview, main_tabs, main_view_pager);
                }
                missingId = "mainViewPager";
            } else {
                missingId = "mainTabs";
            }
        } else {
            missingId = "backgroundWebview";
        }
        // If main_tabs is absent, the message ends in mainTabs and main_view_pager is never
        // searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
