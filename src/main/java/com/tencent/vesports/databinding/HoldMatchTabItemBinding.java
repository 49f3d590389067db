/*
 * Binds the hold_match_tab_item layout, whose root is a single TextView, to a holder exposing that
 * view.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class HoldMatchTabItemBinding implements ViewBinding {
    private final TextView root;
    public final TextView mainTabItemText;

    private HoldMatchTabItemBinding(TextView textView, TextView textView2) {
        this.root = textView;
        this.mainTabItemText = textView2;
    }

    /**
     * A TextView has no children, so when the root is a TextView, findViewById can match only the
     * view itself: a successful bind leaves root and mainTabItemText as the same object, and a
     * root without the main_tab_item_tv id throws NullPointerException.
     */
    public static HoldMatchTabItemBinding bind(View view) {
        TextView textView = (TextView) view.findViewById(R.id.main_tab_item_tv);
        if (textView != null) {
            return new HoldMatchTabItemBinding((TextView) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("mainTabItemTv"));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static HoldMatchTabItemBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.hold_match_tab_item, null, false));
    }
}
