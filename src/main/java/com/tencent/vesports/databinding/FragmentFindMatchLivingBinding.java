/*
 * Binds a fragment layout whose FrameLayout root holds a RecyclerView, a second FrameLayout and a
 * SmartRefreshLayout. inflate creates the tree with no parent and hands it to bind. bind resolves
 * the three children in a fixed order and either returns an instance holding all of them or
 * throws, naming the first absent one.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.vesports.R;

public final class FragmentFindMatchLivingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull

    public final RecyclerView findMatchRecycleview;
    @NonNull
    public final FrameLayout flShow;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentFindMatchLivingBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView findMatchRecycleview, @NonNull FrameLayout flShow, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.findMatchRecycleview = findMatchRecycleview;
        this.flShow = flShow;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentFindMatchLivingBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the exception names the failing view: with the
        // RecyclerView present but flShow missing, the message reads "Missing required view with
        // ID: flShow".
        String id = "findMatchRecycleview";
        RecyclerView findMatchRecycleview = (RecyclerView) rootView.findViewById(R.id.find_match_recycleview);
        if (findMatchRecycleview != null) {
            id = "flShow";
            FrameLayout flShow = (FrameLayout) rootView.findViewById(R.id.fl_show);
            if (flShow != null) {
                id = "refreshLayout";
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refresh_layout);
                if (refreshLayout != null) {
                    // Casting the root assumes the bound tree starts with a FrameLayout, and any
                    // other root type fails here with ClassCastException.
                    return new FragmentFindMatchLivingBinding((FrameLayout) rootView, findMatchRecycleview, flShow, refreshLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    @NonNull
    public static FragmentFindMatchLivingBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_find_match_living, null, false));
    }
}
