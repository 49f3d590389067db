/*
 * Gives typed access to the layout_guide_page2 layout. Its structure matches layout_guide_page1,
 * except that the image view is found under iv_anchor2 and stored as ivAnchor2. inflate inflates a
 * detached tree and passes it to bind. bind resolves eight ids in order and throws with the first
 * missing one, or builds the binding. getRoot returns the outer ConstraintLayout.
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
 * Holds one page's views in final fields that the constructor sets.
 */
public final class LayoutGuidePage2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Helper view from ConstraintLayout. bind treats it as required like any other child, so it
     * must exist under R.id.barrier.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ConstraintLayout anchor;
    @NonNull
    public final TextView btnIKnow;
    /**
     * Filled from R.id.iv_anchor2. A missing view here is reported as "ivAnchor2".
     */
    @NonNull
    public final ImageView ivAnchor2;
    @NonNull
    public final ImageView ivIndicator;
    @NonNull
    public final TextView tvAnchor1;
    @NonNull
    public final TextView tvAnchor2;
    @NonNull
    public final TextView tvSkip;

    /**
     * Parameter order, not field order, decides the wiring. anchor and barrier are passed ahead of
     * the rest, and the four TextView arguments must stay in the order bind uses.
     */
    private LayoutGuidePage2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout anchor, @NonNull Barrier barrier, @NonNull TextView btnIKnow, @NonNull ImageView ivAnchor2, @NonNull ImageView ivIndicator, @NonNull TextView tvAnchor1, @NonNull TextView tvAnchor2, @NonNull TextView tvSkip) {
        this.rootView = rootView;
        this.anchor = anchor;
        this.barrier = barrier;
        this.btnIKnow = btnIKnow;
        this.ivAnchor2 = ivAnchor2;
        this.ivIndicator = ivIndicator;
        this.tvAnchor1 = tvAnchor1;
        this.tvAnchor2 = tvAnchor2;
        this.tvSkip = tvSkip;
    }

    /**
     * Returns the ConstraintLayout given to bind.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflated with no parent and no attachment. The caller supplies LayoutParams when placing the
     * view.
     */
    @NonNull
    public static LayoutGuidePage2Binding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_guide_page2, null, false));
    }

    /**
     * The nested checks run from anchor to tv_skip. Each null records its camel-case id and skips
     * the lookups after it. For example, a missing iv_indicator leaves four views found, reports
     * ivIndicator, and never searches for tv_anchor1, tv_anchor2 or tv_skip.
     */
    @NonNull
    public static LayoutGuidePage2Binding bind(@NonNull View rootView) {
        String missingId;
        ConstraintLayout anchorLayout = rootView.findViewById(R.id.anchor);
        if (anchorLayout != null) {
            Barrier barrier = rootView.findViewById(R.id.barrier);
            if (barrier != null) {
                TextView btnIKnow = rootView.findViewById(R.id.btn_i_know);
                if (btnIKnow != null) {
                    ImageView ivAnchor2 = rootView.findViewById(R.id.iv_anchor2);
                    if (ivAnchor2 != null) {
                        ImageView ivIndicator = rootView.findViewById(R.id.iv_indicator);
                        if (ivIndicator != null) {
                            TextView tvAnchor1 = rootView.findViewById(R.id.tv_anchor1);
                            if (tvAnchor1 != null) {
                                TextView tvAnchor2 = rootView.findViewById(R.id.tv_anchor2);
                                if (tvAnchor2 != null) {
                                    TextView tvSkip = rootView.findViewById(R.id.tv_skip);
                                    if (tvSkip != null) {
                                        // The root cast runs last. A non-ConstraintLayout root
                                        // passes every lookup and then throws ClassCastException
                                        // here.
                                        return new LayoutGuidePage2Binding((ConstraintLayout) rootView, anchorLayout, barrier, btnIKnow, ivAnchor2, ivIndicator, tvAnchor1, tvAnchor2, tvSkip);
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
                        missingId = "ivAnchor2";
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
        // Only one name is ever reported, even when several ids are missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
