/*
 * Binds the sign_nodata layout, a LinearLayout root with one AppCompatImageView exposed as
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

public final class SignNodataBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatImageView noDataIcon;

    private SignNodataBinding(LinearLayout linearLayout, AppCompatImageView appCompatImageView) {
        this.rootView = linearLayout;
        this.noDataIcon = appCompatImageView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static SignNodataBinding inflate(LayoutInflater from) {
        return bind(from.inflate(R.layout.sign_nodata, null, false));
    }

    public static SignNodataBinding bind(View view) {
        String str;
        // Searches the same no_hold_match_icon ID as NearyNodataBinding, so a missing icon is
        // reported as noHoldMatchIcon, not by the field name.
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.no_hold_match_icon);
        if (appCompatImageView != null) {
            return new SignNodataBinding((LinearLayout) view, appCompatImageView);
        }
        str = "noHoldMatchIcon";
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
