/*
 * Binds the item_my_sub_match_time_layout layout, a ConstraintLayout root with eleven child views,
 * to typed public fields. inflate builds the tree without a parent and passes it to bind. bind
 * looks up each child by ID in order and builds the instance only when all eleven are found. Field
 * names follow the layout IDs, so an error message names the same field a maintainer would look
 * for.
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

public final class ItemMySubMatchTimeLayoutBinding implements ViewBinding {
    /**
     * A plain ImageView here, unlike the item_match_msg_layout binding, where the view at
     * iv_match_avg is cast to RedDotImageView.
     */
    public final ImageView ivMatchAvg;
    public final ImageView ivMatchImg;
    /**
     * Held as plain View with no cast, so any view type at R.id.line satisfies bind.
     */
    public final View line;
    public final LinearLayout llMatchSign;
    /**
     * Private and returned through getRoot as a View; bind casts it to ConstraintLayout only after
     * every child lookup has succeeded.
     */
    private final ConstraintLayout rootView;
    public final TextView tvMatchAddress;
    public final TextView tvMatchCountdown;
    public final TextView tvMatchCountdownTime;
    public final TextView tvMatchHost;
    public final TextView tvMatchName;
    public final TextView tvMatchStatus;
    public final TextView tvMatchTimeEnd;

    /**
     * Eleven child views plus the root, assigned positionally; seven of them are TextViews, so
     * reordering bind's arguments would compile but bind text to the wrong views.
     */
    private ItemMySubMatchTimeLayoutBinding(ConstraintLayout rootView2, ImageView ivMatchAvg2, ImageView ivMatchImg2, View line2, LinearLayout llMatchSign2, TextView tvMatchAddress2, TextView tvMatchCountdown2, TextView tvMatchCountdownTime2, TextView tvMatchHost2, TextView tvMatchName2, TextView tvMatchStatus2, TextView tvMatchTimeEnd2) {
        this.rootView = rootView2;
        this.ivMatchAvg = ivMatchAvg2;
        this.ivMatchImg = ivMatchImg2;
        this.line = line2;
        this.llMatchSign = llMatchSign2;
        this.tvMatchAddress = tvMatchAddress2;
        this.tvMatchCountdown = tvMatchCountdown2;
        this.tvMatchCountdownTime = tvMatchCountdownTime2;
        this.tvMatchHost = tvMatchHost2;
        this.tvMatchName = tvMatchName2;
        this.tvMatchStatus = tvMatchStatus2;
        this.tvMatchTimeEnd = tvMatchTimeEnd2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The only inflate overload; it passes a null parent and false, so the item is returned
     * detached and without parent layout params.
     */
    public static ItemMySubMatchTimeLayoutBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_my_sub_match_time_layout, null, false));
    }

    /**
     * Looks up eleven views, each guarded by a null check that, on failure, records the name and
     * skips every later lookup. For instance, a missing tv_match_host leaves tvMatchName,
     * tvMatchStatus and tvMatchTimeEnd unsearched, and the error names "tvMatchHost".
     */
    public static ItemMySubMatchTimeLayoutBinding bind(View rootView2) {
        String missingId;
        ImageView ivMatchAvg2 = (ImageView) rootView2.findViewById(R.id.iv_match_avg);
        if (ivMatchAvg2 == null) {
            missingId = "ivMatchAvg";
        } else {
            ImageView ivMatchImg2 = (ImageView) rootView2.findViewById(R.id.iv_match_img);
            if (ivMatchImg2 == null) {
                missingId = "ivMatchImg";
            } else {
                View line2 = rootView2.findViewById(R.id.line);
                if (line2 == null) {
                    missingId = "line";
                } else {
                    // Cast to LinearLayout, so the view at ll_match_sign must be a LinearLayout or
                    // a subclass of it; any other type throws ClassCastException, not the
                    // missing-ID error.
                    LinearLayout llMatchSign2 = (LinearLayout) rootView2.findViewById(R.id.ll_match_sign);
                    if (llMatchSign2 == null) {
                        missingId = "llMatchSign";
                    } else {
                        TextView tvMatchAddress2 = (TextView) rootView2.findViewById(R.id.tv_match_address);
                        if (tvMatchAddress2 == null) {
                            missingId = "tvMatchAddress";
                        } else {
                            TextView tvMatchCountdown2 = (TextView) rootView2.findViewById(R.id.tv_match_countdown);
                            if (tvMatchCountdown2 == null) {
                                missingId = "tvMatchCountdown";
                            } else {
                                TextView tvMatchCountdownTime2 = (TextView) rootView2.findViewById(R.id.tv_match_countdown_time);
                                if (tvMatchCountdownTime2 == null) {
                                    missingId = "tvMatchCountdownTime";
                                } else {
                                    TextView tvMatchHost2 = (TextView) rootView2.findViewById(R.id.tv_match_host);
                                    if (tvMatchHost2 == null) {
                                        missingId = "tvMatchHost";
                                    } else {
                                        TextView tvMatchName2 = (TextView) rootView2.findViewById(R.id.tv_match_name);
                                        if (tvMatchName2 == null) {
                                            missingId = "tvMatchName";
                                        } else {
                                            TextView tvMatchStatus2 = (TextView) rootView2.findViewById(R.id.tv_match_status);
                                            if (tvMatchStatus2 == null) {
                                                missingId = "tvMatchStatus";
                                            } else {
                                                TextView tvMatchTimeEnd2 = (TextView) rootView2.findViewById(R.id.tv_match_time_end);
                                                if (tvMatchTimeEnd2 != null) {
                                                    // Reached only with all eleven children non-null;
                                                    // the root cast here is the last check that can
                                                    // fail.
                                                    return new ItemMySubMatchTimeLayoutBinding((ConstraintLayout) rootView2, ivMatchAvg2, ivMatchImg2, line2, llMatchSign2, tvMatchAddress2, tvMatchCountdown2, tvMatchCountdownTime2, tvMatchHost2, tvMatchName2, tvMatchStatus2, tvMatchTimeEnd2);
                                                }
                                                missingId = "tvMatchTimeEnd";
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
        // Single exit for all failed lookups; missingId carries the name of the first view that
        // was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
