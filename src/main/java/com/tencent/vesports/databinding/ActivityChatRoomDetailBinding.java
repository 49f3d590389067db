/*
 * Holds typed references to the chat room detail screen's views: two RelativeLayout rows, a
 * RecyclerView, an included title bar and seven TextViews under a LinearLayout root. inflate
 * builds the view tree from activity_chat_room_detail and passes its root to bind. bind resolves
 * every child by ID and calls the private constructor only when all of them are found. Callers
 * then place getRoot on screen and fill the public fields. Every field is final and set once, so a
 * binding never changes which views it points at.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ActivityChatRoomDetailBinding implements ViewBinding {
  public final RelativeLayout rlChatGroupName;

  public final RelativeLayout rlChatNotice;

  public final RecyclerView rvChatPerson;

  /**
   * Wraps the included title layout in its own binding rather than keeping a plain view, so the
   * title's children are reached through this nested object.
   */
  public final TitleLayoutBinding titleInclude;

  public final TextView tvChatGroupName;

  public final TextView tvChatGroupNameTitle;

  public final TextView tvChatNoticeContent;

  public final TextView tvChatNoticeEmpty;

  public final TextView tvChatNoticeTitle;

  public final TextView tvMorePerson;

  public final TextView tvRoomBlockEntry;

  /**
   * Root of the inflated tree. bind casts the view it is given to LinearLayout, so a root of
   * another type fails with ClassCastException before this field is set.
   */
  private final LinearLayout rootView;

  /**
   * Private, so bind is the only way to build an instance. bind calls it only after every lookup
   * returned a view, so no public field is ever null.
   */
  private ActivityChatRoomDetailBinding(LinearLayout rootView, RelativeLayout rlChatGroupName, RelativeLayout rlChatNotice, RecyclerView rvChatPerson, TitleLayoutBinding titleInclude, TextView tvChatGroupName, TextView tvChatGroupNameTitle, TextView tvChatNoticeContent, TextView tvChatNoticeEmpty, TextView tvChatNoticeTitle, TextView tvMorePerson, TextView tvRoomBlockEntry) {
    this.rootView = rootView;
    this.rlChatGroupName = rlChatGroupName;
    this.rlChatNotice = rlChatNotice;
    this.rvChatPerson = rvChatPerson;
    this.titleInclude = titleInclude;
    this.tvChatGroupName = tvChatGroupName;
    this.tvChatGroupNameTitle = tvChatGroupNameTitle;
    this.tvChatNoticeContent = tvChatNoticeContent;
    this.tvChatNoticeEmpty = tvChatNoticeEmpty;
    this.tvChatNoticeTitle = tvChatNoticeTitle;
    this.tvMorePerson = tvMorePerson;
    this.tvRoomBlockEntry = tvRoomBlockEntry;
  }

  /**
   * Looks up the views in a fixed order, each step nested inside the previous null check, so the
   * first missing ID ends the search and later views are never looked up. findViewById searches
   * the view it is called on as well as all its descendants, so a matching ID may sit on the root
   * itself or on any child.
   */
  public static ActivityChatRoomDetailBinding bind(View view) {
    // Holds the name reported when a lookup fails; each else branch sets it to the view that was
    // not found.
    String str;
    RelativeLayout rlChatGroupName = (RelativeLayout)view.findViewById(R.id.rl_chat_group_name);
    if (rlChatGroupName != null) {
      RelativeLayout rlChatNotice = (RelativeLayout)view.findViewById(R.id.rl_chat_notice);
      if (rlChatNotice != null) {
        RecyclerView rvChatPerson = (RecyclerView)view.findViewById(R.id.rv_chat_person);
        if (rvChatPerson != null) {
          // Fetches the include's root as a plain View first, so a missing include is reported
          // before its own binding is built.
          View titleView = view.findViewById(R.id.title_include);
          if (titleView != null) {
            TitleLayoutBinding titleInclude = TitleLayoutBinding.bind(titleView);
            TextView tvChatGroupName = (TextView)view.findViewById(R.id.tv_chat_group_name);
            if (tvChatGroupName != null) {
              TextView tvChatGroupNameTitle = (TextView)view.findViewById(R.id.tv_chat_group_name_title);
              if (tvChatGroupNameTitle != null) {
                TextView tvChatNoticeContent = (TextView)view.findViewById(R.id.tv_chat_notice_content);
                if (tvChatNoticeContent != null) {
                  TextView tvChatNoticeEmpty = (TextView)view.findViewById(R.id.tv_chat_notice_empty);
                  if (tvChatNoticeEmpty != null) {
                    TextView tvChatNoticeTitle = (TextView)view.findViewById(R.id.tv_chat_notice_title);
                    if (tvChatNoticeTitle != null) {
                      TextView tvMorePerson = (TextView)view.findViewById(R.id.tv_more_person);
                      if (tvMorePerson != null) {
                        // Looked up by a literal integer ID instead of an R.id constant. If it is
                        // missing, the message set below reads tvRoomChatDetailBlockEntry.
                        TextView tvRoomBlockEntry = (TextView)view.findViewById(2131297221);
                        if (tvRoomBlockEntry != null)
                          return new ActivityChatRoomDetailBinding((LinearLayout)view, rlChatGroupName, rlChatNotice, rvChatPerson, titleInclude, tvChatGroupName, tvChatGroupNameTitle, tvChatNoticeContent, tvChatNoticeEmpty, tvChatNoticeTitle, tvMorePerson, tvRoomBlockEntry); 
                        str = "tvRoomChatDetailBlockEntry";
                      } else {
                        str = "tvMorePerson";
                      } 
                    } else {
                      str = "tvChatNoticeTitle";
                    } 
                  } else {
                    str = "tvChatNoticeEmpty";
                  } 
                } else {
                  str = "tvChatNoticeContent";
                } 
              } else {
                str = "tvChatGroupNameTitle";
              } 
            } else {
              str = "tvChatGroupName";
            } 
          } else {
            str = "titleInclude";
          } 
        } else {
          str = "rvChatPerson";
        } 
      } else {
        str = "rlChatNotice";
      } 
    } else {
      str = "rlChatGroupName";
    } 
    // Reached only when some lookup returned null. For example, if rl_chat_notice is absent,
    // rlChatGroupName is found, the message ends with rlChatNotice, and no later view is searched.
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the tree comes back detached and the
   * root's XML layout parameters are not applied against any parent. The caller must add getRoot
   * to a window or container itself.
   */
  public static ActivityChatRoomDetailBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_chat_room_detail, null, false));
  }

  @Override
  public final View getRoot() {
    // Returns the same LinearLayout that bind received, typed as View to satisfy ViewBinding.
    return this.rootView;
  }
}
