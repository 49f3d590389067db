/*
 * Binds the viewstub_hold_match_applying layout, a SmartRefreshLayout top-level view holding a
 * RecyclerView, either after inflate builds it detached or from an existing tree passed to bind.
 * bind needs both children and throws NullPointerException naming the first field it cannot find.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.vesports.R;

public final class ViewstubHoldMatchApplyingBinding implements ViewBinding {
    public final RecyclerView holdMatchRv;

    /**
     * The argument to bind, returned by getRoot; refreshLayout below is a separate lookup and is
     * not taken from this field.
     */
    private final SmartRefreshLayout rootView;

    public final SmartRefreshLayout refreshLayout;

    private ViewstubHoldMatchApplyingBinding(SmartRefreshLayout rootView, RecyclerView holdMatchRv, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.holdMatchRv = holdMatchRv;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Checks hold_match_rv first; if the RecyclerView is absent, the refresh layout is never
     * looked up and the message names holdMatchRv.
     */
    public static ViewstubHoldMatchApplyingBinding bind(View rootView) {
        String missingId;
        RecyclerView holdMatchRv = rootView.findViewById(R.id.hold_match_rv);
        if (holdMatchRv != null) {
            SmartRefreshLayout refreshLayout = rootView.findViewById(2131296888);
            if (refreshLayout != null)
                return new ViewstubHoldMatchApplyingBinding((SmartRefreshLayout)rootView, holdMatchRv, refreshLayout);
            missingId = "refreshLayout";
        } else {
            missingId = "holdMatchRv";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Null parent with attachToRoot false, so the caller must attach getRoot to a container.
     */
    public static ViewstubHoldMatchApplyingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.viewstub_hold_match_applying, null, false));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
