/*
 * Binds the item_jugment_match layout, whose root is a RelativeLayout, to eight typed view fields.
 * inflate creates the view tree without a parent and passes it to bind. bind finds each child by
 * ID in a fixed order and builds the instance only if all eight are present. Callers then read the
 * public final fields and use getRoot to place the item in a list or container.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ItemJugmentMatchBinding implements ViewBinding {
    public final ImageView currentMatchIcon;
    public final ImageView currentMatchStatusIv;
    public final TextView currentMatchStatusTv;
    public final RelativeLayout holdMachItemRl;
    public final TextView managerMatchNameTv;
    public final TextView managerMatchPlayerTv;
    public final TextView managerMatchTiemsTv;
    public final TextView managerMatchTimeTv;
    /**
     * Declared as RelativeLayout, but getRoot widens it to View, so callers that need the concrete
     * type must cast it themselves.
     */
    private final RelativeLayout rootView;

    /**
     * Fields are assigned in the same order the parameters arrive; bind must pass the views
     * positionally in exactly this order, or views of the same type would end up in the wrong
     * fields.
     */
    private ItemJugmentMatchBinding(RelativeLayout rootView2, ImageView currentMatchIcon2, ImageView currentMatchStatusIv2, TextView currentMatchStatusTv2, RelativeLayout holdMachItemRl2, TextView managerMatchNameTv2, TextView managerMatchPlayerTv2, TextView managerMatchTiemsTv2, TextView managerMatchTimeTv2) {
        this.rootView = rootView2;
        this.currentMatchIcon = currentMatchIcon2;
        this.currentMatchStatusIv = currentMatchStatusIv2;
        this.currentMatchStatusTv = currentMatchStatusTv2;
        this.holdMachItemRl = holdMachItemRl2;
        this.managerMatchNameTv = managerMatchNameTv2;
        this.managerMatchPlayerTv = managerMatchPlayerTv2;
        this.managerMatchTiemsTv = managerMatchTiemsTv2;
        this.managerMatchTimeTv = managerMatchTimeTv2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Only this single-argument overload exists, so the root is always inflated without a parent
     * and is never attached here; any adding to a container is left to the caller.
     */
    public static ItemJugmentMatchBinding inflate(LayoutInflater inflater2) {
        return bind(inflater2.inflate(R.layout.item_jugment_match, null, false));
    }

    /**
     * Performs eight lookups, each nested inside the success branch of the one before. With all
     * eight present it returns at the innermost branch. With, say, manager_match_name_tv absent,
     * the four later lookups are skipped and the exception names "managerMatchNameTv".
     */
    public static ItemJugmentMatchBinding bind(View rootView2) {
        String missingId;
        ImageView currentMatchIcon2 = (ImageView) rootView2.findViewById(R.id.current_match_icon);
        if (currentMatchIcon2 == null) {
            missingId = "currentMatchIcon";
        } else {
            ImageView currentMatchStatusIv2 = (ImageView) rootView2.findViewById(R.id.current_match_status_iv);
            if (currentMatchStatusIv2 == null) {
                missingId = "currentMatchStatusIv";
            } else {
                TextView currentMatchStatusTv2 = (TextView) rootView2.findViewById(R.id.current_match_status_tv);
                if (currentMatchStatusTv2 == null) {
                    missingId = "currentMatchStatusTv";
                } else {
                    // Cast to RelativeLayout, so the view carrying this ID must be a
                    // RelativeLayout or a subclass of it.
                    RelativeLayout holdMachItemRl2 = (RelativeLayout) rootView2.findViewById(R.id.hold_mach_item_rl);
                    if (holdMachItemRl2 == null) {
                        missingId = "holdMachItemRl";
                    } else {
                        TextView managerMatchNameTv2 = (TextView) rootView2.findViewById(R.id.manager_match_name_tv);
                        if (managerMatchNameTv2 == null) {
                            missingId = "managerMatchNameTv";
                        } else {
                            TextView managerMatchPlayerTv2 = (TextView) rootView2.findViewById(R.id.manager_match_player_tv);
                            if (managerMatchPlayerTv2 == null) {
                                missingId = "managerMatchPlayerTv";
                            } else {
                                TextView managerMatchTiemsTv2 = (TextView) rootView2.findViewById(R.id.manager_match_tiems_tv);
                                if (managerMatchTiemsTv2 == null) {
                                    missingId = "managerMatchTiemsTv";
                                } else {
                                    TextView managerMatchTimeTv2 = (TextView) rootView2.findViewById(R.id.manager_match_time_tv);
                                    if (managerMatchTimeTv2 != null) {
                                        // The root is cast only after all lookups succeed, so a
                                        // root of the wrong type surfaces as ClassCastException
                                        // here rather than as a missing-ID error.
                                        return new ItemJugmentMatchBinding((RelativeLayout) rootView2, currentMatchIcon2, currentMatchStatusIv2, currentMatchStatusTv2, holdMachItemRl2, managerMatchNameTv2, managerMatchPlayerTv2, managerMatchTiemsTv2, managerMatchTimeTv2);
                                    }
                                    missingId = "managerMatchTimeTv";
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every failure branch; whichever branch ran last has already set
        // missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
