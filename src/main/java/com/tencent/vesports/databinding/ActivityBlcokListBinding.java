/*
 * Binds the activity_blcok_list layout: a RecyclerView and a SmartRefreshLayout under a
 * LinearLayout root. bind looks up the list first and then the refresh layout, throwing a
 * NullPointerException with the field name of the first one absent. inflate builds the tree
 * without a parent before binding.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.vesports.R;

public final class ActivityBlcokListBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    private final LinearLayout rootView;

    private ActivityBlcokListBinding(LinearLayout rootView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Example: with recycler_view present but refresh_layout absent, the message is "Missing
     * required view with ID: refreshLayout".
     */
    public static ActivityBlcokListBinding bind(View view) {
        String missingId;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        if (recyclerView != null) {
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
            if (refreshLayout != null) {
                return new ActivityBlcokListBinding((LinearLayout) view, recyclerView, refreshLayout);
            }
            missingId = "refreshLayout";
        } else {
            missingId = "recyclerView";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityBlcokListBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given here, so the caller attaches the returned root.
        return bind(layoutInflater.inflate(R.layout.activity_blcok_list, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
