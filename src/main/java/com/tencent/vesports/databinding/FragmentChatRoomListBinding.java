/*
 * Binds fragment_chat_room_list, a SmartRefreshLayout root with a RecyclerView and a second
 * SmartRefreshLayout reference found by ID. inflate builds the tree detached and passes it to
 * bind. bind requires both IDs in order and throws a NullPointerException naming the first one
 * missing.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.vesports.R;

public final class FragmentChatRoomListBinding implements ViewBinding {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    private final SmartRefreshLayout rootView;

    /**
     * The first SmartRefreshLayout is the root and the last is the refresh_layout lookup. They
     * share a type, so swapping them would compile unnoticed.
     */
    private FragmentChatRoomListBinding(SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView2, SmartRefreshLayout smartRefreshLayout2) {
        this.rootView = smartRefreshLayout;
        this.recyclerView = recyclerView2;
        this.refreshLayout = smartRefreshLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentChatRoomListBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the caller attaches the root and no layout params come from its
        // layout_ attributes.
        return bind(layoutInflater.inflate(R.layout.fragment_chat_room_list, null, false));
    }

    public static FragmentChatRoomListBinding bind(View view) {
        String str;
        RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.recycler_view);
        if (recyclerView2 != null) {
            // findViewById checks the view it is called on as well as its children. If the root
            // itself has the refresh_layout ID, refreshLayout and rootView are the same object.
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
            if (smartRefreshLayout != null) {
                return new FragmentChatRoomListBinding((SmartRefreshLayout) view, recyclerView2, smartRefreshLayout);
            }
            str = "refreshLayout";
        } else {
            str = "recyclerView";
        }
        // If recycler_view is missing, refresh_layout is never looked up and the message ends in
        // "recyclerView".
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
