/*
 * Binds the item_match_msg_layout layout, with a LinearLayout root and thirteen child views,
 * including a nested ConstraintLayout and two untyped View dividers. inflate builds the tree
 * without a parent and hands it to bind. bind resolves every child by ID in declaration order and
 * constructs the instance only after all thirteen are found, so callers never see a partially
 * bound item. Text, image and divider views are then set through the public final fields.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;
import com.tencent.vesports.base.view.RedDotImageView;

public final class ItemMatchMsgLayoutBinding implements ViewBinding {
    /**
     * Typed as RedDotImageView rather than a plain ImageView, so the view at iv_match_avg in this
     * layout must be that class or a subclass of it.
     */
    public final RedDotImageView ivMatchAvg;
    public final ImageView ivMsgImg;
    public final LinearLayout ll;
    public final ConstraintLayout llRoot;
    /**
     * The outer LinearLayout returned by getRoot; it is a different field from llRoot, which is a
     * ConstraintLayout found by ID inside the tree.
     */
    private final LinearLayout rootView;
    public final TextView tvDetail;
    public final TextView tvMatchMsgDesc;
    public final TextView tvMsg;
    public final TextView tvMsgContent;
    public final TextView tvMsgTime;
    public final TextView tvMsgTitle;
    public final TextView tvShare;
    /**
     * Held as plain View because no widget-specific methods are needed; any view type at this ID
     * satisfies bind.
     */
    public final View vBottom;
    public final View vLine;

    /**
     * Takes thirteen child views plus the root; because several share the TextView type, a swapped
     * argument would compile but bind text to the wrong view.
     */
    private ItemMatchMsgLayoutBinding(LinearLayout rootView2, RedDotImageView ivMatchAvg2, ImageView ivMsgImg2, LinearLayout ll2, ConstraintLayout llRoot2, TextView tvDetail2, TextView tvMatchMsgDesc2, TextView tvMsg2, TextView tvMsgContent2, TextView tvMsgTime2, TextView tvMsgTitle2, TextView tvShare2, View vBottom2, View vLine2) {
        this.rootView = rootView2;
        this.ivMatchAvg = ivMatchAvg2;
        this.ivMsgImg = ivMsgImg2;
        this.ll = ll2;
        this.llRoot = llRoot2;
        this.tvDetail = tvDetail2;
        this.tvMatchMsgDesc = tvMatchMsgDesc2;
        this.tvMsg = tvMsg2;
        this.tvMsgContent = tvMsgContent2;
        this.tvMsgTime = tvMsgTime2;
        this.tvMsgTitle = tvMsgTitle2;
        this.tvShare = tvShare2;
        this.vBottom = vBottom2;
        this.vLine = vLine2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root gets no parent layout params
     * and remains unattached until a caller adds it.
     */
    public static ItemMatchMsgLayoutBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_match_msg_layout, null, false));
    }

    /**
     * Thirteen lookups run in order, and each one runs only if every earlier one succeeded. If
     * tv_msg_time were absent, tvMsgTitle, tvShare, vBottom and vLine would never be looked up,
     * and the error would read "Missing required view with ID: tvMsgTime".
     */
    public static ItemMatchMsgLayoutBinding bind(View rootView2) {
        String missingId;
        RedDotImageView ivMatchAvg2 = (RedDotImageView) rootView2.findViewById(R.id.iv_match_avg);
        if (ivMatchAvg2 == null) {
            missingId = "ivMatchAvg";
        } else {
            ImageView ivMsgImg2 = (ImageView) rootView2.findViewById(R.id.iv_msg_img);
            if (ivMsgImg2 == null) {
                missingId = "ivMsgImg";
            } else {
                LinearLayout ll2 = (LinearLayout) rootView2.findViewById(R.id.ll);
                if (ll2 == null) {
                    missingId = "ll";
                } else {
                    // Cast to ConstraintLayout, so a change to the view type behind ll_root in the
                    // layout must be matched here.
                    ConstraintLayout llRoot2 = (ConstraintLayout) rootView2.findViewById(R.id.ll_root);
                    if (llRoot2 == null) {
                        missingId = "llRoot";
                    } else {
                        TextView tvDetail2 = (TextView) rootView2.findViewById(R.id.tv_detail);
                        if (tvDetail2 == null) {
                            missingId = "tvDetail";
                        } else {
                            TextView tvMatchMsgDesc2 = (TextView) rootView2.findViewById(R.id.tv_match_msg_desc);
                            if (tvMatchMsgDesc2 == null) {
                                missingId = "tvMatchMsgDesc";
                            } else {
                                TextView tvMsg2 = (TextView) rootView2.findViewById(R.id.tv_msg);
                                if (tvMsg2 == null) {
                                    missingId = "tvMsg";
                                } else {
                                    TextView tvMsgContent2 = (TextView) rootView2.findViewById(R.id.tv_msg_content);
                                    if (tvMsgContent2 == null) {
                                        missingId = "tvMsgContent";
                                    } else {
                                        TextView tvMsgTime2 = (TextView) rootView2.findViewById(R.id.tv_msg_time);
                                        if (tvMsgTime2 == null) {
                                            missingId = "tvMsgTime";
                                        } else {
                                            TextView tvMsgTitle2 = (TextView) rootView2.findViewById(R.id.tv_msg_title);
                                            if (tvMsgTitle2 == null) {
                                                missingId = "tvMsgTitle";
                                            } else {
                                                TextView tvShare2 = (TextView) rootView2.findViewById(R.id.tv_share);
                                                if (tvShare2 == null) {
                                                    missingId = "tvShare";
                                                } else {
                                                    // No cast is applied to this lookup or the next, so
                                                    // only a missing ID, never a type mismatch, can fail
                                                    // them.
                                                    View vBottom2 = rootView2.findViewById(R.id.v_bottom);
                                                    if (vBottom2 == null) {
                                                        missingId = "vBottom";
                                                    } else {
                                                        View vLine2 = rootView2.findViewById(R.id.v_line);
                                                        if (vLine2 != null) {
                                                            // The root cast to LinearLayout happens here, after
                                                            // all lookups; a root of another type throws
                                                            // ClassCastException even though every child was
                                                            // found.
                                                            return new ItemMatchMsgLayoutBinding((LinearLayout) rootView2, ivMatchAvg2, ivMsgImg2, ll2, llRoot2, tvDetail2, tvMatchMsgDesc2, tvMsg2, tvMsgContent2, tvMsgTime2, tvMsgTitle2, tvShare2, vBottom2, vLine2);
                                                        }
                                                        missingId = "vLine";
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId is assigned on every path that reaches this line, so the message always names
        // exactly one view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
