/*
 * Gives typed access to the layout_guide_page1 layout: a ConstraintLayout root holding a nested
 * ConstraintLayout under anchor, a constraint Barrier, image views and text views that include
 * btn_i_know and tv_skip. inflate creates a detached tree and passes it to bind. bind checks eight
 * ids in order and either builds the binding or throws, naming the first one missing. getRoot
 * returns the outer ConstraintLayout.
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
 * Holds one inflated page's views, fixed at construction time.
 */
public final class LayoutGuidePage1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Barrier is a ConstraintLayout helper view. It must still be present under R.id.barrier, or
     * bind fails.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ConstraintLayout anchor;
    @NonNull
    public final TextView btnIKnow;
    @NonNull
    public final ImageView ivAnchor;
    @NonNull
    public final ImageView ivIndicator;
    @NonNull
    public final TextView tvAnchor1;
    @NonNull
    public final TextView tvAnchor2;
    @NonNull
    public final TextView tvSkip;

    /**
     * anchor comes before barrier here, although barrier is declared first. bind passes them in
     * this parameter order, and the two have different types, so a swap would fail to compile.
     */
    private LayoutGuidePage1Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout anchor, @NonNull Barrier barrier, @NonNull TextView btnIKnow, @NonNull ImageView ivAnchor, @NonNull ImageView ivIndicator, @NonNull TextView tvAnchor1, @NonNull TextView tvAnchor2, @NonNull TextView tvSkip) {
        this.rootView = rootView;
        this.anchor = anchor;
        this.barrier = barrier;
        this.btnIKnow = btnIKnow;
        this.ivAnchor = ivAnchor;
        this.ivIndicator = ivIndicator;
        this.tvAnchor1 = tvAnchor1;
        this.tvAnchor2 = tvAnchor2;
        this.tvSkip = tvSkip;
    }

    /**
     * Returns the root that bind received.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The parent is null and attachToRoot is false, so the root's layout_ attributes produce no
     * LayoutParams until a caller adds it with params.
     */
    @NonNull
    public static LayoutGuidePage1Binding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_guide_page1, null, false));
    }

    /**
     * Searches rootView and its descendants for anchor, barrier, btn_i_know, iv_anchor,
     * iv_indicator, tv_anchor1, tv_anchor2 and tv_skip, in that order. A null at any step records
     * that name and skips the rest. If only tv_skip is absent, seven lookups succeed and the throw
     * names tvSkip.
     */
    @NonNull
    public static LayoutGuidePage1Binding bind(@NonNull View rootView) {
        String missingId;
        ConstraintLayout anchorLayout = rootView.findViewById(R.id.anchor);
        if (anchorLayout != null) {
            Barrier barrier = rootView.findViewById(R.id.barrier);
            if (barrier != null) {
                TextView btnIKnow = rootView.findViewById(R.id.btn_i_know);
                if (btnIKnow != null) {
                    ImageView ivAnchor = rootView.findViewById(R.id.iv_anchor);
                    if (ivAnchor != null) {
                        ImageView ivIndicator = rootView.findViewById(R.id.iv_indicator);
                        if (ivIndicator != null) {
                            TextView tvAnchor1 = rootView.findViewById(R.id.tv_anchor1);
                            if (tvAnchor1 != null) {
                                TextView tvAnchor2 = rootView.findViewById(R.id.tv_anchor2);
                                if (tvAnchor2 != null) {
                                    TextView tvSkip = rootView.findViewById(R.id.tv_skip);
                                    if (tvSkip != null) {
                                        // The root is cast to ConstraintLayout only after all
                                        // eight children exist. Any other root type throws
                                        // ClassCastException.
                                        return new LayoutGuidePage1Binding((ConstraintLayout) rootView, anchorLayout, barrier, btnIKnow, ivAnchor, ivIndicator, tvAnchor1, tvAnchor2, tvSkip);
                                    }
                                    missingId = "tvSkip";
                                } else {
                                    missingId = "tvAnchor2";
                                }
                            } else {
                                missingId = "tvAnchor1";
                            }
                        } else {
                            missingId = "ivIndicator";
                        }
                    } else {
                        missingId = "ivAnchor";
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
        // Reports only the first missing id in the order above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
