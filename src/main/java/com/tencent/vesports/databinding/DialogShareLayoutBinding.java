/*
 * Binds the dialog_share_layout views, a divider and six text views, to final fields of one
 * object. inflate produces a detached tree and delegates to bind. bind checks seven children in
 * fixed order and builds the instance through the private constructor only when all are present.
 * The structure matches the image share binding without the image view, so this layout's tree
 * needs no iv_img.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class DialogShareLayoutBinding implements ViewBinding {
    public final TextView cancelText;
    public final View dividerLine;
    public final TextView qqSessionText;
    public final TextView qqZoneText;
    private final ConstraintLayout rootView;
    public final TextView shareTitleText;
    public final TextView wxSessionText;
    public final TextView wxTimeLineText;

    /**
     * Argument order mirrors bind's lookups, line first, then the six text views in the order they
     * are found. Swapping two TextView arguments would compile but mislabel views.
     */
    private DialogShareLayoutBinding(ConstraintLayout constraintLayout, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = constraintLayout;
        this.dividerLine = view;
        this.cancelText = textView;
        this.qqSessionText = textView2;
        this.qqZoneText = textView3;
        this.shareTitleText = textView4;
        this.wxSessionText = textView5;
        this.wxTimeLineText = textView6;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static DialogShareLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Inflating without a parent leaves the root unattached and without layout params from its
        // root-level layout_ attributes.
        return bind(layoutInflater.inflate(R.layout.dialog_share_layout, null, false));
    }

    public static DialogShareLayoutBinding bind(View view) {
        String str;
        // Kept as an untyped View, so the divider's concrete class does not matter to this
        // binding.
        View findViewById = view.findViewById(R.id.line);
        if (findViewById != null) {
            TextView textView = (TextView) view.findViewById(R.id.tv_cancel);
            if (textView != null) {
                TextView textView2 = (TextView) view.findViewById(R.id.tv_qq_session);
                if (textView2 != null) {
                    TextView textView3 = (TextView) view.findViewById(R.id.tv_qq_zone);
                    if (textView3 != null) {
                        TextView textView4 = (TextView) view.findViewById(R.id.tv_share_title);
                        if (textView4 != null) {
                            TextView textView5 = (TextView) view.findViewById(R.id.tv_wx_session);
                            if (textView5 != null) {
                                TextView textView6 = (TextView) view.findViewById(R.id.tv_wx_time_line);
                                if (textView6 != null) {
                                    // The root must be a ConstraintLayout. The cast runs only
                                    // after all seven children were found, so a wrong root type
                                    // throws ClassCastException at this point.
                                    return new DialogShareLayoutBinding((ConstraintLayout) view, findViewById, textView, textView2, textView3, textView4, textView5, textView6);
                                }
                                str = "tvWxTimeLine";
                            } else {
                                str = "tvWxSession";
                            }
                        } else {
                            str = "tvShareTitle";
                        }
                    } else {
                        str = "tvQqZone";
                    }
                } else {
                    str = "tvQqSession";
                }
            } else {
                str = "tvCancel";
            }
        } else {
            str = "line";
        }
        // Only the first missing view is named. If both tv_cancel and tv_qq_zone were absent, the
        // message would end in "tvCancel".
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
