/*
 * Binds the toast template layout: a LinearLayout root containing a LinearLayout, an ImageView
 * icon and a TextView message. Only this binding offers a three-argument inflate; the one-argument
 * form calls it with no parent and no attaching. Both paths end in bind, which resolves the three
 * children or throws.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class TemplateToastViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout toastRoot;
    public final ImageView toastIcon;
    public final TextView toastText;

    private TemplateToastViewBinding(LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView, TextView textView) {
        this.rootView = linearLayout;
        this.toastRoot = linearLayout2;
        this.toastIcon = imageView;
        this.toastText = textView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static TemplateToastViewBinding inflate(LayoutInflater from) {
        return inflate(from, null, false);
    }

    /**
     * Inflating against parent lets the root's layout attributes become LayoutParams for that
     * parent, while passing false and calling addView afterwards attaches it separately;
     * attachToParent true needs a non-null parent, since addView is invoked on it.
     */
    public static TemplateToastViewBinding inflate(LayoutInflater from, ViewGroup parent, boolean attachToParent) {
        View inflate = from.inflate(R.layout.template_toast_view, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static TemplateToastViewBinding bind(View view) {
        String str;
        // If the root view itself has the ID template_root_view, findViewById returns it and
        // toastRoot is the same object as rootView.
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.template_root_view);
        if (linearLayout != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.template_toast_icon);
            if (imageView != null) {
                TextView textView = (TextView) view.findViewById(R.id.template_toast_tv);
                if (textView != null) {
                    return new TemplateToastViewBinding((LinearLayout) view, linearLayout, imageView, textView);
                }
                str = "templateToastTv";
            } else {
                str = "templateToastIcon";
            }
        } else {
            str = "templateRootView";
        }
        // The message carries the first missing ID in lookup order: root container, then icon,
        // then text.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
