/*
 * Gives typed access to four views of a layout rooted in a RelativeLayout: three TextViews and one
 * ImageView. bind checks them in declaration order and keeps each found view in a local. It builds
 * the instance only after the fourth lookup succeeds, and otherwise throws with the name of the
 * missing field.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class HoldMatchItemBinding implements ViewBinding {
    /**
     * The root is private and getRoot exposes it only as a View, while the child references are
     * public final and are set once in the constructor.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView currentHoldOperTv;
    @NonNull
    public final ImageView holdSeriesMatchGameIconIv;
    @NonNull
    public final TextView holdSeriesMatchGameNameTv;
    @NonNull
    public final TextView holdSeriesMatchGameTipsTv;

    private HoldMatchItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView currentHoldOperTv, @NonNull ImageView holdSeriesMatchGameIconIv, @NonNull TextView holdSeriesMatchGameNameTv, @NonNull TextView holdSeriesMatchGameTipsTv) {
        this.rootView = rootView;
        this.currentHoldOperTv = currentHoldOperTv;
        this.holdSeriesMatchGameIconIv = holdSeriesMatchGameIconIv;
        this.holdSeriesMatchGameNameTv = holdSeriesMatchGameNameTv;
        this.holdSeriesMatchGameTipsTv = holdSeriesMatchGameTipsTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HoldMatchItemBinding bind(@NonNull View rootView) {
        // For example, a tree lacking the tips TextView passes the first three checks, so the
        // thrown message ends with holdSeriesMatchGameTipsTv.
        String id = "currentHoldOperTv";
        TextView currentHoldOperTv = (TextView) rootView.findViewById(R.id.current_hold_oper_tv);
        if (currentHoldOperTv != null) {
            id = "holdSeriesMatchGameIconIv";
            ImageView holdSeriesMatchGameIconIv = (ImageView) rootView.findViewById(R.id.hold_series_match_game_icon_iv);
            if (holdSeriesMatchGameIconIv != null) {
                id = "holdSeriesMatchGameNameTv";
                TextView holdSeriesMatchGameNameTv = (TextView) rootView.findViewById(R.id.hold_series_match_game_name_tv);
                if (holdSeriesMatchGameNameTv != null) {
                    id = "holdSeriesMatchGameTipsTv";
                    TextView holdSeriesMatchGameTipsTv = (TextView) rootView.findViewById(R.id.hold_series_match_game_tips_tv);
                    if (holdSeriesMatchGameTipsTv != null) {
                        // The root cast throws ClassCastException when bind is given a tree whose
                        // root is not a RelativeLayout.
                        return new HoldMatchItemBinding((RelativeLayout) rootView, currentHoldOperTv, holdSeriesMatchGameIconIv, holdSeriesMatchGameNameTv, holdSeriesMatchGameTipsTv);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    @NonNull
    public static HoldMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // attachToRoot is false and the parent is null, so the returned binding's root is
        // detached.
        return bind(inflater.inflate(R.layout.hold_match_item, null, false));
    }
}
