/*
 * Binds the white top title bar: a RelativeLayout root with left and right text and image slots, a
 * centre TextView, an inner RelativeLayout and two plain Views on either side. inflate builds the
 * tree with no parent and delegates to bind, which checks eight IDs one after another and
 * constructs the binding only when all are present. Callers reach each slot through the public
 * fields, and getRoot hands back the top view for adding to a container.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class TitleTopWhiteBinding implements ViewBinding {
    /**
     * Typed as TextView, so the btn_top_left element must be a TextView or a subclass for the cast
     * in bind to succeed.
     */
    public final TextView btnTopLeft;
    public final ImageView ivTopLeft;
    public final ImageView ivTopRight;
    /**
     * Found by the ID layout_title; if the top view itself has that ID, this field and rootView
     * refer to the same object.
     */
    public final RelativeLayout titleLayout;
    public final TextView tvTopRight;
    public final TextView txtTopCenter;
    /**
     * viewTopLeft and viewTopRight are plain Views, so bind casts neither and any widget type fits
     * in the layout.
     */
    public final View viewTopLeft;
    public final View viewTopRight;
    private final RelativeLayout rootView;

    /**
     * Arguments after the root follow bind's lookup order; textView2 and textView3 are both
     * TextViews, so swapping them in the call would still compile but put tv_top_right into
     * txtTopCenter.
     */
    private TitleTopWhiteBinding(RelativeLayout relativeLayout, TextView textView, ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout2, TextView textView2, TextView textView3, View view, View view2) {
        this.rootView = relativeLayout;
        this.btnTopLeft = textView;
        this.ivTopLeft = imageView;
        this.ivTopRight = imageView2;
        this.titleLayout = relativeLayout2;
        this.tvTopRight = textView2;
        this.txtTopCenter = textView3;
        this.viewTopLeft = view;
        this.viewTopRight = view2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static TitleTopWhiteBinding inflate(LayoutInflater from) {
        return bind(from.inflate(R.layout.title_top_white, null, false));
    }

    public static TitleTopWhiteBinding bind(View view) {
        String str;
        // Lookups are nested, so each runs only if every earlier one found its view, and the first
        // null decides the exception text.
        TextView textView = (TextView) view.findViewById(R.id.btn_top_left);
        if (textView != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_top_left);
            if (imageView != null) {
                ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_top_right);
                if (imageView2 != null) {
                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.layout_title);
                    if (relativeLayout != null) {
                        TextView textView2 = (TextView) view.findViewById(R.id.tv_top_right);
                        if (textView2 != null) {
                            TextView textView3 = (TextView) view.findViewById(R.id.txt_top_center);
                            if (textView3 != null) {
                                View findViewById = view.findViewById(R.id.view_top_left);
                                if (findViewById != null) {
                                    View findViewById2 = view.findViewById(R.id.view_top_right);
                                    if (findViewById2 != null) {
                                        return new TitleTopWhiteBinding((RelativeLayout) view, textView, imageView, imageView2, relativeLayout, textView2, textView3, findViewById, findViewById2);
                                    }
                                    str = "viewTopRight";
                                } else {
                                    str = "viewTopLeft";
                                }
                            } else {
                                str = "txtTopCenter";
                            }
                        } else {
                            str = "tvTopRight";
                        }
                    } else {
                        str = "layoutTitle";
                    }
                } else {
                    str = "ivTopRight";
                }
            } else {
                str = "ivTopLeft";
            }
        } else {
            str = "btnTopLeft";
        }
        // For example, with view_top_left absent, the six earlier lookups succeed, view_top_right
        // is never searched, and the message ends in viewTopLeft.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
