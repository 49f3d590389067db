/*
 * Gives typed access to the five child views of this chat message row: an avatar image and texts
 * for content, time, nickname and type. inflate builds the row from its layout with no parent
 * attached and passes it to bind. bind resolves the children one by one in a fixed order and
 * returns a wrapper only if all five exist. Otherwise it throws a NullPointerException carrying
 * the name of the first absent one.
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

public final class ItemChatRoomOtherMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Kept private so that bind is the only way in, which is what lets the public fields promise
   * non-null values.
   */
  private ItemChatRoomOtherMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView personAvatar, @NonNull TextView chatContent, @NonNull TextView chatTime,
      @NonNull TextView personNick, @NonNull TextView personType) {
    this.rootView = rootView;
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
  public static ItemChatRoomOtherMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_chat_room_other_msg, null, false));
  }

  @NonNull
  public static ItemChatRoomOtherMsgBinding bind(@NonNull View rootView) {
    int id;
    // Name of the view looked up last, reported when it is missing.
    String missingId;
    // Order matters only for the error: if both chat time and nickname were missing, the message
    // would name tvChatTime, because the break fires at the first failure.
    missingId: {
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

      // The cast requires a ConstraintLayout root.
      return new ItemChatRoomOtherMsgBinding((ConstraintLayout) rootView, personAvatar,
          chatContent, chatTime, personNick, personType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
