/*
 * Wraps the item_my_match_foot_layout layout, whose root is itself a TextView, and exposes it as
 * footText. inflate creates it without a parent and passes it to bind.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ItemMyMatchFootLayoutBinding implements ViewBinding {
    public final TextView footText;
    private final TextView rootView;

    private ItemMyMatchFootLayoutBinding(TextView rootView2, TextView footText2) {
        this.rootView = rootView2;
        this.footText = footText2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ItemMyMatchFootLayoutBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_my_match_foot_layout, null, false));
    }

    public static ItemMyMatchFootLayoutBinding bind(View rootView2) {
        // findViewById on a TextView, which has no children, can only return the view itself, so a
        // successful bind leaves footText and rootView referring to the same TextView.
        TextView tvFoot2 = (TextView) rootView2.findViewById(R.id.tv_foot);
        if (tvFoot2 == null) {
            // The message reports "tvFoot", after the layout ID, not the field name footText.
            throw new NullPointerException("Missing required view with ID: ".concat("tvFoot"));
        }
        return new ItemMyMatchFootLayoutBinding((TextView) rootView2, tvFoot2);
    }
}
