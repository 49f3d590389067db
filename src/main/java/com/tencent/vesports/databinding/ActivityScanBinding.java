/*
 * Binds the activity_scan layout, a LinearLayout root holding a single ViewStub. inflate builds
 * the tree, and bind checks the stub before constructing the binding.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ViewStub stubScanView;

  private ActivityScanBinding(@NonNull LinearLayout rootLayout, @NonNull ViewStub stubScanView) {
    this.rootLayout = rootLayout;
    this.stubScanView = stubScanView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_scan, null, false));
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "stubScanView";
      // A ViewStub removes itself from the tree when inflated, so bind finds it only on a tree
      // whose stub has not yet been inflated.
      ViewStub stubScanView = rootView.findViewById(R.id.stub_scan_view);
      if (stubScanView == null) {
        break missingId;
      }

      return new ActivityScanBinding((LinearLayout) rootView, stubScanView);
    }
    // With only one lookup, the message can only name stubScanView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
