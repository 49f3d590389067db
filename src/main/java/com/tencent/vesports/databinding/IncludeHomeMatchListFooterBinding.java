/*
 * Binds the include_home_match_list_footer layout: a LinearLayout root holding a
 * ListenActivateImageButton, an inner LinearLayout and a plain divider View. bind resolves the
 * three children in order and builds the holder only when all of them exist; inflate creates a
 * detached instance of the layout and feeds it to bind.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;
import com.tencent.vesports.widget.state.ListenActivateImageButton;

public final class IncludeHomeMatchListFooterBinding implements ViewBinding {
    public final ListenActivateImageButton moreButton;
    private final LinearLayout root;
    /**
     * Typed as plain View, since bind stores whatever the view_footer_divider lookup returns
     * without a cast.
     */
    public final View footerDivider;
    public final LinearLayout footerLayout;

    private IncludeHomeMatchListFooterBinding(LinearLayout linearLayout, ListenActivateImageButton listenActivateImageButton, LinearLayout linearLayout2, View view) {
        this.root = linearLayout;
        this.moreButton = listenActivateImageButton;
        this.footerLayout = linearLayout2;
        this.footerDivider = view;
    }

    /**
     * Lookup order is the button, then ll_home_match_game_list_footer, then view_footer_divider;
     * the first absent id decides the exception message, and the root is cast to LinearLayout only
     * after all three are found.
     */
    public static IncludeHomeMatchListFooterBinding bind(View view) {
        ListenActivateImageButton listenActivateImageButton = (ListenActivateImageButton) view.findViewById(R.id.btn_home_match_game_list_more);
        String str;
        if (listenActivateImageButton != null) {
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_home_match_game_list_footer);
            if (linearLayout != null) {
                View findViewById = view.findViewById(R.id.view_footer_divider);
                if (findViewById != null) {
                    return new IncludeHomeMatchListFooterBinding((LinearLayout) view, listenActivateImageButton, linearLayout, findViewById);
                }
                str = "viewFooterDivider";
            } else {
                str = "llHomeMatchGameListFooter";
            }
        } else {
            str = "btnHomeMatchGameListMore";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static IncludeHomeMatchListFooterBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.include_home_match_list_footer, null, false));
    }
}
