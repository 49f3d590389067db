/*
 * Binds a layout made of a single TextView and exposes it as defName. inflate builds it without a
 * parent, and bind checks the lookup before wrapping it.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ItemDefViewFullLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView defName;

  private ItemDefViewFullLayoutBinding(@NonNull TextView rootView, @NonNull TextView defName) {
    this.rootView = rootView;
    this.defName = defName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefViewFullLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_def_view_full_layout, null, false));
  }

  @NonNull
  public static ItemDefViewFullLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Name of the view looked up last, reported when it is missing.
    String missingId;
    missingId: {
      id = R.id.def_name;
      missingId = "defName";
      // Because the root is cast to TextView below, a successful bind means the root has no
      // children, so this lookup can only have matched the root itself: defName and rootView are
      // the same object.
      TextView defName = rootView.findViewById(id);
      if (defName == null) {
        break missingId;
      }

      return new ItemDefViewFullLayoutBinding((TextView) rootView, defName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
