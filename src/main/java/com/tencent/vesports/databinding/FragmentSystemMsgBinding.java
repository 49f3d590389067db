/*
 * Binds the system-message list layout: a FrameLayout root holding a SmartRefreshLayout and a
 * RecyclerView. The two inflate overloads differ only in whether a parent supplies layout params.
 * Both end in bind, which checks the two children.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.vesports.R;

public final class FragmentSystemMsgBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvSystemMsg;

    private FragmentSystemMsgBinding(FrameLayout frameLayout, SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView) {
        this.rootView = frameLayout;
        this.refreshLayout = smartRefreshLayout;
        this.rvSystemMsg = recyclerView;
    }

    /**
     * Declares FrameLayout as the return type so callers get the concrete root without casting.
     */
    @Override
    public final FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * A null parent means the root's layout_ attributes are ignored when this overload is used.
     */
    public static FragmentSystemMsgBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    public static FragmentSystemMsgBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return bind(layoutInflater.inflate(R.layout.fragment_system_msg, viewGroup, false));
    }

    /**
     * The refresh container is looked up before the list, so when both are missing the message
     * names "refreshLayout"; the RecyclerView is searched across the whole tree.
     */
    public static FragmentSystemMsgBinding bind(View view) {
        String str;
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        if (smartRefreshLayout != null) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_system_msg);
            if (recyclerView != null) {
                return new FragmentSystemMsgBinding((FrameLayout) view, smartRefreshLayout, recyclerView);
            }
            str = "rvSystemMsg";
        } else {
            str = "refreshLayout";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
