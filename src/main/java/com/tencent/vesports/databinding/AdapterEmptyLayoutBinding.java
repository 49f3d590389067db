/*
 * Binds a layout of one image and one text, exposing both so a caller can set them. inflate builds
 * it unattached, and bind checks both children.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class AdapterEmptyLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivEmptyImg;
    public final TextView tvEmptyText;

    private AdapterEmptyLayoutBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
        this.ivEmptyImg = imageView;
        this.tvEmptyText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static AdapterEmptyLayoutBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.adapter_empty_layout, null, false));
    }

    /**
     * The image is looked up first, so a layout missing both reports ivEmptyImg. The root is cast
     * to ConstraintLayout in the constructor call, which throws ClassCastException for any other
     * root type.
     */
    public static AdapterEmptyLayoutBinding bind(View view) {
        String str;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_empty_img);
        if (imageView != null) {
            TextView textView = (TextView) view.findViewById(R.id.tv_empty_text);
            if (textView != null) {
                return new AdapterEmptyLayoutBinding((ConstraintLayout) view, imageView, textView);
            }
            str = "tvEmptyText";
        } else {
            str = "ivEmptyImg";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
