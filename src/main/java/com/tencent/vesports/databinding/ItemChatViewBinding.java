/*
 * Wraps a layout whose top view is a ChatTextView, exposing it both as the root and as chatContext
 * after looking it up by id. inflate builds it with no parent, and bind throws naming chatContext
 * if the lookup finds nothing.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;
import com.tencent.vesports.base.view.ChatTextView;

public final class ItemChatViewBinding implements ViewBinding {
  @NonNull
  private final ChatTextView rootView;

  @NonNull
  public final ChatTextView chatContext;

  private ItemChatViewBinding(@NonNull ChatTextView rootView, @NonNull ChatTextView chatContext) {
    this.rootView = rootView;
    this.chatContext = chatContext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_chat_view, null, false));
  }

  @NonNull
  public static ItemChatViewBinding bind(@NonNull View rootView) {
    int id;
    // Name of the view looked up last, reported when it is missing.
    String missingId;
    missingId: {
      id = R.id.chat_context;
      missingId = "chatContext";
      // findViewById also checks the view it is called on, so when the root itself carries this
      // id, chatContext and rootView are the same object.
      ChatTextView chatContext = rootView.findViewById(id);
      if (chatContext == null) {
        break missingId;
      }

      return new ItemChatViewBinding((ChatTextView) rootView, chatContext);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
