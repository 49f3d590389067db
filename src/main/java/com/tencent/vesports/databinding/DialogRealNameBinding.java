/*
 * Holds typed references to the views of the dialog_real_name layout so callers can reach the
 * close icon and the four text views without looking them up again. inflate builds the view tree
 * and passes it to bind. bind finds each required child by ID and only then calls the private
 * constructor. getRoot returns the RelativeLayout root. Either entry point gives a fully populated
 * binding or throws, never a partial one.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class DialogRealNameBinding implements ViewBinding {
    public final ImageView closeIcon;
    private final RelativeLayout rootView;
    public final TextView userIdText;
    public final TextView userIdTipsText;
    public final TextView userNameTipsText;
    public final TextView usernameText;

    /**
     * Parameters follow bind's lookup order. Four TextViews of the same type pass through here, so
     * swapping two arguments would compile but wire usernameText, userIdTipsText, userIdText and
     * userNameTipsText to the wrong views.
     */
    private DialogRealNameBinding(RelativeLayout relativeLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = relativeLayout;
        this.closeIcon = imageView;
        this.usernameText = textView;
        this.userIdTipsText = textView2;
        this.userIdText = textView3;
        this.userNameTipsText = textView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static DialogRealNameBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false leaves the tree detached, so the caller must
        // attach getRoot itself. With no parent, layout_ attributes on the layout's root element
        // produce no layout params.
        return bind(layoutInflater.inflate(R.layout.dialog_real_name, null, false));
    }

    public static DialogRealNameBinding bind(View view) {
        String str;
        // Lookups run in a fixed order and stop at the first missing view. If both iv_close and
        // tv_username were absent, only ivClose would be reported.
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_close);
        if (imageView != null) {
            TextView textView = (TextView) view.findViewById(R.id.tv_username);
            if (textView != null) {
                TextView textView2 = (TextView) view.findViewById(R.id.userId_tips_tv);
                if (textView2 != null) {
                    TextView textView3 = (TextView) view.findViewById(R.id.userId_tv);
                    if (textView3 != null) {
                        TextView textView4 = (TextView) view.findViewById(R.id.userName_tips_tv);
                        if (textView4 != null) {
                            // The root is cast to RelativeLayout only after every child is found.
                            // A root of another type throws ClassCastException here rather than
                            // the NullPointerException below.
                            return new DialogRealNameBinding((RelativeLayout) view, imageView, textView, textView2, textView3, textView4);
                        }
                        str = "userNameTipsTv";
                    } else {
                        str = "userIdTv";
                    }
                } else {
                    str = "userIdTipsTv";
                }
            } else {
                str = "tvUsername";
            }
        } else {
            str = "ivClose";
        }
        // str holds the camel-case form of the first missing ID. For example, a layout lacking
        // userId_tv ends here with "Missing required view with ID: userIdTv".
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
