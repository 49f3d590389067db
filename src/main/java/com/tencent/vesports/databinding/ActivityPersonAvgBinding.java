/*
 * Binds the activity_person_avg layout, an ImageView and an included title section under a
 * ConstraintLayout root. inflate builds the tree, and bind checks both views before constructing
 * the binding through the private constructor.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ActivityPersonAvgBinding implements ViewBinding {
  @NonNull
  public final ImageView ivAvg;

  @NonNull
  public final TitleLayoutBinding titleInclude;

  @NonNull
  private final ConstraintLayout rootLayout;

  private ActivityPersonAvgBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView ivAvg,
      @NonNull TitleLayoutBinding titleInclude) {
    this.rootLayout = rootLayout;
    this.ivAvg = ivAvg;
    this.titleInclude = titleInclude;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPersonAvgBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here; the returned root stays detached until the caller adds it to a
    // window or parent.
    return bind(inflater.inflate(R.layout.activity_person_avg, null, false));
  }

  @NonNull
  public static ActivityPersonAvgBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs, so a failed lookup can report it.
    String missingId;
    missingId: {
      missingId = "ivAvg";
      // If iv_avg is absent, the block ends at once, titleInclude is never looked up, and the
      // exception names ivAvg.
      ImageView ivAvg = rootView.findViewById(R.id.iv_avg);
      if (ivAvg == null) {
        break missingId;
      }

      missingId = "titleInclude";
      View titleInclude = rootView.findViewById(R.id.title_include);
      if (titleInclude == null) {
        break missingId;
      }
      // The title view is wrapped in its own binding; only the included view itself is checked for
      // null here.
      TitleLayoutBinding binding_titleInclude = TitleLayoutBinding.bind(titleInclude);

      return new ActivityPersonAvgBinding((ConstraintLayout) rootView, ivAvg,
          binding_titleInclude);
    }
    // The label block has no other exit, so this throw runs only after a failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
