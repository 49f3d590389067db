/*
 * Binds a layout with a RelativeLayout root and six required children: a CardView, a RecyclerView,
 * a RelativeLayout named flShow, a BannerLayout, a SmartRefreshLayout and a NestedScrollView.
 * inflate creates the tree without a parent and passes it to bind. bind checks the children one at
 * a time, six levels deep, and builds the instance only when all of them are found.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.vesports.R;
import com.tencent.vesports.base.view.BannerLayout;

public final class FragmentFindMatchNearbyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final CardView cardViewBanner;
    @NonNull

    public final RecyclerView findMatchRecycleview;
    /**
     * flShow is a RelativeLayout here, unlike the FrameLayout of the same name in
     * FragmentFindMatchLivingBinding and FragmentFindMatchSignBinding, so code shared across these
     * bindings cannot treat it as one type.
     */
    @NonNull
    public final RelativeLayout flShow;
    @NonNull
    public final BannerLayout mainBanner;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final NestedScrollView scrollView;

    private FragmentFindMatchNearbyBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardViewBanner, @NonNull RecyclerView findMatchRecycleview, @NonNull RelativeLayout flShow, @NonNull BannerLayout mainBanner, @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.cardViewBanner = cardViewBanner;
        this.findMatchRecycleview = findMatchRecycleview;
        this.flShow = flShow;
        this.mainBanner = mainBanner;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentFindMatchNearbyBinding bind(@NonNull View rootView) {
        // Lookups run in field order and id is reassigned before each one, so if only scrollView
        // is missing the other five succeed and the message ends with scrollView.
        String id = "cardViewBanner";
        CardView cardViewBanner = (CardView) rootView.findViewById(R.id.cardView_banner);
        if (cardViewBanner != null) {
            id = "findMatchRecycleview";
            RecyclerView findMatchRecycleview = (RecyclerView) rootView.findViewById(R.id.find_match_recycleview);
            if (findMatchRecycleview != null) {
                id = "flShow";
                RelativeLayout flShow = (RelativeLayout) rootView.findViewById(R.id.fl_show);
                if (flShow != null) {
                    id = "mainBanner";
                    BannerLayout mainBanner = (BannerLayout) rootView.findViewById(R.id.main_banner);
                    if (mainBanner != null) {
                        id = "refreshLayout";
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refresh_layout);
                        if (refreshLayout != null) {
                            id = "scrollView";
                            NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(R.id.scrollView);
                            if (scrollView != null) {
                                // Reached only after all six lookups return non-null, and the root
                                // cast requires the tree to be rooted in a RelativeLayout.
                                return new FragmentFindMatchNearbyBinding((RelativeLayout) rootView, cardViewBanner, findMatchRecycleview, flShow, mainBanner, refreshLayout, scrollView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    @NonNull
    public static FragmentFindMatchNearbyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout attributes on the root element are not turned into layout
        // params until the caller adds the root to a container.
        return bind(inflater.inflate(R.layout.fragment_find_match_nearby, null, false));
    }
}
