/*
 * Binds the quit popup layout, a LinearLayout root with two TextViews exposed as tvCancel and
 * tvQuit. inflate creates the tree detached from any parent and delegates to bind, which finds
 * both children or throws.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class PopwindowQuitBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvCancel;
    public final TextView tvQuit;

    private PopwindowQuitBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.tvCancel = textView;
        this.tvQuit = textView2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static PopwindowQuitBinding inflate(LayoutInflater from) {
        return bind(from.inflate(R.layout.popwindow_quit, null, false));
    }

    public static PopwindowQuitBinding bind(View view) {
        String str;
        // tv_cancel is checked before tv_quit, so when both are missing the exception names only
        // tvCancel; a root that is not a LinearLayout fails the cast with ClassCastException
        // instead.
        TextView textView = (TextView) view.findViewById(R.id.tv_cancel);
        if (textView != null) {
            TextView textView2 = (TextView) view.findViewById(R.id.tv_quit);
            if (textView2 != null) {
                return new PopwindowQuitBinding((LinearLayout) view, textView, textView2);
            }
            str = "tvQuit";
        } else {
            str = "tvCancel";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
