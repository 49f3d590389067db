/*
 * Holds typed references to the views of the item_home_match_list_game_item layout, so a caller
 * can reach each child view without its own lookups. Both inflate overloads build the view tree
 * and hand it to bind. bind looks up six child views by ID and passes them, with the root, to the
 * private constructor. A caller that already holds an inflated view can call bind directly. Every
 * field is final, so one instance stays tied to the view tree it was built from.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;
import com.tencent.vesports.business.main.homepage.widget.GameItemOperationButton;

public final class ItemHomeMatchListGameItemBinding implements ViewBinding {
    public final GameItemOperationButton btnGameOperation;
    public final ImageView ivGameLogo;
    public final LinearLayout llGameSubInfo;
    /**
     * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout; bind
     * therefore needs the inflated root to be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final TextView tvGameCountdown;
    public final TextView tvGameName;
    public final TextView tvGameZone;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is ever null; arguments
     * are positional and must follow this parameter order.
     */
    private ItemHomeMatchListGameItemBinding(ConstraintLayout rootView2, GameItemOperationButton btnGameOperation2, ImageView ivGameLogo2, LinearLayout llGameSubInfo2, TextView tvGameCountdown2, TextView tvGameName2, TextView tvGameZone2) {
        this.rootView = rootView2;
        this.btnGameOperation = btnGameOperation2;
        this.ivGameLogo = ivGameLogo2;
        this.llGameSubInfo = llGameSubInfo2;
        this.tvGameCountdown = tvGameCountdown2;
        this.tvGameName = tvGameName2;
        this.tvGameZone = tvGameZone2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the inflated root receives no layout
     * params from any parent until someone adds it to one.
     */
    public static ItemHomeMatchListGameItemBinding inflate(LayoutInflater inflater2) {
        return inflate(inflater2, null, false);
    }

    public static ItemHomeMatchListGameItemBinding inflate(LayoutInflater inflater2, ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater on purpose and attaches by hand below; giving parent still
        // lets the inflater build matching layout params for the root. When attachToParent is
        // true, parent must not be null, because addView is then called on it.
        View root2 = inflater2.inflate(R.layout.item_home_match_list_game_item, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    /**
     * Looks up views in a fixed order and stops at the first one that is absent. For example, if
     * tv_game_countdown is missing, the name and zone lookups never run and the message ends in
     * "tvGameCountdown". A view that exists but has another type fails its cast with
     * ClassCastException instead.
     */
    public static ItemHomeMatchListGameItemBinding bind(View rootView2) {
        String missingId;
        GameItemOperationButton btnGameOperation2 = (GameItemOperationButton) rootView2.findViewById(R.id.btn_game_operation);
        if (btnGameOperation2 == null) {
            missingId = "btnGameOperation";
        } else {
            ImageView ivGameLogo2 = (ImageView) rootView2.findViewById(R.id.iv_game_logo);
            if (ivGameLogo2 == null) {
                missingId = "ivGameLogo";
            } else {
                LinearLayout llGameSubInfo2 = (LinearLayout) rootView2.findViewById(R.id.ll_game_sub_info);
                if (llGameSubInfo2 == null) {
                    missingId = "llGameSubInfo";
                } else {
                    TextView tvGameCountdown2 = (TextView) rootView2.findViewById(R.id.tv_game_countdown);
                    if (tvGameCountdown2 == null) {
                        missingId = "tvGameCountdown";
                    } else {
                        TextView tvGameName2 = (TextView) rootView2.findViewById(R.id.tv_game_name);
                        if (tvGameName2 == null) {
                            missingId = "tvGameName";
                        } else {
                            TextView tvGameZone2 = (TextView) rootView2.findViewById(R.id.tv_game_zone);
                            if (tvGameZone2 != null) {
                                return new ItemHomeMatchListGameItemBinding((ConstraintLayout) rootView2, btnGameOperation2, ivGameLogo2, llGameSubInfo2, tvGameCountdown2, tvGameName2, tvGameZone2);
                            }
                            missingId = "tvGameZone";
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; missingId then names the first absent view,
        // in the same spelling as its field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
