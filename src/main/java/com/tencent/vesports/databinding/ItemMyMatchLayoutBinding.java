/*
 * Binds the item_my_match_layout layout, a ConstraintLayout root with three Group helpers, an
 * image, a divider and eleven text views. inflate builds the tree without a parent and passes it
 * to bind, which resolves all sixteen children by ID in a fixed order. The private constructor
 * then stores them, and every field is final. Callers can show or hide whole sets of views through
 * the three Group fields, since a ConstraintLayout Group applies its visibility to the views it
 * references. Field names here do not follow the layout IDs, so the names in error messages differ
 * from the field names.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ItemMyMatchLayoutBinding implements ViewBinding {
    /**
     * A ConstraintLayout Group, not a container; setting its visibility changes the views it
     * references in the layout, while the Group has no children of its own.
     */
    public final Group countdownGroup;
    /**
     * Looked up under R.id.line and held as plain View, so any view type at that ID is accepted; a
     * missing view is reported as "line", not "divider".
     */
    public final View divider;
    public final Group endGroup;
    public final ImageView matchImage;
    /**
     * Found at R.id.iv_match_status but cast to TextView, so the view with that ID must be a
     * TextView or a subclass of it.
     */
    public final TextView matchStatusText;
    public final TextView lastMatchText;
    public final TextView lastOpponentText;
    public final TextView lookInfoText;
    public final TextView accountNameText;
    public final TextView countdownText;
    public final TextView countdownTimeText;
    public final TextView matchNameText;
    public final TextView rankText;
    public final TextView teamNameText;
    public final TextView matchTimeText;
    public final Group runGroup;
    /**
     * The root ConstraintLayout; getRoot returns it widened to View.
     */
    private final ConstraintLayout rootLayout;

    /**
     * The parameter order differs from the field declaration order (the groups come first, then
     * the image, status text and divider). bind must pass arguments in this constructor order,
     * because the fields are assigned by parameter, not by position in the class.
     */
    private ItemMyMatchLayoutBinding(ConstraintLayout rootLayout2, Group countdownGroup2, Group endGroup2, Group runGroup2, ImageView matchImage2, TextView matchStatusText2, View divider2, TextView lastMatchText2, TextView lastOpponentText2, TextView lookInfoText2, TextView accountNameText2, TextView countdownText2, TextView countdownTimeText2, TextView matchNameText2, TextView rankText2, TextView teamNameText2, TextView matchTimeText2) {
        this.rootLayout = rootLayout2;
        this.countdownGroup = countdownGroup2;
        this.endGroup = endGroup2;
        this.runGroup = runGroup2;
        this.matchImage = matchImage2;
        this.matchStatusText = matchStatusText2;
        this.divider = divider2;
        this.lastMatchText = lastMatchText2;
        this.lastOpponentText = lastOpponentText2;
        this.lookInfoText = lookInfoText2;
        this.accountNameText = accountNameText2;
        this.countdownText = countdownText2;
        this.countdownTimeText = countdownTimeText2;
        this.matchNameText = matchNameText2;
        this.rankText = rankText2;
        this.teamNameText = teamNameText2;
        this.matchTimeText = matchTimeText2;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates with a null parent and without attaching, so layout params from a parent are
     * applied only once a caller adds the root to a container.
     */
    public static ItemMyMatchLayoutBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_my_match_layout, null, false));
    }

    /**
     * Runs sixteen lookups, each nested in the success branch of the one before. The reported
     * names come from the layout IDs: if group_match_end is missing, the error reads
     * "groupMatchEnd", not "endGroup", and the fourteen later lookups never run.
     */
    public static ItemMyMatchLayoutBinding bind(View rootView) {
        String missingId;
        Group countdownGroup2 = (Group) rootView.findViewById(R.id.group_match_countdown);
        if (countdownGroup2 == null) {
            missingId = "groupMatchCountdown";
        } else {
            Group endGroup2 = (Group) rootView.findViewById(R.id.group_match_end);
            if (endGroup2 == null) {
                missingId = "groupMatchEnd";
            } else {
                Group runGroup2 = (Group) rootView.findViewById(R.id.group_match_run);
                if (runGroup2 == null) {
                    missingId = "groupMatchRun";
                } else {
                    ImageView matchImage2 = (ImageView) rootView.findViewById(R.id.iv_match_img);
                    if (matchImage2 == null) {
                        missingId = "ivMatchImg";
                    } else {
                        TextView matchStatusText2 = (TextView) rootView.findViewById(R.id.iv_match_status);
                        if (matchStatusText2 == null) {
                            missingId = "ivMatchStatus";
                        } else {
                            // The local variable is named line, but it is stored in the divider
                            // field.
                            View line = rootView.findViewById(R.id.line);
                            if (line == null) {
                                missingId = "line";
                            } else {
                                TextView lastMatchText2 = (TextView) rootView.findViewById(R.id.tv_last_match);
                                if (lastMatchText2 == null) {
                                    missingId = "tvLastMatch";
                                } else {
                                    TextView lastOpponentText2 = (TextView) rootView.findViewById(R.id.tv_last_match_opponent);
                                    if (lastOpponentText2 == null) {
                                        missingId = "tvLastMatchOpponent";
                                    } else {
                                        TextView lookInfoText2 = (TextView) rootView.findViewById(R.id.tv_look_info);
                                        if (lookInfoText2 == null) {
                                            missingId = "tvLookInfo";
                                        } else {
                                            TextView accountNameText2 = (TextView) rootView.findViewById(R.id.tv_match_account_name);
                                            if (accountNameText2 == null) {
                                                missingId = "tvMatchAccountName";
                                            } else {
                                                TextView countdownText2 = (TextView) rootView.findViewById(R.id.tv_match_countdown);
                                                if (countdownText2 == null) {
                                                    missingId = "tvMatchCountdown";
                                                } else {
                                                    TextView countdownTimeText2 = (TextView) rootView.findViewById(R.id.tv_match_countdown_time);
                                                    if (countdownTimeText2 == null) {
                                                        missingId = "tvMatchCountdownTime";
                                                    } else {
                                                        TextView matchNameText2 = (TextView) rootView.findViewById(R.id.tv_match_name);
                                                        if (matchNameText2 == null) {
                                                            missingId = "tvMatchName";
                                                        } else {
                                                            TextView rankText2 = (TextView) rootView.findViewById(R.id.tv_match_rank);
                                                            if (rankText2 == null) {
                                                                missingId = "tvMatchRank";
                                                            } else {
                                                                TextView teamNameText2 = (TextView) rootView.findViewById(R.id.tv_match_team_name);
                                                                if (teamNameText2 == null) {
                                                                    missingId = "tvMatchTeamName";
                                                                } else {
                                                                    TextView matchTimeText2 = (TextView) rootView.findViewById(R.id.tv_match_time);
                                                                    if (matchTimeText2 != null) {
                                                                        // The root is cast to ConstraintLayout only here; a
                                                                        // root of another type throws ClassCastException
                                                                        // after all sixteen children have been found.
                                                                        return new ItemMyMatchLayoutBinding((ConstraintLayout) rootView, countdownGroup2, endGroup2, runGroup2, matchImage2, matchStatusText2, line, lastMatchText2, lastOpponentText2, lookInfoText2, accountNameText2, countdownText2, countdownTimeText2, matchNameText2, rankText2, teamNameText2, matchTimeText2);
                                                                    }
                                                                    missingId = "tvMatchTime";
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
                }
            }
        }
        // Every failure branch sets missingId before falling through, so the message always names
        // the first absent view by its ID-based name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
