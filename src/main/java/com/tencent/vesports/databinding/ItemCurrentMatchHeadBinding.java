/*
 * Binds the current-match header row, a RelativeLayout holding one image view reachable as
 * holdMatchHeadTitle. inflate creates the row from its layout without a parent, and bind finds the
 * image, returning the wrapper or throwing with the missing name.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ItemCurrentMatchHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView; bind assigns the findViewById result to this type, so a view of another
   * class under that id would throw ClassCastException there.
   */
  @NonNull
  public final ImageView holdMatchHeadTitle;

  private ItemCurrentMatchHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView holdMatchHeadTitle) {
    this.rootView = rootView;
    this.holdMatchHeadTitle = holdMatchHeadTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentMatchHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_current_match_head, null, false));
  }

  @NonNull
  public static ItemCurrentMatchHeadBinding bind(@NonNull View rootView) {
    int id;
    // Name of the view looked up last, reported when it is missing.
    String missingId;
    missingId: {
      id = R.id.hold_match_head_title;
      missingId = "holdMatchHeadTitle";
      ImageView holdMatchHeadTitle = rootView.findViewById(id);
      if (holdMatchHeadTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemCurrentMatchHeadBinding((RelativeLayout) rootView, holdMatchHeadTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
