/*
 * Binds the include_home_match_list_type2_header layout: a ConstraintLayout root with a header
 * container, a HeaderStatusTextView, and title and subtitle texts, but no cover image. inflate
 * either returns a detached root or, in its three-argument form, inflates against a parent and
 * optionally adds the result to it. Both paths hand the view to bind, which checks the four
 * children before building the holder.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;
import com.tencent.vesports.business.main.homepage.widget.HeaderStatusTextView;

public final class IncludeHomeMatchListType2HeaderBinding implements ViewBinding {
    public final ConstraintLayout headerLayout;
    private final ConstraintLayout root;
    public final HeaderStatusTextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;

    private IncludeHomeMatchListType2HeaderBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, HeaderStatusTextView headerStatusTextView, TextView textView, TextView textView2) {
        this.root = constraintLayout;
        this.headerLayout = constraintLayout2;
        this.statusText = headerStatusTextView;
        this.subtitleText = textView;
        this.titleText = textView2;
    }

    public static IncludeHomeMatchListType2HeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static IncludeHomeMatchListType2HeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with attachToRoot false lets the inflater build the root's
        // LayoutParams from the parent while still returning the inflated view itself; addView
        // then attaches it only when z is true.
        View inflate = layoutInflater.inflate(R.layout.include_home_match_list_type2_header, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookup order is cl_home_match_header, tv_home_match_game_status, subtitle, then title; for
     * example, a layout missing only the subtitle throws with tvHomeMatchGameSubtitle, and the
     * cast of the root to ConstraintLayout happens only once all four are found.
     */
    public static IncludeHomeMatchListType2HeaderBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.cl_home_match_header);
        String str;
        if (constraintLayout != null) {
            HeaderStatusTextView headerStatusTextView = (HeaderStatusTextView) view.findViewById(R.id.tv_home_match_game_status);
            if (headerStatusTextView != null) {
                TextView textView = (TextView) view.findViewById(R.id.tv_home_match_game_subtitle);
                if (textView != null) {
                    TextView textView2 = (TextView) view.findViewById(R.id.tv_home_match_game_title);
                    if (textView2 != null) {
                        return new IncludeHomeMatchListType2HeaderBinding((ConstraintLayout) view, constraintLayout, headerStatusTextView, textView, textView2);
                    }
                    str = "tvHomeMatchGameTitle";
                } else {
                    str = "tvHomeMatchGameSubtitle";
                }
            } else {
                str = "tvHomeMatchGameStatus";
            }
        } else {
            str = "clHomeMatchHeader";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
