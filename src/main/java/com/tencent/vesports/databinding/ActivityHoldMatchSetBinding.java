/*
 * Wraps the view tree of the activity_hold_match_set layout so callers reach its nineteen child
 * views through typed final fields instead of repeated lookups. Control enters through inflate,
 * which builds the layout detached and passes its root to bind, or goes straight to bind when a
 * root already exists. bind fetches each view by resource id in a fixed order. It stops at the
 * first one absent and throws; otherwise it hands every view to the private constructor. The
 * resulting object holds no other state, and getRoot returns the root ConstraintLayout, which the
 * caller attaches, for example through setContentView.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

/**
 * Every public field is final and set once in the constructor, so a binding keeps pointing at the
 * views of the tree it was made from; a re-inflated layout needs a new binding.
 */
public final class ActivityHoldMatchSetBinding implements ViewBinding {
    /**
     * Text input found under et_person_num; this class only holds the reference and never reads
     * its text.
     */
    public final AppCompatEditText etPersonNum;
    /**
     * ConstraintLayout Group found under group_person_num_input; a Group applies visibility
     * changes to all the views it references, so changing this one field can show or hide several
     * views together.
     */
    public final Group groupPersonNumInput;
    public final AppCompatImageView ivClose;
    public final SwitchCompat scPersonCard;
    public final SwitchCompat scPersonNum;
    public final TextView tvEndTimeClickSet;
    /**
     * Typed as an image view despite its prefix; bind casts the view under
     * tv_end_time_click_set_arrow to AppCompatImageView, so a view of an incompatible class under
     * that id makes the cast throw ClassCastException.
     */
    public final AppCompatImageView tvEndTimeClickSetArrow;
    public final TextView tvEndTimeTitle;
    public final TextView tvPersonCardSwitch;
    public final TextView tvPersonNumSwitch;
    public final TextView tvPersonNumTitle;
    public final TextView tvSave;
    public final TextView tvStartTimeClickSet;
    public final AppCompatImageView tvStartTimeClickSetArrow;
    public final TextView tvStartTimeTitle;
    public final View vLine1;
    public final View vLine2;
    public final View vLine3;
    public final View vLine4;
    /**
     * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
     */
    private final ConstraintLayout rootView;

    /**
     * Arguments are positional and many share the TextView type, so their order must match the
     * argument list in bind exactly; a swap still compiles but wires a field to the wrong view.
     */
    private ActivityHoldMatchSetBinding(ConstraintLayout rootView, AppCompatEditText editText, Group group, AppCompatImageView imageView, SwitchCompat switchCompat, SwitchCompat switchCompat2, TextView textView, AppCompatImageView imageView2, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, AppCompatImageView imageView3, TextView textView8, View view, View view2, View view3, View view4) {
        this.rootView = rootView;
        this.etPersonNum = editText;
        this.groupPersonNumInput = group;
        this.ivClose = imageView;
        this.scPersonCard = switchCompat;
        this.scPersonNum = switchCompat2;
        this.tvEndTimeClickSet = textView;
        this.tvEndTimeClickSetArrow = imageView2;
        this.tvEndTimeTitle = textView2;
        this.tvPersonCardSwitch = textView3;
        this.tvPersonNumSwitch = textView4;
        this.tvPersonNumTitle = textView5;
        this.tvSave = textView6;
        this.tvStartTimeClickSet = textView7;
        this.tvStartTimeClickSetArrow = imageView3;
        this.tvStartTimeTitle = textView8;
        this.vLine1 = view;
        this.vLine2 = view2;
        this.vLine3 = view3;
        this.vLine4 = view4;
    }

