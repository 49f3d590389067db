/*
 * Exposes the views of the activity_my_sub layout as typed fields: a SmartRefreshLayout, a
 * RecyclerView and an included title section under a ConstraintLayout root. Callers get an
 * instance from inflate, which inflates and then binds, or from bind on a tree that already
 * exists. The constructor is private, so every instance has passed the null checks in bind.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.vesports.R;

public final class ActivityMySubBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMySub;

  @NonNull
  public final TitleLayoutBinding titleInclude;

  @NonNull
  private final ConstraintLayout rootLayout;

  private ActivityMySubBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMySub,
      @NonNull TitleLayoutBinding titleInclude) {
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.rvMySub = rvMySub;
    this.titleInclude = titleInclude;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMySubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot set to false, which leaves the root detached
    // for the caller to place.
    return bind(inflater.inflate(R.layout.activity_my_sub, null, false));
  }

  @NonNull
  public static ActivityMySubBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs, so a failed lookup can report it.
    String missingId;
    missingId: {
      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvMySub";
      RecyclerView rvMySub = rootView.findViewById(R.id.rv_my_sub);
      if (rvMySub == null) {
        break missingId;
      }

      missingId = "titleInclude";
      View titleInclude = rootView.findViewById(R.id.title_include);
      if (titleInclude == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleInclude = TitleLayoutBinding.bind(titleInclude);

      // The root is cast to ConstraintLayout only after every lookup succeeds. A tree with another
      // root type throws ClassCastException here instead of the missing-view exception.
      return new ActivityMySubBinding((ConstraintLayout) rootView, refreshLayout, rvMySub,
          binding_titleInclude);
    }
    // Example: a tree lacking refresh_layout stops at the first check and throws with the name
    // "refreshLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
