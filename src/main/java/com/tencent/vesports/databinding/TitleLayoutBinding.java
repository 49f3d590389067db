/*
 * Binds the title bar layout: a RelativeLayout root with a back ImageView, a Button, a plain top
 * View and a title TextView. inflate creates the tree without a parent, and bind resolves the four
 * children in order, throwing on the first absent ID. Unlike the other bindings here, it also
 * offers getRootLayout for callers that need the root's concrete type.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class TitleLayoutBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView backButton;
    public final Button operButton;
    /**
     * Held as a plain View, so bind does no cast on it and the layout may use any widget type for
     * top_view.
     */
    public final View topView;
    public final TextView titleText;

    private TitleLayoutBinding(RelativeLayout relativeLayout, ImageView imageView, Button button, View view, TextView textView) {
        this.rootView = relativeLayout;
        this.backButton = imageView;
        this.operButton = button;
        this.topView = view;
        this.titleText = textView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Returns the same object as getRoot but typed as RelativeLayout, so callers can use
     * RelativeLayout methods without casting.
     */
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    public static TitleLayoutBinding inflate(LayoutInflater from) {
        return bind(from.inflate(R.layout.title_layout, null, false));
    }

    public static TitleLayoutBinding bind(View view) {
        String str;
        ImageView imageView = (ImageView) view.findViewById(R.id.btn_back);
        if (imageView != null) {
            Button button = (Button) view.findViewById(R.id.oper_btn);
            if (button != null) {
                View findViewById = view.findViewById(R.id.top_view);
                if (findViewById != null) {
                    TextView textView = (TextView) view.findViewById(R.id.tv_title);
                    if (textView != null) {
                        return new TitleLayoutBinding((RelativeLayout) view, imageView, button, findViewById, textView);
                    }
                    str = "tvTitle";
                } else {
                    str = "topView";
                }
            } else {
                str = "operBtn";
            }
        } else {
            str = "btnBack";
        }
        // Names the first missing ID in the order btnBack, operBtn, topView, tvTitle; a root that
        // is not a RelativeLayout fails the cast instead.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
