/*
 * Collects typed references to the views of the activity_my_match layout, whose LinearLayout root
 * holds a SmartRefreshLayout, a RecyclerView and an included title section. inflate builds the
 * tree and passes it to bind. bind is the only caller of the private constructor, so every
 * instance carries all four references non-null.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.vesports.R;

public final class ActivityMyMatchBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMyMatch;

  @NonNull
  public final TitleLayoutBinding titleInclude;

  @NonNull
  private final LinearLayout rootLayout;

  private ActivityMyMatchBinding(@NonNull LinearLayout rootLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMyMatch,
      @NonNull TitleLayoutBinding titleInclude) {
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.rvMyMatch = rvMyMatch;
    this.titleInclude = titleInclude;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMyMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent and is not attached, so the caller must attach the
    // returned root itself.
    return bind(inflater.inflate(R.layout.activity_my_match, null, false));
  }

  @NonNull
  public static ActivityMyMatchBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs, so a failed lookup can report it.
    String missingId;
    missingId: {
      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvMyMatch";
      RecyclerView rvMyMatch = rootView.findViewById(R.id.rv_my_match);
      if (rvMyMatch == null) {
        break missingId;
      }

      missingId = "titleInclude";
      View titleInclude = rootView.findViewById(R.id.title_include);
      if (titleInclude == null) {
        break missingId;
      }
      // The included title tree gets its own binding, so its children are reached through
      // titleInclude rather than looked up here.
      TitleLayoutBinding binding_titleInclude = TitleLayoutBinding.bind(titleInclude);

      return new ActivityMyMatchBinding((LinearLayout) rootView, refreshLayout, rvMyMatch,
          binding_titleInclude);
    }
    // Reached only by a break. If rv_my_match is absent, the message ends in "rvMyMatch", which is
    // the field name, not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
