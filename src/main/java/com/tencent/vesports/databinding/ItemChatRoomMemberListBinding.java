/*
 * Wraps the inflated chat-room member row so callers reach its avatar image and its two text views
 * through typed fields instead of repeated lookups. inflate builds the view tree from the layout
 * with no parent and hands it to bind. bind looks up each child by id in a fixed order and either
 * builds the wrapper or throws. Instances hold view references only and can be made only through
 * bind.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ItemChatRoomMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView personAvatar;

  @NonNull
  public final TextView personNick;

  @NonNull
  public final TextView personType;

  private ItemChatRoomMemberListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView personAvatar, @NonNull TextView personNick,
      @NonNull TextView personType) {
    this.rootView = rootView;
    this.personAvatar = personAvatar;
    this.personNick = personNick;
    this.personType = personType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRoomMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the row is not attached anywhere yet; the caller must
    // add getRoot() to a container itself.
    return bind(inflater.inflate(R.layout.item_chat_room_member_list, null, false));
  }

  @NonNull
  public static ItemChatRoomMemberListBinding bind(@NonNull View rootView) {
    int id;
    // Name of the view looked up last, reported when it is missing.
    String missingId;
    // A break from any failed lookup skips the return and lands on the throw below, so the message
    // names the first view found missing.
    missingId: {
      id = R.id.iv_person_avg;
      missingId = "ivPersonAvg";
      ImageView personAvatar = rootView.findViewById(id);
      if (personAvatar == null) {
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

      // The cast assumes the layout's top view is a LinearLayout; a different root type fails here
      // with ClassCastException even when all three children exist.
      return new ItemChatRoomMemberListBinding((LinearLayout) rootView, personAvatar, personNick,
          personType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
