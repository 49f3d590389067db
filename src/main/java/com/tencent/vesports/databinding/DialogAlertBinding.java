/*
 * Binds the dialog_alert layout: five required children and the RelativeLayout root are looked up
 * once and held in final fields. Two inflate overloads exist: the one-argument form passes a null
 * parent to the two-argument form, which inflates without attaching and calls bind. bind checks
 * ids in a fixed order and throws a NullPointerException naming the first field it cannot fill.
 * The root is reachable both as a RelativeLayout through getRootLayout and as a View through
 * getRoot.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class DialogAlertBinding implements ViewBinding {
    @NonNull
    public final Button alertBtn1;
    @NonNull
    public final TextView alertBtn2;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    private DialogAlertBinding(@NonNull RelativeLayout relativeLayout, @NonNull Button button, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = relativeLayout;
        this.alertBtn1 = button;
        this.alertBtn2 = textView;
        this.ivClose = imageView;
        this.tvContent = textView2;
        this.tvTitle = textView3;
    }

    /**
     * Returns the same object as getRoot, but typed as RelativeLayout so callers can use
     * RelativeLayout members without a cast.
     */
    @NonNull
    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent. The root's layout_ attributes then have no parent to build
        // LayoutParams against.
        return inflate(layoutInflater, null);
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A non-null viewGroup lets the inflater create the root's LayoutParams from the XML.
        // Because attachToRoot is false, the root is still not added to viewGroup, and the caller
        // must add it.
        return bind(layoutInflater.inflate(R.layout.dialog_alert, viewGroup, false));
    }

    @NonNull
    public static DialogAlertBinding bind(@NonNull View view) {
        // Holds the field name of the first id that was not found; control reaches the throw only
        // through one of the else branches.
        String str;
        // alertBtn1 is cast to Button and alertBtn2 to TextView, so a different widget type under
        // either id throws ClassCastException rather than the NullPointerException used for absent
        // views.
        Button button = (Button) view.findViewById(R.id.alert_btn1);
        if (button != null) {
            TextView textView = (TextView) view.findViewById(R.id.alert_btn2);
            if (textView != null) {
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_close);
                if (imageView != null) {
                    TextView textView2 = (TextView) view.findViewById(R.id.tv_content);
                    if (textView2 != null) {
                        TextView textView3 = (TextView) view.findViewById(R.id.tv_title);
                        if (textView3 != null) {
                            // The view passed to bind must itself be a RelativeLayout for this
                            // cast to succeed.
                            return new DialogAlertBinding((RelativeLayout) view, button, textView, imageView, textView2, textView3);
                        }
                        str = "tvTitle";
                    } else {
                        str = "tvContent";
                    }
                } else {
                    str = "ivClose";
                }
            } else {
                str = "alertBtn2";
            }
        } else {
            str = "alertBtn1";
        }
        // For example, if iv_close is absent, the message ends in ivClose and the tv_content and
        // tv_title lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
