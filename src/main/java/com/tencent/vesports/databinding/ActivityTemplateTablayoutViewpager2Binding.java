/*
 * Binds a layout holding a back button, a TabLayout and a ViewPager2, exposing all three as typed
 * fields. inflate creates the tree unattached, and bind resolves the three children once, throwing
 * on the first absent one.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tencent.vesports.R;

public final class ActivityTemplateTablayoutViewpager2Binding implements ViewBinding {
    public final ImageButton btnBack;
    private final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager2;

    private ActivityTemplateTablayoutViewpager2Binding(LinearLayout linearLayout, ImageButton imageButton, TabLayout tabLayout2, ViewPager2 viewPager22) {
        this.rootView = linearLayout;
        this.btnBack = imageButton;
        this.tabLayout = tabLayout2;
        this.viewPager2 = viewPager22;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityTemplateTablayoutViewpager2Binding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.activity_template_tablayout_viewpager2, null, false));
    }

    /**
     * Checks run in the order btnBack, tabLayout, viewPager2: if only R.id.viewPager2 is missing,
     * the first two lookups pass and the error ends in "viewPager2".
     */
    public static ActivityTemplateTablayoutViewpager2Binding bind(View view) {
        String str;
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.btn_back);
        if (imageButton != null) {
            TabLayout tabLayout2 = (TabLayout) view.findViewById(R.id.tabLayout);
            if (tabLayout2 != null) {
                ViewPager2 viewPager22 = (ViewPager2) view.findViewById(R.id.viewPager2);
                if (viewPager22 != null) {
                    // The binding only hands out the views; no listener, adapter or link between
                    // the tabs and the pager is set here.
                    return new ActivityTemplateTablayoutViewpager2Binding((LinearLayout) view, imageButton, tabLayout2, viewPager22);
                }
                str = "viewPager2";
            } else {
                str = "tabLayout";
            }
        } else {
            str = "btnBack";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
