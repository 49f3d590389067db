/*
 * Gives typed access to the live_bottom_view_layout layout: a LinearLayout root holding a game
 * icon, a ConstraintLayout title area, a ViewPager2, a TabLayout and three text views. Unlike the
 * single-argument inflate, a three-argument inflate can take a parent for LayoutParams and can
 * optionally attach the view. Both inflate paths end in bind. bind resolves seven ids in order and
 * throws with the first missing name. The binding only holds the pager and the tabs; linking them
 * is left to the caller.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tencent.vesports.R;

/**
 * Holds the views of one inflated bottom panel in final public fields.
 */
public final class LiveBottomViewLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView gameIcon;
    @NonNull
    public final ConstraintLayout liveGameTitle;
    @NonNull
    public final ViewPager2 livePager;
    @NonNull
    public final TabLayout liveTabs;
    @NonNull
    public final TextView sponsorName;
    /**
     * Filled from R.id.subscibe_btn. A missing view here is reported as "subscibeBtn".
     */
    @NonNull
    public final TextView subscibeBtn;
    @NonNull
    public final TextView tournamentName;

    /**
     * Seven children follow the root, in the order bind passes them. The three TextView arguments
     * differ only by position.
     */
    private LiveBottomViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView gameIcon, @NonNull ConstraintLayout liveGameTitle, @NonNull ViewPager2 livePager, @NonNull TabLayout liveTabs, @NonNull TextView sponsorName, @NonNull TextView subscibeBtn, @NonNull TextView tournamentName) {
        this.rootView = rootView;
        this.gameIcon = gameIcon;
        this.liveGameTitle = liveGameTitle;
        this.livePager = livePager;
        this.liveTabs = liveTabs;
        this.sponsorName = sponsorName;
        this.subscibeBtn = subscibeBtn;
        this.tournamentName = tournamentName;
    }

    /**
     * Returns the LinearLayout root. This is the view that the three-argument inflate adds to root
     * when asked to.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and no attachment, so the root receives no LayoutParams from
     * its layout_ attributes.
     */
    @NonNull
    public static LiveBottomViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes root to the inflater with attachToRoot false, so root can be used to build the
     * layout's LayoutParams while the inflater still returns the layout's own top view rather than
     * root. The view is then added by hand, so bind always receives the inflated LinearLayout.
     * When attachToRoot is true, root must be non-null, or addView is called on null.
     */
    @NonNull
    public static LiveBottomViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.live_bottom_view_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Children are looked up from game_icon to tournament_name, and the first null ends the chain.
     * For example, a missing live_tabs leaves game_icon, live_game_title and live_pager found,
     * reports liveTabs, and skips the three text views.
     */
    @NonNull
    public static LiveBottomViewLayoutBinding bind(@NonNull View rootView) {
        String missingId;
        ImageView gameIcon = rootView.findViewById(R.id.game_icon);
        if (gameIcon != null) {
            ConstraintLayout liveGameTitle = rootView.findViewById(R.id.live_game_title);
            if (liveGameTitle != null) {
                ViewPager2 livePager = rootView.findViewById(R.id.live_pager);
                if (livePager != null) {
                    TabLayout liveTabs = rootView.findViewById(R.id.live_tabs);
                    if (liveTabs != null) {
                        TextView sponsorName = rootView.findViewById(R.id.sponsor_name);
                        if (sponsorName != null) {
                            TextView subscibeBtn = rootView.findViewById(R.id.subscibe_btn);
                            if (subscibeBtn != null) {
                                TextView tournamentName = rootView.findViewById(R.id.tournament_name);
                                if (tournamentName != null) {
                                    // The root is cast to LinearLayout only after all seven
                                    // lookups succeed. Another root type throws ClassCastException
                                    // here.
                                    return new LiveBottomViewLayoutBinding((LinearLayout) rootView, gameIcon, liveGameTitle, livePager, liveTabs, sponsorName, subscibeBtn, tournamentName);
                                }
                                missingId = "tournamentName";
                            } else {
                                missingId = "subscibeBtn";
                            }
                        } else {
                            missingId = "sponsorName";
                        }
                    } else {
                        missingId = "liveTabs";
                    }
                } else {
                    missingId = "livePager";
                }
            } else {
                missingId = "liveGameTitle";
            }
        } else {
            missingId = "gameIcon";
        }
        // Reached only after a failed lookup. The message carries the camel-case id of the first
        // view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
