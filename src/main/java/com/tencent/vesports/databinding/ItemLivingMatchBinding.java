/*
 * Binds a layout rooted in a RelativeLayout that holds a TextView, a nested RelativeLayout and
 * three ImageViews. bind searches the whole tree for each id in turn. The first absent view stops
 * the chain with a NullPointerException naming it, and only a complete set of five views reaches
 * the private constructor.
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

public final class ItemLivingMatchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView currentMatchTitle;
    @NonNull
    public final RelativeLayout holdMachItemLivingRl;
    @NonNull

    public final ImageView holdMatchPlayIv;
    @NonNull
    public final ImageView holdMatchVideoIv;
    @NonNull
    public final ImageView matchHeadIv;

    private ItemLivingMatchBinding(@NonNull RelativeLayout rootView, @NonNull TextView currentMatchTitle, @NonNull RelativeLayout holdMachItemLivingRl, @NonNull ImageView holdMatchPlayIv, @NonNull ImageView holdMatchVideoIv, @NonNull ImageView matchHeadIv) {
        this.rootView = rootView;
        this.currentMatchTitle = currentMatchTitle;
        this.holdMachItemLivingRl = holdMachItemLivingRl;
        this.holdMatchPlayIv = holdMatchPlayIv;
        this.holdMatchVideoIv = holdMatchVideoIv;
        this.matchHeadIv = matchHeadIv;
    }

    /**
     * Returns the same view object that was given to bind or produced by inflate, not a copy.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemLivingMatchBinding bind(@NonNull View rootView) {
        // findViewById also matches descendants of holdMachItemLivingRl, so the three ImageViews
        // are found whether or not they sit inside that nested layout.
        String id = "currentMatchTitle";
        TextView currentMatchTitle = (TextView) rootView.findViewById(R.id.current_match_title);
        if (currentMatchTitle != null) {
            id = "holdMachItemLivingRl";
            RelativeLayout holdMachItemLivingRl = (RelativeLayout) rootView.findViewById(R.id.hold_mach_item_living_rl);
            if (holdMachItemLivingRl != null) {
                id = "holdMatchPlayIv";
                ImageView holdMatchPlayIv = (ImageView) rootView.findViewById(R.id.hold_match_play_iv);
                if (holdMatchPlayIv != null) {
                    id = "holdMatchVideoIv";
                    ImageView holdMatchVideoIv = (ImageView) rootView.findViewById(R.id.hold_match_video_iv);
                    if (holdMatchVideoIv != null) {
                        id = "matchHeadIv";
                        ImageView matchHeadIv = (ImageView) rootView.findViewById(R.id.match_head_iv);
                        if (matchHeadIv != null) {
                            // Reached only with five non-null views. With matchHeadIv missing, for
                            // example, the earlier four lookups succeed and the thrown message
                            // ends with matchHeadIv.
                            return new ItemLivingMatchBinding((RelativeLayout) rootView, currentMatchTitle, holdMachItemLivingRl, holdMatchPlayIv, holdMatchVideoIv, matchHeadIv);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    @NonNull
    public static ItemLivingMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // The tree is inflated without a parent, so it is not attached anywhere until the caller
        // adds getRoot().
        return bind(inflater.inflate(R.layout.item_living_match, null, false));
    }
}
