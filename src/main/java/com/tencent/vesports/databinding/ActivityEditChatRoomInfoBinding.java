/*
 * Binds the chat room info edit screen: an ImageButton, an EditText and two TextViews under a
 * ConstraintLayout root. inflate creates the tree detached from activity_edit_chat_room_info. bind
 * finds the four children in order and throws a NullPointerException naming the first one absent.
 * getRoot is declared before the constructor here but returns the same root bind was given.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ActivityEditChatRoomInfoBinding implements ViewBinding {
  public final ImageButton btnBack;

  public final EditText etContent;

  private final ConstraintLayout rootView;

  public final TextView tvCommit;

  public final TextView tvTitle;

  @Override
  public final View getRoot() {
    return this.rootView;
  }

  /**
   * Private; only bind calls it, and only once all four views exist.
   */
  private ActivityEditChatRoomInfoBinding(ConstraintLayout rootView, ImageButton btnBack, EditText etContent, TextView tvCommit, TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etContent = etContent;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
  }

  public static ActivityEditChatRoomInfoBinding bind(View view) {
    String str;
    // The order of lookups decides which name is reported when several views are missing. btnBack
    // is checked first, so it is named over any later absent view.
    ImageButton btnBack = (ImageButton)view.findViewById(R.id.btn_back);
    if (btnBack != null) {
      EditText etContent = (EditText)view.findViewById(R.id.et_content);
      if (etContent != null) {
        TextView tvCommit = (TextView)view.findViewById(R.id.tv_commit);
        if (tvCommit != null) {
          TextView tvTitle = (TextView)view.findViewById(R.id.tv_title);
          if (tvTitle != null)
            return new ActivityEditChatRoomInfoBinding((ConstraintLayout)view, btnBack, etContent, tvCommit, tvTitle); 
          str = "tvTitle";
        } else {
          str = "tvCommit";
        } 
      } else {
        str = "etContent";
      } 
    } else {
      str = "btnBack";
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }

  public static ActivityEditChatRoomInfoBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the caller adds getRoot to the screen.
    return bind(inflater.inflate(R.layout.activity_edit_chat_room_info, null, false));
  }
}
