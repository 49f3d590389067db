/*
 * Binds a layout rooted in a ConstraintLayout with three TextViews and a divider view. inflate
 * creates the tree without a parent and calls bind. bind finds the four children in a fixed order
 * and returns an instance only when every one of them exists.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ItemLiveSubscribeCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView currentHoldOperTv;
    /**
     * dividerLine is typed as a plain View, so bind stores it without a cast and accepts any view
     * class with that id.
     */
    @NonNull

    public final View dividerLine;
    @NonNull
    public final TextView matchSponsor;
    @NonNull
    public final TextView matchTime;

    private ItemLiveSubscribeCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView currentHoldOperTv, @NonNull View dividerLine, @NonNull TextView matchSponsor, @NonNull TextView matchTime) {
        this.rootView = rootView;
        this.currentHoldOperTv = currentHoldOperTv;
        this.dividerLine = dividerLine;
        this.matchSponsor = matchSponsor;
        this.matchTime = matchTime;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemLiveSubscribeCardBinding bind(@NonNull View rootView) {
        // If the divider is absent, the first lookup succeeds and the exception message ends with
        // dividerLine, because id is reassigned before each lookup.
        String id = "currentHoldOperTv";
        TextView currentHoldOperTv = (TextView) rootView.findViewById(R.id.current_hold_oper_tv);
        if (currentHoldOperTv != null) {
            id = "dividerLine";
            View dividerLine = rootView.findViewById(R.id.divider_line);
            if (dividerLine != null) {
                id = "matchSponsor";
                TextView matchSponsor = (TextView) rootView.findViewById(R.id.match_sponsor);
                if (matchSponsor != null) {
                    id = "matchTime";
                    TextView matchTime = (TextView) rootView.findViewById(R.id.match_time);
                    if (matchTime != null) {
                        // The ConstraintLayout cast on the root runs only after all four children
                        // are found.
                        return new ItemLiveSubscribeCardBinding((ConstraintLayout) rootView, currentHoldOperTv, dividerLine, matchSponsor, matchTime);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    @NonNull
    public static ItemLiveSubscribeCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so attaching getRoot() is left to the caller.
        return bind(inflater.inflate(R.layout.item_live_subscribe_card, null, false));
    }
}
