/*
 * Binds the hotword_item_view layout, a lone TextView root, and exposes it as hotwordItemText.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class HotwordItemViewBinding implements ViewBinding {
    private final TextView root;
    public final TextView hotwordItemText;

    private HotwordItemViewBinding(TextView textView, TextView textView2) {
        this.root = textView;
        this.hotwordItemText = textView2;
    }

    /**
     * When the root is a TextView, findViewById can return only that TextView, so a successful
     * bind leaves root and hotwordItemText pointing at one object; a root whose id is not
     * hotword_item raises NullPointerException naming hotwordItem.
     */
    public static HotwordItemViewBinding bind(View view) {
        TextView textView = (TextView) view.findViewById(R.id.hotword_item);
        if (textView != null) {
            return new HotwordItemViewBinding((TextView) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("hotwordItem"));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static HotwordItemViewBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.hotword_item_view, null, false));
    }
}
