/*
 * Binds a row showing a game image, a divider view and two pairs of texts whose ids carry qq and
 * wx. inflate builds it from its layout with no parent. bind resolves the six children in a fixed
 * order and builds the wrapper only if all are found; otherwise it throws naming the first missing
 * one. Nothing beyond the view references is stored.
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

public final class ItemGameCharactersLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gameImage;

  /**
   * Held as a plain View, so any view class under the id line is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView qqText;

  @NonNull
  public final TextView qqCharactersName;

  @NonNull
  public final TextView wxText;

  @NonNull
  public final TextView wxCharactersName;

  private ItemGameCharactersLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gameImage, @NonNull View divider, @NonNull TextView qqText,
      @NonNull TextView qqCharactersName, @NonNull TextView wxText,
      @NonNull TextView wxCharactersName) {
    this.rootView = rootView;
    this.gameImage = gameImage;
    this.divider = divider;
    this.qqText = qqText;
    this.qqCharactersName = qqCharactersName;
    this.wxText = wxText;
    this.wxCharactersName = wxCharactersName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCharactersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_game_characters_layout, null, false));
  }

  @NonNull
  public static ItemGameCharactersLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Name of the view looked up last, reported when it is missing.
    String missingId;
    missingId: {
      id = R.id.iv_game_img;
      missingId = "ivGameImg";
      ImageView gameImage = rootView.findViewById(id);
      if (gameImage == null) {
        break missingId;
      }

      // The id and the reported name are line although the field is called divider, so error
      // messages and layout searches use line.
      id = R.id.line;
      missingId = "line";
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The qq pair is checked before the wx pair, so with both pairs absent the error names tvQq.
      id = R.id.tv_qq;
      missingId = "tvQq";
      TextView qqText = rootView.findViewById(id);
      if (qqText == null) {
        break missingId;
      }

      id = R.id.tv_qq_characters_name;
      missingId = "tvQqCharactersName";
      TextView qqCharactersName = rootView.findViewById(id);
      if (qqCharactersName == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      missingId = "tvWx";
      TextView wxText = rootView.findViewById(id);
      if (wxText == null) {
        break missingId;
      }

      id = R.id.tv_wx_characters_name;
      missingId = "tvWxCharactersName";
      TextView wxCharactersName = rootView.findViewById(id);
      if (wxCharactersName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws even though every child
      // was found.
      return new ItemGameCharactersLayoutBinding((ConstraintLayout) rootView, gameImage, divider,
          qqText, qqCharactersName, wxText, wxCharactersName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
