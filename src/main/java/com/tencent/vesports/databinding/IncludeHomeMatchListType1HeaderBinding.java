/*
 * Binds the include_home_match_list_type1_header layout, exposing its header container, cover
 * image, HeaderStatusTextView, and title and subtitle text views. Both inflate overloads end in
 * bind, which verifies the five children in order before building the holder. The three-argument
 * form also lets a caller inflate against a parent and optionally attach the result to it.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;
import com.tencent.vesports.business.main.homepage.widget.HeaderStatusTextView;

public final class IncludeHomeMatchListType1HeaderBinding implements ViewBinding {
    private final FrameLayout root;
    public final FrameLayout headerLayout;
    public final ImageView coverImage;
    public final HeaderStatusTextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;

    private IncludeHomeMatchListType1HeaderBinding(FrameLayout frameLayout, FrameLayout frameLayout2, ImageView imageView, HeaderStatusTextView headerStatusTextView, TextView textView, TextView textView2) {
        this.root = frameLayout;
        this.headerLayout = frameLayout2;
        this.coverImage = imageView;
        this.statusText = headerStatusTextView;
        this.subtitleText = textView;
        this.titleText = textView2;
    }

    public static IncludeHomeMatchListType1HeaderBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with no parent and no attach, giving a detached root without parent-generated
        // LayoutParams.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static IncludeHomeMatchListType1HeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is passed as false so the inflater returns the inflated root rather than
        // the parent; attaching happens afterwards through addView, so z set to true needs a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.include_home_match_list_type1_header, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static IncludeHomeMatchListType1HeaderBinding bind(View view) {
        // The cl_home_match_header id is cast to FrameLayout here, while the type2 header binding
        // casts the same id to ConstraintLayout; each binding depends on the view type its own
        // layout uses for that id.
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.cl_home_match_header);
        String str;
        if (frameLayout != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_home_match_cover);
            if (imageView != null) {
                HeaderStatusTextView headerStatusTextView = (HeaderStatusTextView) view.findViewById(R.id.tv_home_match_game_status);
                if (headerStatusTextView != null) {
                    TextView textView = (TextView) view.findViewById(R.id.tv_home_match_game_subtitle);
                    if (textView != null) {
                        TextView textView2 = (TextView) view.findViewById(R.id.tv_home_match_game_title);
                        if (textView2 != null) {
                            return new IncludeHomeMatchListType1HeaderBinding((FrameLayout) view, frameLayout, imageView, headerStatusTextView, textView, textView2);
                        }
                        str = "tvHomeMatchGameTitle";
                    } else {
                        str = "tvHomeMatchGameSubtitle";
                    }
                } else {
                    str = "tvHomeMatchGameStatus";
                }
            } else {
                str = "ivHomeMatchCover";
            }
        } else {
            str = "clHomeMatchHeader";
        }
        // Names only the first missing child, in the order header, cover, status, subtitle, title.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
