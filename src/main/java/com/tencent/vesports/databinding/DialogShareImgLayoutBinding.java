/*
 * Gives typed access to the views of dialog_share_img_layout: an image view, a divider line and
 * seven text views. inflate creates a detached tree and passes it to bind. bind resolves the nine
 * children by ID in one fixed order, then casts the root to ConstraintLayout and calls the private
 * constructor. No instance exists unless every lookup succeeded. Otherwise bind throws a
 * NullPointerException naming the first view it could not find, and later ones are never checked.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class DialogShareImgLayoutBinding implements ViewBinding {
    public final TextView cancelText;
    /**
     * Typed as plain View, so whatever view class the layout declares under R.id.line is accepted
     * without a cast.
     */
    public final View dividerLine;
    public final ImageView imageView;
    public final TextView qqSessionText;
    public final TextView qqZoneText;
    private final ConstraintLayout rootView;
    public final TextView saveText;
    public final TextView shareTitleText;
    public final TextView wxSessionText;
    public final TextView wxTimeLineText;

    /**
     * Parameters follow bind's lookup order, not the field order. textView through textView7 land
     * in cancelText, qqSessionText, qqZoneText, saveText, shareTitleText, wxSessionText and
     * wxTimeLineText. Because all seven share a type, a reordered argument list would compile and
     * silently swap labels.
     */
    private DialogShareImgLayoutBinding(ConstraintLayout constraintLayout, ImageView imageView2, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        this.rootView = constraintLayout;
        this.imageView = imageView2;
        this.dividerLine = view;
        this.cancelText = textView;
        this.qqSessionText = textView2;
        this.qqZoneText = textView3;
        this.saveText = textView4;
        this.shareTitleText = textView5;
        this.wxSessionText = textView6;
        this.wxTimeLineText = textView7;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static DialogShareImgLayoutBinding inflate(LayoutInflater layoutInflater) {
        // The parent is null and attachToRoot is false, so the returned root is unattached and
        // carries no layout params from its own layout_ attributes. The caller is responsible for
        // placing it, for example as a dialog's content.
        return bind(layoutInflater.inflate(R.layout.dialog_share_img_layout, null, false));
    }

    public static DialogShareImgLayoutBinding bind(View view) {
        String str;
        // Each cast below assumes the declared class. If an ID resolves to a view of another
        // class, the result is a ClassCastException rather than the missing-view exception.
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_img);
        if (imageView != null) {
            // This lookup is not cast, matching the View type of dividerLine.
            View findViewById = view.findViewById(R.id.line);
            if (findViewById != null) {
                TextView textView = (TextView) view.findViewById(R.id.tv_cancel);
                if (textView != null) {
                    TextView textView2 = (TextView) view.findViewById(R.id.tv_qq_session);
                    if (textView2 != null) {
                        TextView textView3 = (TextView) view.findViewById(R.id.tv_qq_zone);
                        if (textView3 != null) {
                            TextView textView4 = (TextView) view.findViewById(R.id.tv_save);
                            if (textView4 != null) {
                                TextView textView5 = (TextView) view.findViewById(R.id.tv_share_title);
                                if (textView5 != null) {
                                    TextView textView6 = (TextView) view.findViewById(R.id.tv_wx_session);
                                    if (textView6 != null) {
                                        TextView textView7 = (TextView) view.findViewById(R.id.tv_wx_time_line);
                                        if (textView7 != null) {
                                            // The root cast happens last, so a wrong root type
                                            // surfaces only when all nine children exist.
                                            return new DialogShareImgLayoutBinding((ConstraintLayout) view, imageView, findViewById, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                        }
                                        str = "tvWxTimeLine";
                                    } else {
                                        str = "tvWxSession";
                                    }
                                } else {
                                    str = "tvShareTitle";
                                }
                            } else {
                                str = "tvSave";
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
        } else {
            str = "ivImg";
        }
        // For example, if tv_save is missing but everything before it exists, the message ends in
        // "tvSave". The three text views after it are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
