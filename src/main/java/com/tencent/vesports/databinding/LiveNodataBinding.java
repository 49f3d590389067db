/*
 * Gives typed access to the live_nodata layout: a LinearLayout root holding one
 * AppCompatImageView. inflate creates a detached tree and passes it to bind. bind finds the image
 * by id and either returns the binding or throws.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class LiveNodataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView noHoldMatchIcon;

    private LiveNodataBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView noHoldMatchIcon) {
        this.rootView = rootView;
        this.noHoldMatchIcon = noHoldMatchIcon;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LiveNodataBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.live_nodata, null, false));
    }

    /**
     * Performs a single lookup. If no_hold_match_icon is not found under rootView, missingId
     * becomes "noHoldMatchIcon" and the method throws. Otherwise the root is cast to LinearLayout,
     * which throws ClassCastException for any other root type.
     */
    @NonNull
    public static LiveNodataBinding bind(@NonNull View rootView) {
        String missingId;
        AppCompatImageView noHoldMatchIcon = (AppCompatImageView) rootView.findViewById(R.id.no_hold_match_icon);
        if (noHoldMatchIcon != null) {
            return new LiveNodataBinding((LinearLayout) rootView, noHoldMatchIcon);
        }
        missingId = "noHoldMatchIcon";
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
