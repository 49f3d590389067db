/*
 * Binds the item_appoved_match layout: a RelativeLayout root holding a match icon, name, place,
 * status and time texts, a nested RelativeLayout and two further place texts. bind walks eight
 * required child ids one after another and builds the holder only when every lookup succeeds.
 * inflate produces a detached copy of the layout and passes it to bind. The private constructor
 * sets every field once, and all of them are final.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ItemAppovedMatchBinding implements ViewBinding {
    public final ImageView iconImage;
    /**
     * Taken from the hold_mach_item_rl id, separate from the root RelativeLayout that getRoot
     * returns; it is the sixth child checked.
     */
    public final RelativeLayout liveLayout;
    public final TextView livePlaceText;
    public final TextView locationText;
    public final TextView nameText;
    public final TextView placeText;
    private final RelativeLayout root;
    public final TextView statusText;
    public final TextView timeText;

    /**
     * Argument order follows the lookup order in bind, not the field declaration order, so any
     * added view must take matching positions both in the call and in this signature.
     */
    private ItemAppovedMatchBinding(RelativeLayout relativeLayout, ImageView imageView, TextView nameTextView, TextView placeTextView, TextView statusTextView, TextView timeTextView, RelativeLayout liveLayout2, TextView livePlaceTextView, TextView locationTextView) {
        this.root = relativeLayout;
        this.iconImage = imageView;
        this.nameText = nameTextView;
        this.placeText = placeTextView;
        this.statusText = statusTextView;
        this.timeText = timeTextView;
        this.liveLayout = liveLayout2;
        this.livePlaceText = livePlaceTextView;
        this.locationText = locationTextView;
    }

    /**
     * Each lookup runs only when all earlier ones succeeded, and each else branch records the
     * field-style name of the first missing id: a missing current_match_status_tv gives
     * currentMatchStatusTv and skips the time, layout and place lookups.
     */
    public static ItemAppovedMatchBinding bind(View view) {
        ImageView imageView = (ImageView) view.findViewById(R.id.current_match_icon);
        String str;
        if (imageView != null) {
            TextView nameTextView = (TextView) view.findViewById(R.id.current_match_name_tv);
            if (nameTextView != null) {
                TextView placeTextView = (TextView) view.findViewById(R.id.current_match_place_tv);
                if (placeTextView != null) {
                    TextView statusTextView = (TextView) view.findViewById(R.id.current_match_status_tv);
                    if (statusTextView != null) {
                        TextView timeTextView = (TextView) view.findViewById(R.id.current_match_time_tv);
                        if (timeTextView != null) {
                            RelativeLayout liveLayout2 = (RelativeLayout) view.findViewById(R.id.hold_mach_item_rl);
                            if (liveLayout2 != null) {
                                TextView livePlaceTextView = (TextView) view.findViewById(R.id.tv_current_match_place_live);
                                if (livePlaceTextView != null) {
                                    TextView locationTextView = (TextView) view.findViewById(R.id.tv_current_match_place_location);
                                    if (locationTextView != null) {
                                        // The root is cast to RelativeLayout only here, after all
                                        // eight children exist.
                                        return new ItemAppovedMatchBinding((RelativeLayout) view, imageView, nameTextView, placeTextView, statusTextView, timeTextView, liveLayout2, livePlaceTextView, locationTextView);
                                    }
                                    str = "tvCurrentMatchPlaceLocation";
                                } else {
                                    str = "tvCurrentMatchPlaceLive";
                                }
                            } else {
                                str = "holdMachItemRl";
                            }
                        } else {
                            str = "currentMatchTimeTv";
                        }
                    } else {
                        str = "currentMatchStatusTv";
                    }
                } else {
                    str = "currentMatchPlaceTv";
                }
            } else {
                str = "currentMatchNameTv";
            }
        } else {
            str = "currentMatchIcon";
        }
        // This single throw serves all eight failure branches, each of which has set str to its
        // own id name.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static ItemAppovedMatchBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.item_appoved_match, null, false));
    }
}
