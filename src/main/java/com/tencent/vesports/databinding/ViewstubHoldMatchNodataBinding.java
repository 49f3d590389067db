/*
 * Binds the viewstub_hold_match_nodata layout, whose FrameLayout top-level view contains text
 * views, relative layouts and six step linear layouts that callers reach through the public
 * fields. inflate builds the layout with no parent and passes it to bind; bind can also take a
 * tree the caller already holds. bind resolves fourteen children by id in field order and throws
 * NullPointerException naming the first one absent, so a constructed binding always has every
 * field set. getRoot returns the FrameLayout passed to bind, which callers must attach themselves
 * after inflate.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ViewstubHoldMatchNodataBinding implements ViewBinding {
    /**
     * Found by the same id, copy_hold_match_url, that the other hold-match bindings in this
     * package look up; it is the first lookup here, so its absence ends bind before any other view
     * is searched.
     */
    public final AppCompatTextView copyHoldMatchUrl;

    public final RelativeLayout flShow;

    /**
     * Holds the step tips; bind only checks that the id resolves, not where the view sits in the
     * hierarchy.
     */
    public final LinearLayout holdMatchStepTipsLl;

    /**
     * Three separate required lookups; if hold_match_tip1_tv is missing, bind throws before tip2
     * or tip3 is ever searched.
     */
    public final AppCompatTextView holdMatchTip1Tv;

    public final AppCompatTextView holdMatchTip2Tv;

    public final AppCompatTextView holdMatchTip3Tv;

    /**
     * A RelativeLayout looked up after the three tip text views, so it is reported missing only
     * when all of them were found.
     */
    public final RelativeLayout holdMatchTipsRl;

    public final AppCompatTextView holdMatchUrlAtv;

    /**
     * Six LinearLayouts looked up as step then stepTips for 1, 2 and 3; each is required, so
     * removing any one from the layout makes bind throw even if the rest remain.
     */
    public final LinearLayout step1;

    public final LinearLayout step1Tips;

    public final LinearLayout step2;

    public final LinearLayout step2Tips;

    public final LinearLayout step3;

    public final LinearLayout step3Tips;

    /**
     * Declared last but assigned first in the constructor; this is the cast bind argument and the
     * value getRoot returns.
     */
    private final FrameLayout rootView;

    /**
     * Private, so the only way to build an instance is through bind, after all fourteen lookups
     * returned non-null views.
     */
    private ViewstubHoldMatchNodataBinding(FrameLayout rootView, AppCompatTextView copyHoldMatchUrl, RelativeLayout flShow, LinearLayout holdMatchStepTipsLl, AppCompatTextView holdMatchTip1Tv, AppCompatTextView holdMatchTip2Tv, AppCompatTextView holdMatchTip3Tv, RelativeLayout holdMatchTipsRl, AppCompatTextView holdMatchUrlAtv, LinearLayout step1, LinearLayout step1Tips, LinearLayout step2, LinearLayout step2Tips, LinearLayout step3, LinearLayout step3Tips) {
        this.rootView = rootView;
        this.copyHoldMatchUrl = copyHoldMatchUrl;
        this.flShow = flShow;
        this.holdMatchStepTipsLl = holdMatchStepTipsLl;
        this.holdMatchTip1Tv = holdMatchTip1Tv;
        this.holdMatchTip2Tv = holdMatchTip2Tv;
        this.holdMatchTip3Tv = holdMatchTip3Tv;
        this.holdMatchTipsRl = holdMatchTipsRl;
        this.holdMatchUrlAtv = holdMatchUrlAtv;
        this.step1 = step1;
        this.step1Tips = step1Tips;
        this.step2 = step2;
        this.step2Tips = step2Tips;
        this.step3 = step3;
        this.step3Tips = step3Tips;
    }

    /**
     * Fourteen nested lookups in declaration order, each guarding the next; the order decides
     * which name the error reports. For example, if step2 is missing, step1 and step1_tips are
     * found, step2 returns null, missingId becomes step2, and step2_tips, step3 and step3_tips are
     * never looked up. A null argument fails at the first findViewById with a plain
     * NullPointerException.
     */
    public static ViewstubHoldMatchNodataBinding bind(View rootView) {
        String missingId;
        AppCompatTextView copyHoldMatchUrl = rootView.findViewById(R.id.copy_hold_match_url);
        if (copyHoldMatchUrl != null) {
            RelativeLayout flShow = rootView.findViewById(R.id.fl_show);
            if (flShow != null) {
                LinearLayout holdMatchStepTipsLl = rootView.findViewById(R.id.hold_match_step_tips_ll);
                if (holdMatchStepTipsLl != null) {
                    AppCompatTextView holdMatchTip1Tv = rootView.findViewById(R.id.hold_match_tip1_tv);
                    if (holdMatchTip1Tv != null) {
                        AppCompatTextView holdMatchTip2Tv = rootView.findViewById(R.id.hold_match_tip2_tv);
                        if (holdMatchTip2Tv != null) {
                            AppCompatTextView holdMatchTip3Tv = rootView.findViewById(R.id.hold_match_tip3_tv);
                            if (holdMatchTip3Tv != null) {
                                RelativeLayout holdMatchTipsRl = rootView.findViewById(R.id.hold_match_tips_rl);
                                if (holdMatchTipsRl != null) {
                                    AppCompatTextView holdMatchUrlAtv = rootView.findViewById(R.id.hold_match_url_atv);
                                    if (holdMatchUrlAtv != null) {
                                        LinearLayout step1 = rootView.findViewById(R.id.step1);
                                        if (step1 != null) {
                                            LinearLayout step1Tips = rootView.findViewById(R.id.step1_tips);
                                            if (step1Tips != null) {
                                                LinearLayout step2 = rootView.findViewById(R.id.step2);
                                                if (step2 != null) {
                                                    LinearLayout step2Tips = rootView.findViewById(R.id.step2_tips);
                                                    if (step2Tips != null) {
                                                        LinearLayout step3 = rootView.findViewById(R.id.step3);
                                                        if (step3 != null) {
                                                            LinearLayout step3Tips = rootView.findViewById(R.id.step3_tips);
                                                            // All fourteen children found; the FrameLayout cast
                                                            // of the argument is the last check and throws
                                                            // ClassCastException for any other top-level type.
                                                            if (step3Tips != null)
                                                                return new ViewstubHoldMatchNodataBinding((FrameLayout)rootView, copyHoldMatchUrl, flShow, holdMatchStepTipsLl, holdMatchTip1Tv, holdMatchTip2Tv, holdMatchTip3Tv, holdMatchTipsRl, holdMatchUrlAtv, step1, step1Tips, step2, step2Tips, step3, step3Tips);
                                                            missingId = "step3Tips";
                                                        } else {
                                                            missingId = "step3";
                                                        }
                                                    } else {
                                                        missingId = "step2Tips";
                                                    }
                                                } else {
                                                    missingId = "step2";
                                                }
                                            } else {
                                                missingId = "step1Tips";
                                            }
                                        } else {
                                            missingId = "step1";
                                        }
                                    } else {
                                        missingId = "holdMatchUrlAtv";
                                    }
                                } else {
                                    missingId = "holdMatchTipsRl";
                                }
                            } else {
                                missingId = "holdMatchTip3Tv";
                            }
                        } else {
                            missingId = "holdMatchTip2Tv";
                        }
                    } else {
                        missingId = "holdMatchTip1Tv";
                    }
                } else {
                    missingId = "holdMatchStepTipsLl";
                }
            } else {
                missingId = "flShow";
            }
        } else {
            missingId = "copyHoldMatchUrl";
        }
        // The message carries the field name, for example holdMatchTipsRl, not the resource id
        // hold_match_tips_rl.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Null parent and attachToRoot false, so the caller owns attaching getRoot to a container.
     */
    public static ViewstubHoldMatchNodataBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.viewstub_hold_match_nodata, null, false));
    }

    /**
     * Returns the FrameLayout given to bind, typed as View as the ViewBinding interface requires.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
