/*
 * Binds the neary_nodata layout, a LinearLayout root with one AppCompatImageView exposed as
 * noDataIcon. inflate creates the tree without a parent and passes it to bind, which resolves the
 * icon by ID or throws.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class NearyNodataBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatImageView noDataIcon;

    private NearyNodataBinding(LinearLayout linearLayout, AppCompatImageView appCompatImageView) {
        this.rootView = linearLayout;
        this.noDataIcon = appCompatImageView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static NearyNodataBinding inflate(LayoutInflater from) {
        return bind(from.inflate(R.layout.neary_nodata, null, false));
    }

    public static NearyNodataBinding bind(View view) {
        String str;
        // The ID searched is no_hold_match_icon, so the exception text says noHoldMatchIcon rather
        // than the field name; SignNodataBinding uses the same ID and root type.
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.no_hold_match_icon);
        if (appCompatImageView != null) {
            return new NearyNodataBinding((LinearLayout) view, appCompatImageView);
        }
        str = "noHoldMatchIcon";
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
