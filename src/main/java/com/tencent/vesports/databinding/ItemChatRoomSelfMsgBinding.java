/*
 * Gives typed access to the views of this chat message row: the same five as the other-member row
 * plus an extra image looked up as iv_msg_status. inflate creates the row from its layout without
 * a parent and passes it to bind. bind looks up all six children in order and builds the wrapper
 * only when every one is present; otherwise it throws naming the first missing id. The wrapper
 * stores references and nothing else.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ItemChatRoomSelfMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so if it is absent the error names ivMsgStatus even when other views
   * are missing too.
   */
  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final ImageView personAvatar;

  @NonNull
  public final TextView chatContent;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final TextView personNick;

  @NonNull
  public final TextView personType;

  private ItemChatRoomSelfMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView msgStatus, @NonNull ImageView personAvatar, @NonNull TextView chatContent,
      @NonNull TextView chatTime, @NonNull TextView personNick, @NonNull TextView personType) {
    this.rootView = rootView;
    this.msgStatus = msgStatus;
    this.personAvatar = personAvatar;
    this.chatContent = chatContent;
    this.chatTime = chatTime;
    this.personNick = personNick;
    this.personType = personType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRoomSelfMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the returned root is detached, and the caller
    // must add getRoot() to a container.
    return bind(inflater.inflate(R.layout.item_chat_room_self_msg, null, false));
  }

  @NonNull
  public static ItemChatRoomSelfMsgBinding bind(@NonNull View rootView) {
    int id;
    // Name of the view looked up last, reported when it is missing.
    String missingId;
    // Each step sets id and missingId before the lookup so that, on a break, missingId already
    // holds the name of the view that failed.
    missingId: {
      id = R.id.iv_msg_status;
      missingId = "ivMsgStatus";
      ImageView msgStatus = rootView.findViewById(id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.iv_person_avg;
      missingId = "ivPersonAvg";
      ImageView personAvatar = rootView.findViewById(id);
      if (personAvatar == null) {
        break missingId;
      }

      id = R.id.tv_chat_content;
      missingId = "tvChatContent";
      TextView chatContent = rootView.findViewById(id);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.tv_chat_time;
      missingId = "tvChatTime";
      TextView chatTime = rootView.findViewById(id);
      if (chatTime == null) {
        break missingId;
      }

      id = R.id.tv_person_nick;
      missingId = "tvPersonNick";
      TextView personNick = rootView.findViewById(id);
      if (personNick == null) {
        break missingId;
      }

      id = R.id.tv_person_type;
      missingId = "tvPersonType";
      TextView personType = rootView.findViewById(id);
      if (personType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all six
      // lookups succeed.
      return new ItemChatRoomSelfMsgBinding((ConstraintLayout) rootView, msgStatus, personAvatar,
          chatContent, chatTime, personNick, personType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
