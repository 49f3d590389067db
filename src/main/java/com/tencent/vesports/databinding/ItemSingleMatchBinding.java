/*
 * Binds a small layout: a RelativeLayout root with two TextViews and a nested RelativeLayout. bind
 * checks the three children in order and throws with the name of the first one missing, so a
 * returned instance never has a null field.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ItemSingleMatchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView currentHoldInfoTv;
    @NonNull

    public final TextView currentHoldOperTv;
    @NonNull
    public final RelativeLayout holdSinglMachItemRl;

    private ItemSingleMatchBinding(@NonNull RelativeLayout rootView, @NonNull TextView currentHoldInfoTv, @NonNull TextView currentHoldOperTv, @NonNull RelativeLayout holdSinglMachItemRl) {
        this.rootView = rootView;
        this.currentHoldInfoTv = currentHoldInfoTv;
        this.currentHoldOperTv = currentHoldOperTv;
        this.holdSinglMachItemRl = holdSinglMachItemRl;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSingleMatchBinding bind(@NonNull View rootView) {
        // The ids for currentHoldInfoTv and currentHoldOperTv are also used by
        // ItemSeriesMatchBinding, HoldMatchItemBinding and ItemLiveSubscribeCardBinding, but each
        // binding searches only its own tree.
        String id = "currentHoldInfoTv";
        TextView currentHoldInfoTv = (TextView) rootView.findViewById(R.id.current_hold_info_tv);
        if (currentHoldInfoTv != null) {
            id = "currentHoldOperTv";
            TextView currentHoldOperTv = (TextView) rootView.findViewById(R.id.current_hold_oper_tv);
            if (currentHoldOperTv != null) {
                id = "holdSinglMachItemRl";
                RelativeLayout holdSinglMachItemRl = (RelativeLayout) rootView.findViewById(R.id.hold_singl_mach_item_rl);
                if (holdSinglMachItemRl != null) {
                    // A tree missing only holdSinglMachItemRl passes the first two checks, and the
                    // exception message ends with holdSinglMachItemRl.
                    return new ItemSingleMatchBinding((RelativeLayout) rootView, currentHoldInfoTv, currentHoldOperTv, holdSinglMachItemRl);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    @NonNull
    public static ItemSingleMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // inflate is a shortcut for calling bind on a freshly inflated, unattached tree.
        return bind(inflater.inflate(R.layout.item_single_match, null, false));
    }
}
