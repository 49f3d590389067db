/*
 * Gives typed access to the views of the item_my_sub_video_layout layout: a ConstraintLayout root
 * holding six image views and six text views. A caller either calls inflate, which inflates the
 * layout without a parent and passes the result to bind, or calls bind on a view it already holds.
 * bind looks up each child by id in a fixed order and builds the binding only when all twelve are
 * found. Otherwise it throws and names the first missing id. The finished object keeps final
 * references to those views and exposes the root through getRoot.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

/**
 * Holds one inflated item. Every field is set once in the constructor, so a binding always points
 * at the view tree it was built from.
 */
public final class ItemMySubVideoLayoutBinding implements ViewBinding {
    /**
     * Outermost view of the layout, kept private with its concrete ConstraintLayout type. getRoot
     * hands it out widened to View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLookAvg1;
    @NonNull
    public final ImageView ivLookAvg2;
    @NonNull
    public final ImageView ivLookAvg3;
    @NonNull
    public final ImageView ivMatchAvg;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivVideoPic;
    @NonNull
    public final TextView tvMatchAddress;
    @NonNull
    public final TextView tvMatchGuestTeamName;
    @NonNull
    public final TextView tvMatchHostTeamName;
    @NonNull
    public final TextView tvMatchLineNum;
    @NonNull
    public final TextView tvMatchName;
    @NonNull
    public final TextView tvMatchVs;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     * Arguments are matched by position, and several share a type, so swapping two in the call
     * from bind would still compile but wire the wrong view to a field.
     */
    private ItemMySubVideoLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLookAvg1, @NonNull ImageView ivLookAvg2, @NonNull ImageView ivLookAvg3, @NonNull ImageView ivMatchAvg, @NonNull ImageView ivPlay, @NonNull ImageView ivVideoPic, @NonNull TextView tvMatchAddress, @NonNull TextView tvMatchGuestTeamName, @NonNull TextView tvMatchHostTeamName, @NonNull TextView tvMatchLineNum, @NonNull TextView tvMatchName, @NonNull TextView tvMatchVs) {
        this.rootView = rootView;
        this.ivLookAvg1 = ivLookAvg1;
        this.ivLookAvg2 = ivLookAvg2;
        this.ivLookAvg3 = ivLookAvg3;
        this.ivMatchAvg = ivMatchAvg;
        this.ivPlay = ivPlay;
        this.ivVideoPic = ivVideoPic;
        this.tvMatchAddress = tvMatchAddress;
        this.tvMatchGuestTeamName = tvMatchGuestTeamName;
        this.tvMatchHostTeamName = tvMatchHostTeamName;
        this.tvMatchLineNum = tvMatchLineNum;
        this.tvMatchName = tvMatchName;
        this.tvMatchVs = tvMatchVs;
    }

    /**
     * Returns the same view that was passed to bind. That is the view to add to a parent or give
     * to a list item holder.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The parent is null and attachToRoot is false, so the returned tree is detached and the
     * root's layout_ attributes are not turned into LayoutParams. The caller must provide params
     * when adding the view to a container.
     */
    @NonNull
    public static ItemMySubVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_my_sub_video_layout, null, false));
    }

    /**
     * Each findViewById searches rootView and its descendants. The checks are nested, so the first
     * null ends the chain and later ids are never looked up. For example, if iv_play is absent,
     * ivLookAvg1 through ivMatchAvg are found, missingId becomes "ivPlay", and the method throws
     * without searching for ivVideoPic or any of the text views.
     */
    @NonNull
    public static ItemMySubVideoLayoutBinding bind(@NonNull View rootView) {
        String missingId;
        ImageView ivLookAvg1 = rootView.findViewById(R.id.iv_look_avg_1);
        if (ivLookAvg1 != null) {
            ImageView ivLookAvg2 = rootView.findViewById(R.id.iv_look_avg_2);
            if (ivLookAvg2 != null) {
                ImageView ivLookAvg3 = rootView.findViewById(R.id.iv_look_avg_3);
                if (ivLookAvg3 != null) {
                    ImageView ivMatchAvg = rootView.findViewById(R.id.iv_match_avg);
                    if (ivMatchAvg != null) {
                        ImageView ivPlay = rootView.findViewById(R.id.iv_play);
                        if (ivPlay != null) {
                            ImageView ivVideoPic = rootView.findViewById(R.id.iv_video_pic);
                            if (ivVideoPic != null) {
                                TextView tvMatchAddress = rootView.findViewById(R.id.tv_match_address);
                                if (tvMatchAddress != null) {
                                    TextView tvMatchGuestTeamName = rootView.findViewById(R.id.tv_match_guest_team_name);
                                    if (tvMatchGuestTeamName != null) {
                                        TextView tvMatchHostTeamName = rootView.findViewById(R.id.tv_match_host_team_name);
                                        if (tvMatchHostTeamName != null) {
                                            TextView tvMatchLineNum = rootView.findViewById(R.id.tv_match_line_num);
                                            if (tvMatchLineNum != null) {
                                                TextView tvMatchName = rootView.findViewById(R.id.tv_match_name);
                                                if (tvMatchName != null) {
                                                    TextView tvMatchVs = rootView.findViewById(R.id.tv_match_vs);
                                                    if (tvMatchVs != null) {
                                                        // The cast runs only after all twelve lookups
                                                        // succeed. A root that is not a ConstraintLayout
                                                        // fails here with ClassCastException instead of the
                                                        // missing-view error.
                                                        return new ItemMySubVideoLayoutBinding((ConstraintLayout) rootView, ivLookAvg1, ivLookAvg2, ivLookAvg3, ivMatchAvg, ivPlay, ivVideoPic, tvMatchAddress, tvMatchGuestTeamName, tvMatchHostTeamName, tvMatchLineNum, tvMatchName, tvMatchVs);
                                                    }
                                                    missingId = "tvMatchVs";
                                                } else {
                                                    missingId = "tvMatchName";
                                                }
                                            } else {
                                                missingId = "tvMatchLineNum";
                                            }
                                        } else {
                                            missingId = "tvMatchHostTeamName";
                                        }
                                    } else {
                                        missingId = "tvMatchGuestTeamName";
                                    }
                                } else {
                                    missingId = "tvMatchAddress";
                                }
                            } else {
                                missingId = "ivVideoPic";
                            }
                        } else {
                            missingId = "ivPlay";
                        }
                    } else {
                        missingId = "ivMatchAvg";
                    }
                } else {
                    missingId = "ivLookAvg3";
                }
            } else {
                missingId = "ivLookAvg2";
            }
        } else {
            missingId = "ivLookAvg1";
        }
        // Reached only through a failed check. The message carries the camel-case form of the
        // missing id, so an absent R.id.tv_match_vs reports tvMatchVs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
