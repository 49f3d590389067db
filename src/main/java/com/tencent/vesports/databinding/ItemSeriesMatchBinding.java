/*
 * Binds a layout whose RelativeLayout root contains two TextViews, two RelativeLayouts and a
 * LinearLayout. inflate builds the tree detached and passes it to bind. bind resolves all five
 * children in field order and either returns a full instance or throws NullPointerException naming
 * the first view it could not find.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ItemSeriesMatchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView currentHoldInfoTv;
    /**
     * currentHoldOperLl is declared as a RelativeLayout, while holdMachGameItemRl is a
     * LinearLayout. bind casts to these declared types, so a different view class in the layout
     * fails there with ClassCastException.
     */
    @NonNull

    public final RelativeLayout currentHoldOperLl;
    @NonNull
    public final TextView gameItemOperTv;
    @NonNull
    public final LinearLayout holdMachGameItemRl;
    @NonNull
    public final RelativeLayout holdSeriesMachItemRl;

    private ItemSeriesMatchBinding(@NonNull RelativeLayout rootView, @NonNull TextView currentHoldInfoTv, @NonNull RelativeLayout currentHoldOperLl, @NonNull TextView gameItemOperTv, @NonNull LinearLayout holdMachGameItemRl, @NonNull RelativeLayout holdSeriesMachItemRl) {
        this.rootView = rootView;
        this.currentHoldInfoTv = currentHoldInfoTv;
        this.currentHoldOperLl = currentHoldOperLl;
        this.gameItemOperTv = gameItemOperTv;
        this.holdMachGameItemRl = holdMachGameItemRl;
        this.holdSeriesMachItemRl = holdSeriesMachItemRl;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSeriesMatchBinding bind(@NonNull View rootView) {
        // With gameItemOperTv missing, the first two lookups pass and the message ends with
        // gameItemOperTv.
        String id = "currentHoldInfoTv";
        TextView currentHoldInfoTv = (TextView) rootView.findViewById(R.id.current_hold_info_tv);
        if (currentHoldInfoTv != null) {
            id = "currentHoldOperLl";
            RelativeLayout currentHoldOperLl = (RelativeLayout) rootView.findViewById(R.id.current_hold_oper_ll);
            if (currentHoldOperLl != null) {
                id = "gameItemOperTv";
                TextView gameItemOperTv = (TextView) rootView.findViewById(R.id.game_item_oper_tv);
                if (gameItemOperTv != null) {
                    id = "holdMachGameItemRl";
                    LinearLayout holdMachGameItemRl = (LinearLayout) rootView.findViewById(R.id.hold_mach_game_item_rl);
                    if (holdMachGameItemRl != null) {
                        id = "holdSeriesMachItemRl";
                        RelativeLayout holdSeriesMachItemRl = (RelativeLayout) rootView.findViewById(R.id.hold_series_mach_item_rl);
                        if (holdSeriesMachItemRl != null) {
                            // All five locals are non-null here, and the root must be a
                            // RelativeLayout for the cast to succeed.
                            return new ItemSeriesMatchBinding((RelativeLayout) rootView, currentHoldInfoTv, currentHoldOperLl, gameItemOperTv, holdMachGameItemRl, holdSeriesMachItemRl);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    @NonNull
    public static ItemSeriesMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false for attachToRoot, so the inflated root comes back unattached
        // and goes straight to bind.
        return bind(inflater.inflate(R.layout.item_series_match, null, false));
    }
}
