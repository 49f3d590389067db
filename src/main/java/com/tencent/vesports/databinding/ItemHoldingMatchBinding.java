/*
 * Binds a LinearLayout row holding a match icon and one text. inflate creates it without a parent,
 * and bind looks up the icon, then the text, returning the wrapper or throwing with the first
 * missing name.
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

public final class ItemHoldingMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView matchIcon;

  /**
   * Bound from the id holding_match_text_2; the error for it reads holdingMatchText2.
   */
  @NonNull
  public final TextView matchText;

  private ItemHoldingMatchBinding(@NonNull LinearLayout rootView, @NonNull ImageView matchIcon,
      @NonNull TextView matchText) {
    this.rootView = rootView;
    this.matchIcon = matchIcon;
    this.matchText = matchText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHoldingMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_holding_match, null, false));
  }

  @NonNull
  public static ItemHoldingMatchBinding bind(@NonNull View rootView) {
    int id;
    // Name of the view looked up last, reported when it is missing.
    String missingId;
    missingId: {
      id = R.id.holding_match_icon;
      missingId = "holdingMatchIcon";
      ImageView matchIcon = rootView.findViewById(id);
      if (matchIcon == null) {
        break missingId;
      }

      id = R.id.holding_match_text_2;
      missingId = "holdingMatchText2";
      TextView matchText = rootView.findViewById(id);
      if (matchText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even when
      // both children were found.
      return new ItemHoldingMatchBinding((LinearLayout) rootView, matchIcon, matchText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
