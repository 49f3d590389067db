/*
 * Binds a layout rooted in a LinearLayout with two TextViews, two ImageViews and an inner
 * LinearLayout. inflate creates the tree without a parent and calls bind. bind finds the five
 * children one by one and builds the instance only after the last check passes, while a missing
 * child raises NullPointerException carrying its field name.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class WidgetFindMatchCardHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView currentMatchStatus;
    @NonNull
    public final TextView currentMatchTitle;
    @NonNull
    public final ImageView matchHeadIv;
    @NonNull
    public final ImageView rightArrowIv;
    @NonNull
    public final LinearLayout titleLl;

    private WidgetFindMatchCardHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView currentMatchStatus, @NonNull TextView currentMatchTitle, @NonNull ImageView matchHeadIv, @NonNull ImageView rightArrowIv, @NonNull LinearLayout titleLl) {
        this.rootView = rootView;
        this.currentMatchStatus = currentMatchStatus;
        this.currentMatchTitle = currentMatchTitle;
        this.matchHeadIv = matchHeadIv;
        this.rightArrowIv = rightArrowIv;
        this.titleLl = titleLl;
    }

    /**
     * Exposes the private root only as a View, so callers that need LinearLayout methods must cast
     * it themselves.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WidgetFindMatchCardHeaderBinding bind(@NonNull View rootView) {
        // currentMatchTitle and matchHeadIv use the same ids as in ItemLivingMatchBinding, but
        // findViewById searches only this tree, so the two bindings do not interfere.
        String id = "currentMatchStatus";
        TextView currentMatchStatus = (TextView) rootView.findViewById(R.id.current_match_status);
        if (currentMatchStatus != null) {
            id = "currentMatchTitle";
            TextView currentMatchTitle = (TextView) rootView.findViewById(R.id.current_match_title);
            if (currentMatchTitle != null) {
                id = "matchHeadIv";
                ImageView matchHeadIv = (ImageView) rootView.findViewById(R.id.match_head_iv);
                if (matchHeadIv != null) {
                    id = "rightArrowIv";
                    ImageView rightArrowIv = (ImageView) rootView.findViewById(R.id.right_arrow_iv);
                    if (rightArrowIv != null) {
                        id = "titleLl";
                        LinearLayout titleLl = (LinearLayout) rootView.findViewById(R.id.title_ll);
                        if (titleLl != null) {
                            // The root cast expects a LinearLayout. If titleLl is absent, control
                            // never reaches this line and the message ends with titleLl instead.
                            return new WidgetFindMatchCardHeaderBinding((LinearLayout) rootView, currentMatchStatus, currentMatchTitle, matchHeadIv, rightArrowIv, titleLl);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    @NonNull
    public static WidgetFindMatchCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent, so the returned binding's root is not attached until the
        // caller adds it.
        return bind(inflater.inflate(R.layout.widget_find_match_card_header, null, false));
    }
}
