/*
 * Gives typed access to the item_system_msg_layout layout: a LinearLayout root with an image, two
 * nested LinearLayouts, several text views, a RedDotTextView title and two plain views. inflate
 * produces a detached tree that bind resolves by id in a fixed order. The first id it fails to
 * find ends the search with an exception. Several public fields are named differently from the ids
 * that fill them, and the error message uses the id-based name. getRoot returns the LinearLayout
 * root.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;
import com.tencent.vesports.base.view.RedDotTextView;

/**
 * Keeps one item's views in public final fields that are assigned once in the constructor.
 */
public final class ItemSystemMsgLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View bottomView;
    /**
     * Filled from R.id.ll, so a missing view here is reported as "ll", not as contentLayout.
     */
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final View lineView;
    @NonNull
    public final ImageView msgImage;
    @NonNull
    public final TextView msgText;
    @NonNull
    public final TextView msgTimeText;
    /**
     * Declared as RedDotTextView, so the view under tv_msg_title must be that class or a subclass,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RedDotTextView msgTitleText;
    /**
     * Filled from R.id.ll_root. A missing view is reported as "llRoot".
     */
    @NonNull
    public final LinearLayout wrapperLayout;
    @NonNull
    public final TextView shareText;

    /**
     * The parameter order differs from the order in which the fields are declared. bind passes
     * views in exactly this order, and five of the arguments are TextView or subclasses, so a
     * reordered call would still compile while mixing up detailText, msgText, msgTimeText and
     * shareText.
     */
    private ItemSystemMsgLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView msgImage, @NonNull LinearLayout contentLayout, @NonNull LinearLayout wrapperLayout, @NonNull TextView detailText, @NonNull TextView msgText, @NonNull TextView msgTimeText, @NonNull RedDotTextView msgTitleText, @NonNull TextView shareText, @NonNull View bottomView, @NonNull View lineView) {
        this.rootView = rootView;
        this.msgImage = msgImage;
        this.contentLayout = contentLayout;
        this.wrapperLayout = wrapperLayout;
        this.detailText = detailText;
        this.msgText = msgText;
        this.msgTimeText = msgTimeText;
        this.msgTitleText = msgTitleText;
        this.shareText = shareText;
        this.bottomView = bottomView;
        this.lineView = lineView;
    }

    /**
     * Returns the LinearLayout that bind received, widened to View.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent or attachment, so the returned root carries no LayoutParams until
     * it is added somewhere with params.
     */
    @NonNull
    public static ItemSystemMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_system_msg_layout, null, false));
    }

    /**
     * The local names follow the ids (tvDetail, tvMsg and so on), while the constructor maps them
     * to fields such as detailText and msgText. Lookups run from iv_msg_img to v_line, and the
     * first null stops the chain. For example, an absent tv_msg_time leaves missingId as
     * "tvMsgTime", and tv_msg_title, tv_share, v_bottom and v_line are never searched for.
     */
    @NonNull
    public static ItemSystemMsgLayoutBinding bind(@NonNull View rootView) {
        String missingId;
        ImageView msgImage = rootView.findViewById(R.id.iv_msg_img);
        if (msgImage != null) {
            LinearLayout contentLayout = rootView.findViewById(R.id.ll);
            if (contentLayout != null) {
                LinearLayout wrapperLayout = rootView.findViewById(R.id.ll_root);
                if (wrapperLayout != null) {
                    TextView tvDetail = rootView.findViewById(R.id.tv_detail);
                    if (tvDetail != null) {
                        TextView tvMsg = rootView.findViewById(R.id.tv_msg);
                        if (tvMsg != null) {
                            TextView tvMsgTime = rootView.findViewById(R.id.tv_msg_time);
                            if (tvMsgTime != null) {
                                RedDotTextView tvMsgTitle = rootView.findViewById(R.id.tv_msg_title);
                                if (tvMsgTitle != null) {
                                    TextView tvShare = rootView.findViewById(R.id.tv_share);
                                    if (tvShare != null) {
                                        View bottomView = rootView.findViewById(R.id.v_bottom);
                                        if (bottomView != null) {
                                            View lineView = rootView.findViewById(R.id.v_line);
                                            if (lineView != null) {
                                                // The LinearLayout cast happens only after all ten
                                                // lookups succeed. A root of another type throws
                                                // ClassCastException here.
                                                return new ItemSystemMsgLayoutBinding((LinearLayout) rootView, msgImage, contentLayout, wrapperLayout, tvDetail, tvMsg, tvMsgTime, tvMsgTitle, tvShare, bottomView, lineView);
                                            }
                                            missingId = "vLine";
                                        } else {
                                            missingId = "vBottom";
                                        }
                                    } else {
                                        missingId = "tvShare";
                                    }
                                } else {
                                    missingId = "tvMsgTitle";
                                }
                            } else {
                                missingId = "tvMsgTime";
                            }
                        } else {
                            missingId = "tvMsg";
                        }
                    } else {
                        missingId = "tvDetail";
                    }
                } else {
                    missingId = "llRoot";
                }
            } else {
                missingId = "ll";
            }
        } else {
            missingId = "ivMsgImg";
        }
        // The message uses the id-based name, so a missing image under iv_msg_img reports ivMsgImg
        // even though the field is msgImage.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
