/*
 * Holds the views of the activity_realname_authen layout under a RelativeLayout root: a submit
 * Button, an AppCompatCheckBox, two EditText fields each paired by name with a TextView, a tips
 * TextView and an included title section. inflate creates a detached tree, and bind checks all
 * eight views in order before building the instance, so every field is non-null.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ActivityRealnameAuthenBinding implements ViewBinding {
  @NonNull
  public final Button btnSubmit;

  /**
   * The field type is the AppCompat widget, so at run time the view with id cb_agreement must be
   * an AppCompatCheckBox, not just any CheckBox.
   */
  @NonNull
  public final AppCompatCheckBox cbAgreement;

  @NonNull
  public final EditText identityNameEt;

  @NonNull
  public final TextView identityNameTv;

  @NonNull
  public final EditText identityNumEt;

  @NonNull
  public final TextView identityNumTv;

  @NonNull
  public final TextView identityTips;

  @NonNull
  public final TitleLayoutBinding titleInclude;

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Parameters of the same type, the TextViews and the two EditTexts, are matched by position
   * only, so the order here and in the call in bind must agree.
   */
  private ActivityRealnameAuthenBinding(@NonNull RelativeLayout rootLayout,
      @NonNull Button btnSubmit, @NonNull AppCompatCheckBox cbAgreement,
      @NonNull EditText identityNameEt, @NonNull TextView identityNameTv,
      @NonNull EditText identityNumEt, @NonNull TextView identityNumTv,
      @NonNull TextView identityTips, @NonNull TitleLayoutBinding titleInclude) {
    this.rootLayout = rootLayout;
    this.btnSubmit = btnSubmit;
    this.cbAgreement = cbAgreement;
    this.identityNameEt = identityNameEt;
    this.identityNameTv = identityNameTv;
    this.identityNumEt = identityNumEt;
    this.identityNumTv = identityNumTv;
    this.identityTips = identityTips;
    this.titleInclude = titleInclude;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityRealnameAuthenBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the inflated root unattached; the caller must place it.
    return bind(inflater.inflate(R.layout.activity_realname_authen, null, false));
  }

  @NonNull
  public static ActivityRealnameAuthenBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs, so a failed lookup can report it.
    String missingId;
    missingId: {
      missingId = "btnSubmit";
      Button btnSubmit = rootView.findViewById(R.id.btn_submit);
      if (btnSubmit == null) {
        break missingId;
      }

      missingId = "cbAgreement";
      // If the view found is not an AppCompatCheckBox, the assignment throws ClassCastException
      // instead of the missing-view exception.
      AppCompatCheckBox cbAgreement = rootView.findViewById(R.id.cb_agreement);
      if (cbAgreement == null) {
        break missingId;
      }

      missingId = "identityNameEt";
      EditText identityNameEt = rootView.findViewById(R.id.identity_name_et);
      if (identityNameEt == null) {
        break missingId;
      }

      missingId = "identityNameTv";
      TextView identityNameTv = rootView.findViewById(R.id.identity_name_tv);
      if (identityNameTv == null) {
        break missingId;
      }

      missingId = "identityNumEt";
      EditText identityNumEt = rootView.findViewById(R.id.identity_num_et);
      if (identityNumEt == null) {
        break missingId;
      }

      missingId = "identityNumTv";
      TextView identityNumTv = rootView.findViewById(R.id.identity_num_tv);
      if (identityNumTv == null) {
        break missingId;
      }

      missingId = "identityTips";
      TextView identityTips = rootView.findViewById(R.id.identity_tips);
      if (identityTips == null) {
        break missingId;
      }

      // The title section is checked last, so it is looked up only when all seven other views are
      // present.
      missingId = "titleInclude";
      View titleInclude = rootView.findViewById(R.id.title_include);
      if (titleInclude == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleInclude = TitleLayoutBinding.bind(titleInclude);

      // The root cast to RelativeLayout comes after every lookup, so another root type throws
      // ClassCastException here.
      return new ActivityRealnameAuthenBinding((RelativeLayout) rootView, btnSubmit, cbAgreement,
          identityNameEt, identityNameTv, identityNumEt, identityNumTv, identityTips,
          binding_titleInclude);
    }
    // Example: a layout without identity_tips stops after identityNumTv and throws with the name
    // "identityTips".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
