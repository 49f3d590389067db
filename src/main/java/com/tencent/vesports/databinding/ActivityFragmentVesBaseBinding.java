/*
 * Binds a base screen made of a FrameLayout root holding a content FrameLayout and a
 * TemplateToastView. inflate creates it from activity_fragment_ves_base. bind then requires both
 * children and throws a NullPointerException naming whichever is missing first.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;
import com.tencent.vesports.base.view.TemplateToastView;

public final class ActivityFragmentVesBaseBinding implements ViewBinding {
  public final FrameLayout container;

  private final FrameLayout rootView;

  public final TemplateToastView loadingContainer;

  @Override
  public final View getRoot() {
    return this.rootView;
  }

  /**
   * Returns the same root as getRoot but typed as FrameLayout, so callers can use FrameLayout
   * methods without a cast.
   */
  public final FrameLayout getRootView() {
    return this.rootView;
  }

  private ActivityFragmentVesBaseBinding(FrameLayout rootView, FrameLayout container, TemplateToastView loadingContainer) {
    this.rootView = rootView;
    this.container = container;
    this.loadingContainer = loadingContainer;
  }

  /**
   * Checks container before loadingContainer, so when both are absent the message names container.
   */
  public static ActivityFragmentVesBaseBinding bind(View view) {
    String str;
    FrameLayout frameLayout = (FrameLayout)view.findViewById(R.id.container);
    if (frameLayout != null) {
      TemplateToastView templateToastView = (TemplateToastView)view.findViewById(R.id.loading_container);
      if (templateToastView != null)
        return new ActivityFragmentVesBaseBinding((FrameLayout)view, frameLayout, templateToastView); 
      str = "loadingContainer";
    } else {
      str = "container";
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }

  public static ActivityFragmentVesBaseBinding inflate(LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, leaving the caller to add getRoot.
    return bind(inflater.inflate(R.layout.activity_fragment_ves_base, null, false));
  }
}
