/*
 * Binds a row with a game image and a character-name text inside a ConstraintLayout root. inflate
 * creates the row from its layout without a parent. bind looks up the image and then the text, and
 * either returns the wrapper or throws naming the first view it could not find.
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

public final class ItemGameCharactersBsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gameImage;

  @NonNull
  public final TextView charactersName;

  /**
   * Private constructor: instances exist only after bind has checked both children, so gameImage
   * and charactersName are never null.
   */
  private ItemGameCharactersBsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gameImage, @NonNull TextView charactersName) {
    this.rootView = rootView;
    this.gameImage = gameImage;
    this.charactersName = charactersName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCharactersBsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_game_characters_bs, null, false));
  }

  /**
   * Requires a root whose subtree contains iv_game_img and tv_characters_name; if neither is
   * present, the message names ivGameImg because that lookup runs first.
   */
  @NonNull
  public static ItemGameCharactersBsBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_characters_name;
      missingId = "tvCharactersName";
      TextView charactersName = rootView.findViewById(id);
      if (charactersName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemGameCharactersBsBinding((ConstraintLayout) rootView, gameImage, charactersName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
