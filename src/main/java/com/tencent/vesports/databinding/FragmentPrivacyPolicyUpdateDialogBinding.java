package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class FragmentPrivacyPolicyUpdateDialogBinding implements ViewBinding {
    public final TextView agreeBtn;
    public final TextView contentText;
    public final TextView disagreeBtn;
    private final LinearLayout rootView;
    public final TextView titleText;

    /**
     * Parameter order is agree, disagree, content, title, matching bind(). Swapping two TextViews
     * here still compiles but wires the wrong view to a field.
     */
    private FragmentPrivacyPolicyUpdateDialogBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = linearLayout;
        this.agreeBtn = textView;
        this.disagreeBtn = textView2;
        this.contentText = textView3;
        this.titleText = textView4;
    }

    /**
     * This returns the same view as getRoot(), typed as LinearLayout so callers need no cast.
     */
    public final LinearLayout getRootLayout() {
        return this.rootView;
    }

    public static FragmentPrivacyPolicyUpdateDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    /**
     * A given parent only supplies layout params for the root. Because attachToRoot is false,
     * adding the root is left to the caller.
     */
    public static FragmentPrivacyPolicyUpdateDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return bind(layoutInflater.inflate(R.layout.fragment_privacy_policy_update_dialog, viewGroup, false));
    }

    /**
     * Error messages follow the view ids (disgreeBtn, tvContent, tvTitle) rather than the field
     * names, so search the layout by these.
     */
    public static FragmentPrivacyPolicyUpdateDialogBinding bind(View view) {
        String str;
        TextView textView = (TextView) view.findViewById(R.id.agree_btn);
        if (textView != null) {
            TextView textView2 = (TextView) view.findViewById(R.id.disgree_btn);
            if (textView2 != null) {
                TextView textView3 = (TextView) view.findViewById(R.id.tv_content);
                if (textView3 != null) {
                    TextView textView4 = (TextView) view.findViewById(R.id.tv_title);
                    if (textView4 != null) {
                        return new FragmentPrivacyPolicyUpdateDialogBinding((LinearLayout) view, textView, textView2, textView3, textView4);
                    }
                    str = "tvTitle";
                } else {
                    str = "tvContent";
                }
            } else {
                str = "disgreeBtn";
            }
        } else {
            str = "agreeBtn";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
