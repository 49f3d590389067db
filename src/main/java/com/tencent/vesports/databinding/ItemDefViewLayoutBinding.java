/*
 * Binds another one-TextView layout, item_def_view_layout, and exposes it as defName. inflate
 * creates it with no parent, and bind verifies the def_name lookup before wrapping, throwing with
 * the name defName when it fails.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ItemDefViewLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView defName;

  private ItemDefViewLayoutBinding(@NonNull TextView rootView, @NonNull TextView defName) {
    this.rootView = rootView;
    this.defName = defName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_def_view_layout, null, false));
  }

  @NonNull
  public static ItemDefViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Name of the view looked up last, reported when it is missing.
    String missingId;
    missingId: {
      id = R.id.def_name;
      missingId = "defName";
      // A successful bind casts the root to TextView, which holds no child views, so the only view
      // this lookup can return is the root itself; both fields then point to it.
      TextView defName = rootView.findViewById(id);
      if (defName == null) {
        break missingId;
      }

      return new ItemDefViewLayoutBinding((TextView) rootView, defName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
