/*
 * Binds the chat room member list screen: a RecyclerView, a SmartRefreshLayout and an included
 * title bar under a LinearLayout root. inflate creates the tree from
 * activity_chat_room_member_list. bind then resolves the three children in order and builds the
 * object only when all exist; otherwise it throws a NullPointerException that names the first
 * missing one.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.vesports.R;

public final class ActivityChatRoomMemberListBinding implements ViewBinding {
  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvMember;

  public final TitleLayoutBinding titleInclude;

  private final LinearLayout rootView;

  /**
   * Takes the list before the refresh layout, the reverse of the field declaration order; bind
   * passes them in the constructor's order.
   */
  private ActivityChatRoomMemberListBinding(LinearLayout rootView, RecyclerView rvMember, SmartRefreshLayout refreshLayout, TitleLayoutBinding titleInclude) {
    this.rootView = rootView;
    this.rvMember = rvMember;
    this.refreshLayout = refreshLayout;
    this.titleInclude = titleInclude;
  }

  public static ActivityChatRoomMemberListBinding bind(View view) {
    String str;
    // Fills the rvMember field from the view with ID recycler_view. When that view is missing, it
    // is reported as recyclerView.
    RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
    if (recyclerView != null) {
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout)view.findViewById(R.id.refresh_layout);
      if (smartRefreshLayout != null) {
        View titleView = view.findViewById(R.id.title_include);
        if (titleView != null)
          return new ActivityChatRoomMemberListBinding((LinearLayout)view, recyclerView, smartRefreshLayout, TitleLayoutBinding.bind(titleView)); 
        str = "titleInclude";
      } else {
        str = "refreshLayout";
      } 
    } else {
      str = "recyclerView";
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }

  public static ActivityChatRoomMemberListBinding inflate(LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller attaches getRoot itself.
    return bind(inflater.inflate(R.layout.activity_chat_room_member_list, null, false));
  }

  @Override
  public final View getRoot() {
    return this.rootView;
  }
}