    /**
     * Returns the same root view that was passed to bind, which contains every bound child.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root is not added to any parent
     * and the XML root's layout params are not resolved against one; the caller attaches getRoot
     * itself.
     */
    public static ActivityHoldMatchSetBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_hold_match_set, null, false));
    }

    /**
     * Accepts a root already inflated from activity_hold_match_set, such as the one inflate
     * builds. Each findViewById searches the whole subtree, so a view may sit at any depth. The
     * nested checks run in field order and bail out at the first null, so once one view is
     * missing, later ids are never looked up.
     */
    public static ActivityHoldMatchSetBinding bind(View rootView) {
        // Set by exactly one else branch, naming the first view that was not found, and used only
        // in the exception message.
        String missingId;
        // Each cast runs before its null check, so a view that exists under this id but has an
        // incompatible class throws ClassCastException here rather than the NullPointerException
        // at the end.
        AppCompatEditText et_person_num = (AppCompatEditText) rootView.findViewById(R.id.et_person_num);
        if (et_person_num != null) {
            Group group_person_num_input = (Group) rootView.findViewById(R.id.group_person_num_input);
            if (group_person_num_input != null) {
                AppCompatImageView ivClose = (AppCompatImageView) rootView.findViewById(R.id.ivClose);
                if (ivClose != null) {
                    SwitchCompat sc_person_card = (SwitchCompat) rootView.findViewById(R.id.sc_person_card);
                    if (sc_person_card != null) {
                        SwitchCompat sc_person_num = (SwitchCompat) rootView.findViewById(R.id.sc_person_num);
                        if (sc_person_num != null) {
                            TextView tvEndTimeClickSet = (TextView) rootView.findViewById(R.id.tvEndTimeClickSet);
                            if (tvEndTimeClickSet != null) {
                                AppCompatImageView tv_end_time_click_set_arrow = (AppCompatImageView) rootView.findViewById(R.id.tv_end_time_click_set_arrow);
                                if (tv_end_time_click_set_arrow != null) {
                                    TextView tv_end_time_title = (TextView) rootView.findViewById(R.id.tv_end_time_title);
                                    if (tv_end_time_title != null) {
                                        TextView tvPersonCardSwitch = (TextView) rootView.findViewById(R.id.tv_person_card_switch);
                                        if (tvPersonCardSwitch != null) {
                                            TextView tvPersonNumSwitch = (TextView) rootView.findViewById(R.id.tv_person_num_switch);
                                            if (tvPersonNumSwitch != null) {
                                                TextView tv_person_num_title = (TextView) rootView.findViewById(R.id.tv_person_num_title);
                                                if (tv_person_num_title != null) {
                                                    TextView tvSave = (TextView) rootView.findViewById(R.id.tvSave);
                                                    if (tvSave != null) {
                                                        TextView tvStartTimeClickSet = (TextView) rootView.findViewById(R.id.tvStartTimeClickSet);
                                                        if (tvStartTimeClickSet != null) {
                                                            AppCompatImageView tvStartTimeClickSetArrow = (AppCompatImageView) rootView.findViewById(R.id.tv_start_time_click_set_arrow);
                                                            if (tvStartTimeClickSetArrow != null) {
                                                                TextView tvStartTimeTitle = (TextView) rootView.findViewById(R.id.tv_start_time_title);
                                                                if (tvStartTimeTitle != null) {
                                                                    View v_line_1 = rootView.findViewById(R.id.v_line_1);
                                                                    if (v_line_1 != null) {
                                                                        View v_line_2 = rootView.findViewById(R.id.v_line_2);
                                                                        if (v_line_2 != null) {
                                                                            View v_line_3 = rootView.findViewById(R.id.v_line_3);
                                                                            if (v_line_3 != null) {
                                                                                View v_line_4 = rootView.findViewById(R.id.v_line_4);
                                                                                if (v_line_4 != null) {
                                                                                    // Reached only when all nineteen lookups succeeded.
                                                                                    // The root is cast to ConstraintLayout, so a root of
                                                                                    // another class fails here even though every child
                                                                                    // was found.
                                                                                    return new ActivityHoldMatchSetBinding((ConstraintLayout) rootView, et_person_num, group_person_num_input, ivClose, sc_person_card, sc_person_num, tvEndTimeClickSet, tv_end_time_click_set_arrow, tv_end_time_title, tvPersonCardSwitch, tvPersonNumSwitch, tv_person_num_title, tvSave, tvStartTimeClickSet, tvStartTimeClickSetArrow, tvStartTimeTitle, v_line_1, v_line_2, v_line_3, v_line_4);
                                                                                }
                                                                                // Each else branch records the field-style name of
                                                                                // the view that was absent rather than its resource
                                                                                // id; for example, the view under v_line_4 is
                                                                                // reported as vLine4.
                                                                                missingId = "vLine4";
                                                                            } else {
                                                                                missingId = "vLine3";
                                                                            }
                                                                        } else {
                                                                            missingId = "vLine2";
                                                                        }
                                                                    } else {
                                                                        missingId = "vLine1";
                                                                    }
                                                                } else {
                                                                    missingId = "tvStartTimeTitle";
                                                                }
                                                            } else {
                                                                missingId = "tvStartTimeClickSetArrow";
                                                            }
                                                        } else {
                                                            missingId = "tvStartTimeClickSet";
                                                        }
                                                    } else {
                                                        missingId = "tvSave";
                                                    }
                                                } else {
                                                    missingId = "tvPersonNumTitle";
                                                }
                                            } else {
                                                missingId = "tvPersonNumSwitch";
                                            }
                                        } else {
                                            missingId = "tvPersonCardSwitch";
                                        }
                                    } else {
                                        missingId = "tvEndTimeTitle";
                                    }
                                } else {
                                    missingId = "tvEndTimeClickSetArrow";
                                }
                            } else {
                                missingId = "tvEndTimeClickSet";
                            }
                        } else {
                            missingId = "scPersonNum";
                        }
                    } else {
                        missingId = "scPersonCard";
                    }
                } else {
                    missingId = "ivClose";
                }
            } else {
                missingId = "groupPersonNumInput";
            }
        } else {
            missingId = "etPersonNum";
        }
        // Example: if tvSave and vLine2 are both absent, the walk stops at tvSave and the message
        // reads Missing required view with ID: tvSave, so supplying one missing id may reveal the
        // next.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
