/*
 * Wraps the activity_permission layout under a LinearLayout root: four RelativeLayout rows, an
 * included title section, and twelve TextViews for status, label and detail text. inflate turns
 * the layout into a detached tree and hands it to bind. bind looks up all seventeen views in a
 * fixed order and either builds the binding or throws on the first one missing. Every public field
 * is final and non-null, so code holding an instance can use any view without null checks.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout requestAlbum;

  @NonNull
  public final RelativeLayout requestCamera;

  @NonNull
  public final RelativeLayout requestLocation;

  @NonNull
  public final RelativeLayout requestPhone;

  @NonNull
  public final TitleLayoutBinding titleInclude;

  @NonNull
  public final TextView tvAlbumStatus;

  @NonNull
  public final TextView tvCameraStatus;

  @NonNull
  public final TextView tvLocationStatus;

  @NonNull
  public final TextView tvPermissionCamera;

  @NonNull
  public final TextView tvPermissionCameraDetail;

  @NonNull
  public final TextView tvPermissionLocation;

  @NonNull
  public final TextView tvPermissionLocationDetail;

  @NonNull
  public final TextView tvPermissionPhone;

  @NonNull
  public final TextView tvPermissionPhoneDetail;

  @NonNull
  public final TextView tvPermissionStorage;

  @NonNull
  public final TextView tvPermissionStorageDetail;

  @NonNull
  public final TextView tvPhoneStatus;

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Twelve of the parameters share the TextView type, so their order must match the call at the
   * end of bind exactly. Swapping two of them still compiles but wires each field to the other's
   * view.
   */
  private ActivityPermissionBinding(@NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout requestAlbum, @NonNull RelativeLayout requestCamera,
      @NonNull RelativeLayout requestLocation, @NonNull RelativeLayout requestPhone,
      @NonNull TitleLayoutBinding titleInclude, @NonNull TextView tvAlbumStatus,
      @NonNull TextView tvCameraStatus, @NonNull TextView tvLocationStatus,
      @NonNull TextView tvPermissionCamera, @NonNull TextView tvPermissionCameraDetail,
      @NonNull TextView tvPermissionLocation, @NonNull TextView tvPermissionLocationDetail,
      @NonNull TextView tvPermissionPhone, @NonNull TextView tvPermissionPhoneDetail,
      @NonNull TextView tvPermissionStorage, @NonNull TextView tvPermissionStorageDetail,
      @NonNull TextView tvPhoneStatus) {
    // Each reference is stored once and never refreshed, so it keeps pointing at the view found
    // during bind even if the tree changes later.
    this.rootLayout = rootLayout;
    this.requestAlbum = requestAlbum;
    this.requestCamera = requestCamera;
    this.requestLocation = requestLocation;
    this.requestPhone = requestPhone;
    this.titleInclude = titleInclude;
    this.tvAlbumStatus = tvAlbumStatus;
    this.tvCameraStatus = tvCameraStatus;
    this.tvLocationStatus = tvLocationStatus;
    this.tvPermissionCamera = tvPermissionCamera;
    this.tvPermissionCameraDetail = tvPermissionCameraDetail;
    this.tvPermissionLocation = tvPermissionLocation;
    this.tvPermissionLocationDetail = tvPermissionLocationDetail;
    this.tvPermissionPhone = tvPermissionPhone;
    this.tvPermissionPhoneDetail = tvPermissionPhoneDetail;
    this.tvPermissionStorage = tvPermissionStorage;
    this.tvPermissionStorageDetail = tvPermissionStorageDetail;
    this.tvPhoneStatus = tvPhoneStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means no container is involved and nothing is attached; the caller places
    // getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_permission, null, false));
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs, so a failed lookup can report it.
    String missingId;
    // Lookups run in the order the fields are declared, and the first null ends the block. Only
    // one missing view is ever reported, even if several are absent.
    missingId: {
      missingId = "requestAlbum";
      RelativeLayout requestAlbum = rootView.findViewById(R.id.request_album);
      if (requestAlbum == null) {
        break missingId;
      }

      missingId = "requestCamera";
      RelativeLayout requestCamera = rootView.findViewById(R.id.request_camera);
      if (requestCamera == null) {
        break missingId;
      }

      missingId = "requestLocation";
      RelativeLayout requestLocation = rootView.findViewById(R.id.request_location);
      if (requestLocation == null) {
        break missingId;
      }

      missingId = "requestPhone";
      RelativeLayout requestPhone = rootView.findViewById(R.id.request_phone);
      if (requestPhone == null) {
        break missingId;
      }

      missingId = "titleInclude";
      View titleInclude = rootView.findViewById(R.id.title_include);
      if (titleInclude == null) {
        break missingId;
      }
      // The title is bound here, before the text views are checked, so any exception from
      // TitleLayoutBinding.bind surfaces ahead of a missing text view further down the list.
      TitleLayoutBinding binding_titleInclude = TitleLayoutBinding.bind(titleInclude);

      // Each findViewById call searches the whole tree from rootView down, including inside the
      // included title section, and returns one view with that id.
      missingId = "tvAlbumStatus";
      TextView tvAlbumStatus = rootView.findViewById(R.id.tv_album_status);
      if (tvAlbumStatus == null) {
        break missingId;
      }

      missingId = "tvCameraStatus";
      TextView tvCameraStatus = rootView.findViewById(R.id.tv_camera_status);
      if (tvCameraStatus == null) {
        break missingId;
      }

      missingId = "tvLocationStatus";
      TextView tvLocationStatus = rootView.findViewById(R.id.tv_location_status);
      if (tvLocationStatus == null) {
        break missingId;
      }

      missingId = "tvPermissionCamera";
      TextView tvPermissionCamera = rootView.findViewById(R.id.tv_permission_camera);
      if (tvPermissionCamera == null) {
        break missingId;
      }

      missingId = "tvPermissionCameraDetail";
      TextView tvPermissionCameraDetail = rootView.findViewById(R.id.tv_permission_camera_detail);
      if (tvPermissionCameraDetail == null) {
        break missingId;
      }

      missingId = "tvPermissionLocation";
      TextView tvPermissionLocation = rootView.findViewById(R.id.tv_permission_location);
      if (tvPermissionLocation == null) {
        break missingId;
      }

      missingId = "tvPermissionLocationDetail";
      TextView tvPermissionLocationDetail =
          rootView.findViewById(R.id.tv_permission_location_detail);
      if (tvPermissionLocationDetail == null) {
        break missingId;
      }

      missingId = "tvPermissionPhone";
      TextView tvPermissionPhone = rootView.findViewById(R.id.tv_permission_phone);
      if (tvPermissionPhone == null) {
        break missingId;
      }

      missingId = "tvPermissionPhoneDetail";
      TextView tvPermissionPhoneDetail = rootView.findViewById(R.id.tv_permission_phone_detail);
      if (tvPermissionPhoneDetail == null) {
        break missingId;
      }

      missingId = "tvPermissionStorage";
      TextView tvPermissionStorage = rootView.findViewById(R.id.tv_permission_storage);
      if (tvPermissionStorage == null) {
        break missingId;
      }

      // Example: with every view present except tv_permission_storage_detail, the checks pass
      // through tvPermissionStorage and stop here, and tvPhoneStatus is never looked up.
      missingId = "tvPermissionStorageDetail";
      TextView tvPermissionStorageDetail =
          rootView.findViewById(R.id.tv_permission_storage_detail);
      if (tvPermissionStorageDetail == null) {
        break missingId;
      }

      missingId = "tvPhoneStatus";
      TextView tvPhoneStatus = rootView.findViewById(R.id.tv_phone_status);
      if (tvPhoneStatus == null) {
        break missingId;
      }

      // The root cast happens last, so a tree whose root is not a LinearLayout fails with
      // ClassCastException only after all seventeen lookups have succeeded.
      return new ActivityPermissionBinding((LinearLayout) rootView, requestAlbum, requestCamera,
          requestLocation, requestPhone, binding_titleInclude, tvAlbumStatus, tvCameraStatus,
          tvLocationStatus, tvPermissionCamera, tvPermissionCameraDetail, tvPermissionLocation,
          tvPermissionLocationDetail, tvPermissionPhone, tvPermissionPhoneDetail,
          tvPermissionStorage, tvPermissionStorageDetail, tvPhoneStatus);
    }
    // The message uses the field name, so the example above produces "Missing required view with
    // ID: tvPermissionStorageDetail".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
