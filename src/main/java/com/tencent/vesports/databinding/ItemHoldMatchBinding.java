/*
 * Binds a match row: a RelativeLayout holding an icon, five texts looked up under current_match
 * ids, and a RelativeLayout under hold_mach_item_rl. inflate builds it from its layout without a
 * parent and passes it to bind. bind finds each of the seven children in a fixed order and only
 * then creates the wrapper. A missing child raises NullPointerException naming the first failed
 * lookup.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ItemHoldMatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView holdText;

  @NonNull
  public final ImageView matchIcon;

  @NonNull
  public final TextView matchName;

  @NonNull
  public final TextView matchPlace;

  @NonNull
  public final TextView matchStatus;

  @NonNull
  public final TextView matchTime;

  /**
   * Looked up by id, so it is the root itself only if the root carries hold_mach_item_rl;
   * otherwise it is a descendant of the root.
   */
  @NonNull
  public final RelativeLayout holdItemLayout;

  private ItemHoldMatchBinding(@NonNull RelativeLayout rootView, @NonNull TextView holdText,
      @NonNull ImageView matchIcon, @NonNull TextView matchName, @NonNull TextView matchPlace,
      @NonNull TextView matchStatus, @NonNull TextView matchTime,
      @NonNull RelativeLayout holdItemLayout) {
    this.rootView = rootView;
    this.holdText = holdText;
    this.matchIcon = matchIcon;
    this.matchName = matchName;
    this.matchPlace = matchPlace;
    this.matchStatus = matchStatus;
    this.matchTime = matchTime;
    this.holdItemLayout = holdItemLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHoldMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_hold_match, null, false));
  }

  @NonNull
  public static ItemHoldMatchBinding bind(@NonNull View rootView) {
    int id;
    // Name of the view looked up last, reported when it is missing.
    String missingId;
    missingId: {
      // Field names drop the currentMatch prefix and Tv suffix of the ids, so errors use names
      // like currentMatchHoldTv while code uses holdText.
      id = R.id.current_match_hold_tv;
      missingId = "currentMatchHoldTv";
      TextView holdText = rootView.findViewById(id);
      if (holdText == null) {
        break missingId;
      }

      id = R.id.current_match_icon;
      missingId = "currentMatchIcon";
      ImageView matchIcon = rootView.findViewById(id);
      if (matchIcon == null) {
        break missingId;
      }

      id = R.id.current_match_name_tv;
      missingId = "currentMatchNameTv";
      TextView matchName = rootView.findViewById(id);
      if (matchName == null) {
        break missingId;
      }

      id = R.id.current_match_place_tv;
      missingId = "currentMatchPlaceTv";
      TextView matchPlace = rootView.findViewById(id);
      if (matchPlace == null) {
        break missingId;
      }

      id = R.id.current_match_status_tv;
      missingId = "currentMatchStatusTv";
      TextView matchStatus = rootView.findViewById(id);
      if (matchStatus == null) {
        break missingId;
      }

      id = R.id.current_match_time_tv;
      missingId = "currentMatchTimeTv";
      TextView matchTime = rootView.findViewById(id);
      if (matchTime == null) {
        break missingId;
      }

      // Looked up last; the reported name holdMachItemRl follows the id spelling exactly.
      id = R.id.hold_mach_item_rl;
      missingId = "holdMachItemRl";
      RelativeLayout holdItemLayout = rootView.findViewById(id);
      if (holdItemLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ItemHoldMatchBinding((RelativeLayout) rootView, holdText, matchIcon, matchName,
          matchPlace, matchStatus, matchTime, holdItemLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
