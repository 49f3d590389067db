/*
 * Wraps the main_tab_item layout, a LinearLayout root holding a RedDotImageView and a TextView, so
 * callers reach both children through typed fields instead of repeated lookups. inflate builds the
 * view tree and hands it to bind, or bind can be called on an existing view; bind resolves each
 * child once and throws if one is absent.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;
import com.tencent.vesports.base.view.RedDotImageView;

public final class MainTabItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RedDotImageView tabIcon;
    public final TextView tabLabel;

    private MainTabItemBinding(LinearLayout linearLayout, RedDotImageView redDotImageView, TextView textView) {
        this.rootView = linearLayout;
        this.tabIcon = redDotImageView;
        this.tabLabel = textView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * No parent is passed, so the root's layout attributes are not turned into LayoutParams until
     * a caller adds getRoot() to a container.
     */
    public static MainTabItemBinding inflate(LayoutInflater from) {
        return bind(from.inflate(R.layout.main_tab_item, null, false));
    }

    public static MainTabItemBinding bind(View view) {
        String str;
        // Lookups stop at the first absent ID, so the exception names only that one; a root that
        // is not a LinearLayout fails the cast with ClassCastException instead.
        RedDotImageView redDotImageView = (RedDotImageView) view.findViewById(R.id.main_tab_item_iv);
        if (redDotImageView != null) {
            TextView textView = (TextView) view.findViewById(R.id.main_tab_item_tv);
            if (textView != null) {
                return new MainTabItemBinding((LinearLayout) view, redDotImageView, textView);
            }
            str = "mainTabItemTv";
        } else {
            str = "mainTabItemIv";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
