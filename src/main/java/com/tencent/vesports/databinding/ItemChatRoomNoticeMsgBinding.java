/*
 * Binds the notice-message row. inflate builds it from its layout without a parent, and bind finds
 * the single text view and wraps it with its FrameLayout root, or throws naming the missing view.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ItemChatRoomNoticeMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView msgText;

  /**
   * Private, so every instance comes from bind, which has already checked that msgText is not
   * null.
   */
  private ItemChatRoomNoticeMsgBinding(@NonNull FrameLayout rootView, @NonNull TextView msgText) {
    this.rootView = rootView;
    this.msgText = msgText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRoomNoticeMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_chat_room_notice_msg, null, false));
  }

  @NonNull
  public static ItemChatRoomNoticeMsgBinding bind(@NonNull View rootView) {
    int id;
    // Name of the view looked up last, reported when it is missing.
    String missingId;
    missingId: {
      id = R.id.tv_msg;
      missingId = "tvMsg";
      TextView msgText = rootView.findViewById(id);
      if (msgText == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ItemChatRoomNoticeMsgBinding((FrameLayout) rootView, msgText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
