/*
 * Gives typed access to the item_sigin_match layout: a RelativeLayout root with text views for
 * match and countdown details, two nested RelativeLayouts, two image views and a plain View under
 * the id line. inflate builds a detached tree and passes it to bind. bind resolves the twelve
 * children by id one after another and stops at the first one it cannot find, throwing with that
 * id's name. When every lookup succeeds, the views are stored in final public fields, and getRoot
 * returns the RelativeLayout root.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

/**
 * Holds the views of one inflated item. Callers read and update the public fields directly; the
 * binding itself sets no text or images.
 */
public final class ItemSiginMatchBinding implements ViewBinding {
    /**
     * Root of the layout with its concrete type. bind casts the view it receives to RelativeLayout
     * before storing it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView currentHoldBeginTimeTv;
    @NonNull
    public final TextView currentHoldInfoTv;
    @NonNull
    public final TextView currentHoldOperTv;
    @NonNull
    public final TextView currentMatchStatus;
    @NonNull
    public final TextView currentMatchTitle;
    /**
     * Declared as RelativeLayout, so the view found under hold_mach_item_rl is cast to that type
     * on assignment. A different widget under that id fails with ClassCastException, not with the
     * missing-view error.
     */
    @NonNull
    public final RelativeLayout holdMachItemRl;
    /**
     * Typed as plain View, so any widget declared under R.id.line is accepted without a narrowing
     * cast.
     */
    @NonNull
    public final View line;
    @NonNull
    public final ImageView matchHeadIv;
    @NonNull
    public final ImageView rightArrowIv;
    @NonNull
    public final RelativeLayout titleLl;
    @NonNull
    public final TextView tvMatchCountdown;
    @NonNull
    public final TextView tvMatchCountdownTime;

    /**
     * Private, and reached only from bind after every view has been found. Ten of the twelve
     * arguments share a type with at least one other argument, so their order in the call from
     * bind is what decides which view lands in which field.
     */
    private ItemSiginMatchBinding(@NonNull RelativeLayout rootView, @NonNull TextView currentHoldBeginTimeTv, @NonNull TextView currentHoldInfoTv, @NonNull TextView currentHoldOperTv, @NonNull TextView currentMatchStatus, @NonNull TextView currentMatchTitle, @NonNull RelativeLayout holdMachItemRl, @NonNull View line, @NonNull ImageView matchHeadIv, @NonNull ImageView rightArrowIv, @NonNull RelativeLayout titleLl, @NonNull TextView tvMatchCountdown, @NonNull TextView tvMatchCountdownTime) {
        this.rootView = rootView;
        this.currentHoldBeginTimeTv = currentHoldBeginTimeTv;
        this.currentHoldInfoTv = currentHoldInfoTv;
        this.currentHoldOperTv = currentHoldOperTv;
        this.currentMatchStatus = currentMatchStatus;
        this.currentMatchTitle = currentMatchTitle;
        this.holdMachItemRl = holdMachItemRl;
        this.line = line;
        this.matchHeadIv = matchHeadIv;
        this.rightArrowIv = rightArrowIv;
        this.titleLl = titleLl;
        this.tvMatchCountdown = tvMatchCountdown;
        this.tvMatchCountdownTime = tvMatchCountdownTime;
    }

    /**
     * Exposes the root captured in the constructor, widened to View as the ViewBinding interface
     * requires.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching. The root therefore gets no LayoutParams from
     * its layout_ attributes until a caller adds it to a container with params of its own.
     */
    @NonNull
    public static ItemSiginMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_sigin_match, null, false));
    }

    /**
     * Looks up the children in a fixed order, from current_hold_begin_time_tv to
     * tv_match_countdown_time. Only when all twelve are non-null does the innermost branch return.
     * Any null records its name in missingId, and control falls through to the single throw. For
     * example, if title_ll is absent, nine views are found, missingId is "titleLl", and the two
     * countdown views are never searched for.
     */
    @NonNull
    public static ItemSiginMatchBinding bind(@NonNull View rootView) {
        String missingId;
        TextView currentHoldBeginTimeTv = rootView.findViewById(R.id.current_hold_begin_time_tv);
        if (currentHoldBeginTimeTv != null) {
            TextView currentHoldInfoTv = rootView.findViewById(R.id.current_hold_info_tv);
            if (currentHoldInfoTv != null) {
                TextView currentHoldOperTv = rootView.findViewById(R.id.current_hold_oper_tv);
                if (currentHoldOperTv != null) {
                    TextView currentMatchStatus = rootView.findViewById(R.id.current_match_status);
                    if (currentMatchStatus != null) {
                        TextView currentMatchTitle = rootView.findViewById(R.id.current_match_title);
                        if (currentMatchTitle != null) {
                            RelativeLayout holdMachItemRl = rootView.findViewById(R.id.hold_mach_item_rl);
                            if (holdMachItemRl != null) {
                                View line = rootView.findViewById(R.id.line);
                                if (line != null) {
                                    ImageView matchHeadIv = rootView.findViewById(R.id.match_head_iv);
                                    if (matchHeadIv != null) {
                                        ImageView rightArrowIv = rootView.findViewById(R.id.right_arrow_iv);
                                        if (rightArrowIv != null) {
                                            RelativeLayout titleLl = rootView.findViewById(R.id.title_ll);
                                            if (titleLl != null) {
                                                TextView tvMatchCountdown = rootView.findViewById(R.id.tv_match_countdown);
                                                if (tvMatchCountdown != null) {
                                                    TextView tvMatchCountdownTime = rootView.findViewById(R.id.tv_match_countdown_time);
                                                    if (tvMatchCountdownTime != null) {
                                                        // The root is cast only here, after every child is
                                                        // known to exist. If the view passed in is not a
                                                        // RelativeLayout, this line throws
                                                        // ClassCastException.
                                                        return new ItemSiginMatchBinding((RelativeLayout) rootView, currentHoldBeginTimeTv, currentHoldInfoTv, currentHoldOperTv, currentMatchStatus, currentMatchTitle, holdMachItemRl, line, matchHeadIv, rightArrowIv, titleLl, tvMatchCountdown, tvMatchCountdownTime);
                                                    }
                                                    missingId = "tvMatchCountdownTime";
                                                } else {
                                                    missingId = "tvMatchCountdown";
                                                }
                                            } else {
                                                missingId = "titleLl";
                                            }
                                        } else {
                                            missingId = "rightArrowIv";
                                        }
                                    } else {
                                        missingId = "matchHeadIv";
                                    }
                                } else {
                                    missingId = "line";
                                }
                            } else {
                                missingId = "holdMachItemRl";
                            }
                        } else {
                            missingId = "currentMatchTitle";
                        }
                    } else {
                        missingId = "currentMatchStatus";
                    }
                } else {
                    missingId = "currentHoldOperTv";
                }
            } else {
                missingId = "currentHoldInfoTv";
            }
        } else {
            missingId = "currentHoldBeginTimeTv";
        }
        // Only the first missing id is reported. If both line and title_ll are absent, the message
        // names line, because it is checked earlier in the chain.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
