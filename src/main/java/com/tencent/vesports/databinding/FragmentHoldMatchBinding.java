/*
 * Binds the hold-match layout, a LinearLayout root that holds a tab strip and a ViewPager2. Both
 * views are looked up once in bind, so both fields are non-null whenever construction succeeds.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tencent.vesports.R;

public final class FragmentHoldMatchBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager2;

    private FragmentHoldMatchBinding(LinearLayout linearLayout, TabLayout tabLayout2, ViewPager2 viewPager2) {
        this.rootView = linearLayout;
        this.tabLayout = tabLayout2;
        this.viewPager2 = viewPager2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * This is the only inflate overload: it always passes a null parent and attachToRoot false, so
     * the root's layout_ params are dropped and the caller adds getRoot() to a container.
     */
    public static FragmentHoldMatchBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_hold_match, null, false));
    }

    /**
     * Checks the tabs before the pager. The name in the thrown message follows the layout id
     * (holdMatchTabs, holdMatchViewPager), not the field name, so search the layout by id when it
     * fails.
     */
    public static FragmentHoldMatchBinding bind(View view) {
        String str;
        TabLayout tabLayout2 = (TabLayout) view.findViewById(R.id.hold_match_tabs);
        if (tabLayout2 != null) {
            ViewPager2 viewPager2 = (ViewPager2) view.findViewById(R.id.hold_match_view_pager);
            if (viewPager2 != null) {
                return new FragmentHoldMatchBinding((LinearLayout) view, tabLayout2, viewPager2);
            }
            str = "holdMatchViewPager";
        } else {
            str = "holdMatchTabs";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
