/*
 * Wraps the inflated scan-login layout so callers reach its logo, two tip texts, login and cancel
 * texts and included title bar through typed fields instead of repeated lookups. inflate builds
 * the tree with no parent and passes it to bind. bind resolves every child once and either returns
 * a filled instance or throws, and the fields never change afterwards.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ActivityScanLoginBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivLogo;
    /**
     * Holds the binding built for the included title bar, not the raw included view; bind creates
     * it from the view found under R.id.title_include.
     */
    public final TitleLayoutBinding titleInclude;
    public final TextView tvCancel;
    public final TextView tvLogin;
    public final TextView tvTips1;
    public final TextView tvTips2;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityScanLoginBinding(ConstraintLayout rootView, ImageView imageView, TitleLayoutBinding titleLayoutBinding, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = rootView;
        this.ivLogo = imageView;
        this.titleInclude = titleLayoutBinding;
        this.tvCancel = textView;
        this.tvLogin = textView2;
        this.tvTips1 = textView3;
        this.tvTips2 = textView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityScanLoginBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false leaves the root unattached and without parent
        // layout params; the caller must place getRoot() itself.
        return bind(layoutInflater.inflate(R.layout.activity_scan_login, null, false));
    }

    public static ActivityScanLoginBinding bind(View view) {
        String str;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_logo);
        if (imageView != null) {
            View findViewById = view.findViewById(R.id.title_include);
            if (findViewById != null) {
                TitleLayoutBinding bind = TitleLayoutBinding.bind(findViewById);
                TextView textView = (TextView) view.findViewById(R.id.tv_cancel);
                if (textView != null) {
                    TextView textView2 = (TextView) view.findViewById(R.id.tv_login);
                    if (textView2 != null) {
                        TextView textView3 = (TextView) view.findViewById(R.id.tv_tips_1);
                        if (textView3 != null) {
                            TextView textView4 = (TextView) view.findViewById(R.id.tv_tips_2);
                            if (textView4 != null) {
                                // The root itself is cast here, so a layout whose top element is
                                // not a ConstraintLayout fails with ClassCastException.
                                return new ActivityScanLoginBinding((ConstraintLayout) view, imageView, bind, textView, textView2, textView3, textView4);
                            }
                            str = "tvTips2";
                        } else {
                            str = "tvTips1";
                        }
                    } else {
                        str = "tvLogin";
                    }
                } else {
                    str = "tvCancel";
                }
            } else {
                str = "titleInclude";
            }
        } else {
            str = "ivLogo";
        }
        // Reached at the first failed lookup, and later lookups are skipped. If R.id.tv_login is
        // absent, the message ends in "tvLogin", which is the field name rather than the resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
