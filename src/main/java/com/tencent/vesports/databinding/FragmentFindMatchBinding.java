/*
 * Wraps the find-match screen layout, whose root is a SmartRefreshLayout, and keeps direct
 * references to its app bar, system-window spacer view, banner, tab strip and ViewPager2. Callers
 * either use inflate, which builds the view tree and then binds it, or call bind on a tree that
 * already exists. bind resolves every child up front, so a binding that was built never holds a
 * null view.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.vesports.R;
import com.tencent.vesports.base.view.BannerLayout;

public final class FragmentFindMatchBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final View fakeFitsSystemWindows;
    /**
     * Kept private and exposed only through getRoot, so callers cannot replace the root reference.
     */
    private final SmartRefreshLayout rootView;
    public final BannerLayout mainBanner;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager2;

    private FragmentFindMatchBinding(SmartRefreshLayout smartRefreshLayout, AppBarLayout appBarLayout, View view, BannerLayout bannerLayout, TabLayout tabLayout, ViewPager2 viewPager2) {
        this.rootView = smartRefreshLayout;
        this.appBarLayout = appBarLayout;
        this.fakeFitsSystemWindows = view;
        this.mainBanner = bannerLayout;
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
    }

    /**
     * Declares the concrete SmartRefreshLayout return type instead of View, so callers can set up
     * refresh behaviour without a cast.
     */
    @Override
    public final SmartRefreshLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent; with no parent, LayoutInflater drops the root's layout_
     * attributes, and the caller must attach getRoot() to a container itself.
     */
    public static FragmentFindMatchBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    /**
     * attachToRoot is false, so the parent only supplies layout params; the inflated tree is not
     * added to it.
     */
    public static FragmentFindMatchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return bind(layoutInflater.inflate(R.layout.fragment_find_match, viewGroup, false));
    }

    /**
     * Looks up the children in a fixed order (app bar, spacer, banner, tabs, pager) and stops at
     * the first one missing; e.g. with no banner the message ends in "mainBanner" and the tabs and
     * pager are never searched. The root is cast to SmartRefreshLayout, so a tree with a different
     * root type fails with ClassCastException instead of NullPointerException.
     */
    public static FragmentFindMatchBinding bind(View view) {
        String str;
        AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.appbarLayout);
        if (appBarLayout != null) {
            View findViewById = view.findViewById(R.id.fakeFitsSystemWindows);
            if (findViewById != null) {
                BannerLayout bannerLayout = (BannerLayout) view.findViewById(R.id.main_banner);
                if (bannerLayout != null) {
                    TabLayout tabLayout2 = (TabLayout) view.findViewById(R.id.tabLayout);
                    if (tabLayout2 != null) {
                        ViewPager2 viewPager2 = (ViewPager2) view.findViewById(R.id.viewPager2);
                        if (viewPager2 != null) {
                            return new FragmentFindMatchBinding((SmartRefreshLayout) view, appBarLayout, findViewById, bannerLayout, tabLayout2, viewPager2);
                        }
                        str = "viewPager2";
                    } else {
                        str = "tabLayout";
                    }
                } else {
                    str = "mainBanner";
                }
            } else {
                str = "fakeFitsSystemWindows";
            }
        } else {
            str = "appbarLayout";
        }
        // Only reached when one lookup returned null; str holds that child's name, so the
        // exception points to exactly one missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
