/*
 * Binds the match-message list layout: a RelativeLayout root that holds a SmartRefreshLayout and a
 * RecyclerView. The parent-taking inflate lets the parent supply layout params without attaching
 * the view. bind then checks both children and stores them for the fragment to configure.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.vesports.R;

public final class FragmentMatchMsgBinding implements ViewBinding {
    public final SmartRefreshLayout refreshLayout;
    private final RelativeLayout rootView;
    public final RecyclerView rvMatchMsg;

    private FragmentMatchMsgBinding(RelativeLayout relativeLayout, SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView) {
        this.rootView = relativeLayout;
        this.refreshLayout = smartRefreshLayout;
        this.rvMatchMsg = recyclerView;
    }

    /**
     * Returns RelativeLayout rather than View, so callers get the concrete root type directly.
     */
    @Override
    public final RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as the two-argument form with a null parent, which means the root's layout_ attributes
     * from the XML are discarded.
     */
    public static FragmentMatchMsgBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    public static FragmentMatchMsgBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return bind(layoutInflater.inflate(R.layout.fragment_match_msg, viewGroup, false));
    }

    /**
     * The refresh layout is looked up before the list, so a layout lacking both reports
     * "refreshLayout". The RecyclerView is searched from the root, not from inside the refresh
     * layout.
     */
    public static FragmentMatchMsgBinding bind(View view) {
        String str;
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        if (smartRefreshLayout != null) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_match_msg);
            if (recyclerView != null) {
                return new FragmentMatchMsgBinding((RelativeLayout) view, smartRefreshLayout, recyclerView);
            }
            str = "rvMatchMsg";
        } else {
            str = "refreshLayout";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
