/*
 * Binds a guidance banner item: a ConstraintLayout with a title, a hint text, an image and two
 * Guideline objects at top and bottom. inflate creates it without a parent and hands it to bind.
 * bind looks up the five children in order and either wraps them all or throws naming the first
 * absent id.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ItemGuidanceBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper view; exposing it lets callers move that boundary at
   * runtime, for example with setGuidePercent.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline topGuideline;

  private ItemGuidanceBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull TextView hintText, @NonNull ImageView image,
      @NonNull TextView titleText, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.hintText = hintText;
    this.image = image;
    this.titleText = titleText;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuidanceBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_guidance_banner, null, false));
  }

  @NonNull
  public static ItemGuidanceBannerBinding bind(@NonNull View rootView) {
    int id;
    // Name of the view looked up last, reported when it is missing.
    String missingId;
    missingId: {
      id = R.id.bottom_guideline;
      missingId = "bottomGuideline";
      Guideline bottomGuideline = rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // Field names differ from the ids: hintText comes from hint, image from img and titleText
      // from title, and error messages use the id-based names.
      id = R.id.hint;
      missingId = "hint";
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.img;
      missingId = "img";
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when the four earlier views all exist.
      id = R.id.top_guideline;
      missingId = "topGuideline";
      Guideline topGuideline = rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      return new ItemGuidanceBannerBinding((ConstraintLayout) rootView, bottomGuideline, hintText,
          image, titleText, topGuideline);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
