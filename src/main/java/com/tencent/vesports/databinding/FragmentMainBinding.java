/*
 * Binds the main fragment layout: a FrameLayout root holding a FrameLayout content area, a
 * background ImageView and a TextView. bind resolves all three in one pass, so the fields are
 * never null in an instance.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class FragmentMainBinding implements ViewBinding {
    /**
     * A separate field from rootView; although both are FrameLayouts, content goes here while
     * rootView is the whole tree.
     */
    public final FrameLayout flShow;
    public final ImageView imageBg;
    private final FrameLayout rootView;
    public final TextView tvShow;

    private FragmentMainBinding(FrameLayout frameLayout, FrameLayout frameLayout2, ImageView imageView, TextView textView) {
        this.rootView = frameLayout;
        this.flShow = frameLayout2;
        this.imageBg = imageView;
        this.tvShow = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Always inflates without a parent, so the root's layout_ params are not applied until the
     * caller adds it to a container.
     */
    public static FragmentMainBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_main, null, false));
    }

    /**
     * Order is flShow, imageBg, tvShow; the first missing id decides the message, e.g. "imageBg"
     * if the background image is absent, even if tv_show is absent too.
     */
    public static FragmentMainBinding bind(View view) {
        String str;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl_show);
        if (frameLayout != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.image_bg);
            if (imageView != null) {
                TextView textView = (TextView) view.findViewById(R.id.tv_show);
                if (textView != null) {
                    return new FragmentMainBinding((FrameLayout) view, frameLayout, imageView, textView);
                }
                str = "tvShow";
            } else {
                str = "imageBg";
            }
        } else {
            str = "flShow";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
