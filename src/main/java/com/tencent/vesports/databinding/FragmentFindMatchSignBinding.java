package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.vesports.R;

/**
 * Same view set as the living-match fragment binding, but for fragment_find_match_sign. Fields are
 * fixed at construction.
 */
public final class FragmentFindMatchSignBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull

    public final RecyclerView findMatchRecycleview;
    @NonNull
    public final FrameLayout flShow;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentFindMatchSignBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView findMatchRecycleview, @NonNull FrameLayout flShow, @NonNull SmartRefreshLayout refreshLayout) {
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
    public static FragmentFindMatchSignBinding bind(@NonNull View rootView) {
        // Each required view is checked in turn. On the first null, id holds its name and a
        // NullPointerException is thrown instead of returning null.
        String id = "findMatchRecycleview";
        RecyclerView findMatchRecycleview = (RecyclerView) rootView.findViewById(R.id.find_match_recycleview);
        if (findMatchRecycleview != null) {
            id = "flShow";
            FrameLayout flShow = (FrameLayout) rootView.findViewById(R.id.fl_show);
            if (flShow != null) {
                id = "refreshLayout";
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refresh_layout);
                if (refreshLayout != null) {
                    // Casting the root requires fragment_find_match_sign to have a FrameLayout at
                    // its top.
                    return new FragmentFindMatchSignBinding((FrameLayout) rootView, findMatchRecycleview, flShow, refreshLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    @NonNull
    public static FragmentFindMatchSignBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned unattached, and its own layout params are ignored until it is added
        // to a parent.
        return bind(inflater.inflate(R.layout.fragment_find_match_sign, null, false));
    }
}
