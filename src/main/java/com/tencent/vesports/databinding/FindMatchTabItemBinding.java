/*
 * Wraps the find_match_tab_item layout, whose root and single bound view are both RedDotTextView.
 * inflate creates the view detached and passes it to bind. bind requires main_tab_item_tv and
 * throws a NullPointerException naming it when the lookup fails.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;
import com.tencent.vesports.base.view.RedDotTextView;

public final class FindMatchTabItemBinding implements ViewBinding {
    public final RedDotTextView mainTabItemText;
    private final RedDotTextView rootView;

    private FindMatchTabItemBinding(RedDotTextView redDotTextView, RedDotTextView redDotTextView2) {
        this.rootView = redDotTextView;
        this.mainTabItemText = redDotTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static FindMatchTabItemBinding inflate(LayoutInflater layoutInflater) {
        // A null parent leaves the view unattached, so the caller must add it to a container, and
        // its root-level layout_ attributes produce no layout params.
        return bind(layoutInflater.inflate(R.layout.find_match_tab_item, null, false));
    }

    public static FindMatchTabItemBinding bind(View view) {
        String str;
        RedDotTextView redDotTextView = (RedDotTextView) view.findViewById(R.id.main_tab_item_tv);
        if (redDotTextView != null) {
            // findViewById also matches the view it is called on. If the root itself carries
            // main_tab_item_tv, rootView and mainTabItemText hold the same object.
            return new FindMatchTabItemBinding((RedDotTextView) view, redDotTextView);
        }
        str = "mainTabItemTv";
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
