/*
 * Gives typed access to the layout_guide_page3 layout: a ConstraintLayout root with a nested
 * ConstraintLayout under anchor, a Barrier, the btn_i_know text view, two image views and two more
 * text views. Unlike the first two guide pages, it has no tv_skip lookup or field. inflate passes
 * a detached tree to bind. bind checks seven ids in order and throws with the first missing name,
 * or builds the binding.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

/**
 * Holds the seven child views plus the root, all fixed once constructed.
 */
public final class LayoutGuidePage3Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ConstraintLayout anchor;
    @NonNull
    public final TextView btnIKnow;
    /**
     * Filled from R.id.iv_anchor1. A missing view here is reported as "ivAnchor1".
     */
    @NonNull
    public final ImageView ivAnchor1;
    @NonNull
    public final ImageView ivIndicator;
    @NonNull
    public final TextView tvAnchor1;
    @NonNull
    public final TextView tvAnchor2;

    /**
     * Takes seven children after the root, in the order bind passes them. The three TextView
     * arguments are distinguished only by position.
     */
    private LayoutGuidePage3Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout anchor, @NonNull Barrier barrier, @NonNull TextView btnIKnow, @NonNull ImageView ivAnchor1, @NonNull ImageView ivIndicator, @NonNull TextView tvAnchor1, @NonNull TextView tvAnchor2) {
        this.rootView = rootView;
        this.anchor = anchor;
        this.barrier = barrier;
        this.btnIKnow = btnIKnow;
        this.ivAnchor1 = ivAnchor1;
        this.ivIndicator = ivIndicator;
        this.tvAnchor1 = tvAnchor1;
        this.tvAnchor2 = tvAnchor2;
    }

    /**
     * Returns the root ConstraintLayout as a View.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent. The root's layout_ attributes yield no LayoutParams until the
     * view is added with params.
     */
    @NonNull
    public static LayoutGuidePage3Binding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_guide_page3, null, false));
    }

    /**
     * Lookups stop at the first null. If tv_anchor1 is absent, five views are found, missingId is
     * "tvAnchor1", and tv_anchor2 is never searched for.
     */
    @NonNull
    public static LayoutGuidePage3Binding bind(@NonNull View rootView) {
        String missingId;
        ConstraintLayout anchorLayout = rootView.findViewById(R.id.anchor);
        if (anchorLayout != null) {
            Barrier barrier = rootView.findViewById(R.id.barrier);
            if (barrier != null) {
                TextView btnIKnow = rootView.findViewById(R.id.btn_i_know);
                if (btnIKnow != null) {
                    ImageView ivAnchor1 = rootView.findViewById(R.id.iv_anchor1);
                    if (ivAnchor1 != null) {
                        ImageView ivIndicator = rootView.findViewById(R.id.iv_indicator);
                        if (ivIndicator != null) {
                            TextView tvAnchor1 = rootView.findViewById(R.id.tv_anchor1);
                            if (tvAnchor1 != null) {
                                TextView tvAnchor2 = rootView.findViewById(R.id.tv_anchor2);
                                if (tvAnchor2 != null) {
                                    // The root is cast only after all seven lookups succeed. A
                                    // root of another type throws ClassCastException.
                                    return new LayoutGuidePage3Binding((ConstraintLayout) rootView, anchorLayout, barrier, btnIKnow, ivAnchor1, ivIndicator, tvAnchor1, tvAnchor2);
                                }
                                missingId = "tvAnchor2";
                            } else {
                                missingId = "tvAnchor1";
                            }
                        } else {
                            missingId = "ivIndicator";
                        }
                    } else {
                        missingId = "ivAnchor1";
                    }
                } else {
                    missingId = "btnIKnow";
                }
            } else {
                missingId = "barrier";
            }
        } else {
            missingId = "anchor";
        }
        // The message names the first missing id in the fixed lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
