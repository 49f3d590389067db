/*
 * Binds the chat room screen: two ImageButtons, an EditText, FrameLayouts, LinearLayouts, a nested
 * ConstraintLayout, a RecyclerView, six TextViews and two plain Views under a ConstraintLayout
 * root. inflate creates the tree from activity_chatroom and hands its root to bind. bind performs
 * eighteen lookups strictly in order and calls the private constructor only if every one succeeds.
 * Otherwise it throws a NullPointerException naming the first view it could not find. Once built,
 * the binding's fields are final and non-null, and getRoot returns the tree to attach.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ActivityChatroomBinding implements ViewBinding {
  public final ImageButton btnBack;

  public final EditText etContent;

  public final FrameLayout flNotice;

  public final FrameLayout flNoticeExpand;

  /**
   * Kept as a plain View because bind does not cast it, so a view of any type with this ID is
   * accepted.
   */
  public final View line;

  public final LinearLayout llAnchor;

  public final LinearLayout llNoticeExpand;

  public final ImageButton operBtn;

  public final ConstraintLayout rlTitle;

  /**
   * The root passed to bind, cast to ConstraintLayout. This is distinct from rootLayout, which is
   * looked up by ID.
   */
  private final ConstraintLayout rootView;

  /**
   * Found by the ID root. findViewById also matches the view it is called on, so this is the same
   * object as rootView when the root carries that ID, and a descendant otherwise.
   */
  public final ConstraintLayout rootLayout;

  public final RecyclerView rvChat;

  public final TextView tvNotice;

  public final TextView tvNoticeExpand;

  public final TextView tvRoomCnt;

  public final TextView tvSend;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  /**
   * Like line, this stays an uncast View, so any view type with this ID satisfies bind.
   */
  public final View vNoticeExpand;

  /**
   * Private; its only caller is the innermost branch of bind, reached after all eighteen lookups
   * succeeded, so every public field is non-null.
   */
  private ActivityChatroomBinding(ConstraintLayout rootView, ImageButton btnBack, EditText etContent, FrameLayout flNotice, FrameLayout flNoticeExpand, View line, LinearLayout llAnchor, LinearLayout llNoticeExpand, ImageButton operBtn, ConstraintLayout rlTitle, ConstraintLayout rootLayout, RecyclerView rvChat, TextView tvNotice, TextView tvNoticeExpand, TextView tvRoomCnt, TextView tvSend, TextView tvSubTitle, TextView tvTitle, View vNoticeExpand) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etContent = etContent;
    this.flNotice = flNotice;
    this.flNoticeExpand = flNoticeExpand;
    this.line = line;
    this.llAnchor = llAnchor;
    this.llNoticeExpand = llNoticeExpand;
    this.operBtn = operBtn;
    this.rlTitle = rlTitle;
    this.rootLayout = rootLayout;
    this.rvChat = rvChat;
    this.tvNotice = tvNotice;
    this.tvNoticeExpand = tvNoticeExpand;
    this.tvRoomCnt = tvRoomCnt;
    this.tvSend = tvSend;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vNoticeExpand = vNoticeExpand;
  }

  /**
   * Nests eighteen lookups one inside another, and the first null skips every lookup after it and
   * jumps to the throw with that view's name. Example: if tv_send is missing, btnBack through
   * tvRoomCnt are found and tvSend comes back null. str becomes tvSend, and tv_sub_title, tv_title
   * and v_notice_expand are never searched.
   */
  public static ActivityChatroomBinding bind(View view) {
    String str;
    ImageButton btnBack = (ImageButton)view.findViewById(R.id.btn_back);
    if (btnBack != null) {
      EditText etContent = (EditText)view.findViewById(R.id.et_content);
      if (etContent != null) {
        FrameLayout flNotice = (FrameLayout)view.findViewById(R.id.fl_notice);
        if (flNotice != null) {
          FrameLayout flNoticeExpand = (FrameLayout)view.findViewById(R.id.fl_notice_expand);
          if (flNoticeExpand != null) {
            View line = view.findViewById(R.id.line);
            if (line != null) {
              LinearLayout llAnchor = (LinearLayout)view.findViewById(R.id.ll_anchor);
              if (llAnchor != null) {
                LinearLayout llNoticeExpand = (LinearLayout)view.findViewById(R.id.ll_notice_expand);
                if (llNoticeExpand != null) {
                  ImageButton operBtn = (ImageButton)view.findViewById(R.id.oper_btn);
                  if (operBtn != null) {
                    ConstraintLayout rlTitle = (ConstraintLayout)view.findViewById(R.id.rl_title);
                    if (rlTitle != null) {
                      // The failure message for this lookup is root, not the field name
                      // rootLayout.
                      ConstraintLayout rootLayout = (ConstraintLayout)view.findViewById(R.id.root);
                      if (rootLayout != null) {
                        RecyclerView rvChat = (RecyclerView)view.findViewById(R.id.rv_chat);
                        if (rvChat != null) {
                          TextView tvNotice = (TextView)view.findViewById(R.id.tv_notice);
                          if (tvNotice != null) {
                            TextView tvNoticeExpand = (TextView)view.findViewById(R.id.tv_notice_expand);
                            if (tvNoticeExpand != null) {
                              TextView tvRoomCnt = (TextView)view.findViewById(R.id.tv_room_cnt);
                              if (tvRoomCnt != null) {
                                TextView tvSend = (TextView)view.findViewById(R.id.tv_send);
                                if (tvSend != null) {
                                  TextView tvSubTitle = (TextView)view.findViewById(R.id.tv_sub_title);
                                  if (tvSubTitle != null) {
                                    TextView tvTitle = (TextView)view.findViewById(R.id.tv_title);
                                    if (tvTitle != null) {
                                      View vNoticeExpand = view.findViewById(R.id.v_notice_expand);
                                      if (vNoticeExpand != null)
                                        return new ActivityChatroomBinding((ConstraintLayout)view, btnBack, etContent, flNotice, flNoticeExpand, line, llAnchor, llNoticeExpand, operBtn, rlTitle, rootLayout, rvChat, tvNotice, tvNoticeExpand, tvRoomCnt, tvSend, tvSubTitle, tvTitle, vNoticeExpand); 
                                      str = "vNoticeExpand";
                                    } else {
                                      str = "tvTitle";
                                    } 
                                  } else {
                                    str = "tvSubTitle";
                                  } 
                                } else {
                                  str = "tvSend";
                                } 
                              } else {
                                str = "tvRoomCnt";
                              } 
                            } else {
                              str = "tvNoticeExpand";
                            } 
                          } else {
                            str = "tvNotice";
                          } 
                        } else {
                          str = "rvChat";
                        } 
                      } else {
                        str = "root";
                      } 
                    } else {
                      str = "rlTitle";
                    } 
                  } else {
                    str = "operBtn";
                  } 
                } else {
                  str = "llNoticeExpand";
                } 
              } else {
                str = "llAnchor";
              } 
            } else {
              str = "line";
            } 
          } else {
            str = "flNoticeExpand";
          } 
        } else {
          str = "flNotice";
        } 
      } else {
        str = "etContent";
      } 
    } else {
      str = "btnBack";
    } 
    // Reached only on a failed lookup; a complete chain returns inside the innermost if.
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }

  public static ActivityChatroomBinding inflate(LayoutInflater inflater) {
    // Returns a detached tree with no parent, so the caller must attach getRoot.
    return bind(inflater.inflate(R.layout.activity_chatroom, null, false));
  }

  @Override
  public final View getRoot() {
    // Returns rootView, the object bind was given, not the rootLayout found by ID.
    return this.rootView;
  }
}
