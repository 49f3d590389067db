/*
 * Maps the activity_personal_account layout onto typed fields under a LinearLayout root: three
 * image views, a LinearLayout, ten RelativeLayout rows, an included title section and eleven
 * TextViews. inflate produces a detached tree and passes it to bind. bind checks twenty-six views
 * one at a time in declaration order and only then calls the private constructor. A missing view
 * stops the process with a NullPointerException naming the field, so no partly filled instance can
 * exist.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ActivityPersonalAccountBinding implements ViewBinding {
  /**
   * Declared as an ImageView, so the view with id btn_close_warn must be an ImageView or a
   * subclass, and code using the field gets only ImageView methods.
   */
  @NonNull
  public final ImageView btnCloseWarn;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivPersonAvg;

  /**
   * This LinearLayout is a child found by id and is a separate view from the LinearLayout root
   * returned by getRoot().
   */
  @NonNull
  public final LinearLayout llUserInfoWarn;

  @NonNull
  public final RelativeLayout rlAccountSecurity;

  @NonNull
  public final RelativeLayout rlPersonAccount;

  @NonNull
  public final RelativeLayout rlPersonAddress;

  @NonNull
  public final RelativeLayout rlPersonAvg;

  @NonNull
  public final RelativeLayout rlPersonCard;

  @NonNull
  public final RelativeLayout rlPersonName;

  @NonNull
  public final RelativeLayout rlPersonPhone;

  @NonNull
  public final RelativeLayout rlPersonQq;

  @NonNull
  public final RelativeLayout rlPersonSix;

  @NonNull
  public final RelativeLayout rlPersonWx;

  @NonNull
  public final TitleLayoutBinding titleInclude;

  @NonNull
  public final TextView tvAccountId;

  @NonNull
  public final TextView tvAreaTag;

  @NonNull
  public final TextView tvAuthentication;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvBindQq;

  @NonNull
  public final TextView tvBindWx;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNameTag;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvUserSex;

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * With 26 view parameters, many of the same type, argument order is the only thing tying each
   * field to its view. The call in bind must list them in exactly this order.
   */
  private ActivityPersonalAccountBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView btnCloseWarn, @NonNull ImageView ivArrow, @NonNull ImageView ivPersonAvg,
      @NonNull LinearLayout llUserInfoWarn, @NonNull RelativeLayout rlAccountSecurity,
      @NonNull RelativeLayout rlPersonAccount, @NonNull RelativeLayout rlPersonAddress,
      @NonNull RelativeLayout rlPersonAvg, @NonNull RelativeLayout rlPersonCard,
      @NonNull RelativeLayout rlPersonName, @NonNull RelativeLayout rlPersonPhone,
      @NonNull RelativeLayout rlPersonQq, @NonNull RelativeLayout rlPersonSix,
      @NonNull RelativeLayout rlPersonWx, @NonNull TitleLayoutBinding titleInclude,
      @NonNull TextView tvAccountId, @NonNull TextView tvAreaTag, @NonNull TextView tvAuthentication,
      @NonNull TextView tvBindPhone, @NonNull TextView tvBindQq, @NonNull TextView tvBindWx,
      @NonNull TextView tvDes, @NonNull TextView tvLocation, @NonNull TextView tvNameTag,
      @NonNull TextView tvNickName, @NonNull TextView tvUserSex) {
    // The root is kept private and exposed only through getRoot(), while the child views are
    // public fields.
    this.rootLayout = rootLayout;
    this.btnCloseWarn = btnCloseWarn;
    this.ivArrow = ivArrow;
    this.ivPersonAvg = ivPersonAvg;
    this.llUserInfoWarn = llUserInfoWarn;
    this.rlAccountSecurity = rlAccountSecurity;
    this.rlPersonAccount = rlPersonAccount;
    this.rlPersonAddress = rlPersonAddress;
    this.rlPersonAvg = rlPersonAvg;
    this.rlPersonCard = rlPersonCard;
    this.rlPersonName = rlPersonName;
    this.rlPersonPhone = rlPersonPhone;
    this.rlPersonQq = rlPersonQq;
    this.rlPersonSix = rlPersonSix;
    this.rlPersonWx = rlPersonWx;
    this.titleInclude = titleInclude;
    this.tvAccountId = tvAccountId;
    this.tvAreaTag = tvAreaTag;
    this.tvAuthentication = tvAuthentication;
    this.tvBindPhone = tvBindPhone;
    this.tvBindQq = tvBindQq;
    this.tvBindWx = tvBindWx;
    this.tvDes = tvDes;
    this.tvLocation = tvLocation;
    this.tvNameTag = tvNameTag;
    this.tvNickName = tvNickName;
    this.tvUserSex = tvUserSex;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPersonalAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the caller decides where the returned
    // root goes.
    return bind(inflater.inflate(R.layout.activity_personal_account, null, false));
  }

  @NonNull
  public static ActivityPersonalAccountBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs, so a failed lookup can report it.
    String missingId;
    // findViewById returns only one match per id, so each id used below should be unique in the
    // layout, including inside the included title section, for the fields to point where expected.
    missingId: {
      missingId = "btnCloseWarn";
      // The generic findViewById casts to the declared type on assignment. A view that exists
      // under the right id but has another type throws ClassCastException here rather than being
      // reported as missing.
      ImageView btnCloseWarn = rootView.findViewById(R.id.btn_close_warn);
      if (btnCloseWarn == null) {
        break missingId;
      }

      missingId = "ivArrow";
      ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      missingId = "ivPersonAvg";
      ImageView ivPersonAvg = rootView.findViewById(R.id.iv_person_avg);
      if (ivPersonAvg == null) {
        break missingId;
      }

      // A view the screen may hide at run time is still required here: it must exist in the
      // layout, whatever its visibility, or bind throws.
      missingId = "llUserInfoWarn";
      LinearLayout llUserInfoWarn = rootView.findViewById(R.id.ll_user_info_warn);
      if (llUserInfoWarn == null) {
        break missingId;
      }

      missingId = "rlAccountSecurity";
      RelativeLayout rlAccountSecurity = rootView.findViewById(R.id.rl_account_security);
      if (rlAccountSecurity == null) {
        break missingId;
      }

      missingId = "rlPersonAccount";
      RelativeLayout rlPersonAccount = rootView.findViewById(R.id.rl_person_account);
      if (rlPersonAccount == null) {
        break missingId;
      }

      missingId = "rlPersonAddress";
      RelativeLayout rlPersonAddress = rootView.findViewById(R.id.rl_person_address);
      if (rlPersonAddress == null) {
        break missingId;
      }

      missingId = "rlPersonAvg";
      RelativeLayout rlPersonAvg = rootView.findViewById(R.id.rl_person_avg);
      if (rlPersonAvg == null) {
        break missingId;
      }

      missingId = "rlPersonCard";
      RelativeLayout rlPersonCard = rootView.findViewById(R.id.rl_person_card);
      if (rlPersonCard == null) {
        break missingId;
      }

      missingId = "rlPersonName";
      RelativeLayout rlPersonName = rootView.findViewById(R.id.rl_person_name);
      if (rlPersonName == null) {
        break missingId;
      }

      missingId = "rlPersonPhone";
      RelativeLayout rlPersonPhone = rootView.findViewById(R.id.rl_person_phone);
      if (rlPersonPhone == null) {
        break missingId;
      }

      missingId = "rlPersonQq";
      RelativeLayout rlPersonQq = rootView.findViewById(R.id.rl_person_qq);
      if (rlPersonQq == null) {
        break missingId;
      }

      missingId = "rlPersonSix";
      RelativeLayout rlPersonSix = rootView.findViewById(R.id.rl_person_six);
      if (rlPersonSix == null) {
        break missingId;
      }

      missingId = "rlPersonWx";
      RelativeLayout rlPersonWx = rootView.findViewById(R.id.rl_person_wx);
      if (rlPersonWx == null) {
        break missingId;
      }

      // The title section is the fifteenth check, so reaching it means all fourteen image, row and
      // warning views were found.
      missingId = "titleInclude";
      View titleInclude = rootView.findViewById(R.id.title_include);
      if (titleInclude == null) {
        break missingId;
      }
      // Any exception from TitleLayoutBinding.bind propagates directly and is not turned into the
      // missing-view message below.
      TitleLayoutBinding binding_titleInclude = TitleLayoutBinding.bind(titleInclude);

      missingId = "tvAccountId";
      TextView tvAccountId = rootView.findViewById(R.id.tv_account_id);
      if (tvAccountId == null) {
        break missingId;
      }

      missingId = "tvAreaTag";
      TextView tvAreaTag = rootView.findViewById(R.id.tv_area_tag);
      if (tvAreaTag == null) {
        break missingId;
      }

      missingId = "tvAuthentication";
      TextView tvAuthentication = rootView.findViewById(R.id.tv_authentication);
      if (tvAuthentication == null) {
        break missingId;
      }

      missingId = "tvBindPhone";
      TextView tvBindPhone = rootView.findViewById(R.id.tv_bind_phone);
      if (tvBindPhone == null) {
        break missingId;
      }

      missingId = "tvBindQq";
      TextView tvBindQq = rootView.findViewById(R.id.tv_bind_qq);
      if (tvBindQq == null) {
        break missingId;
      }

      missingId = "tvBindWx";
      TextView tvBindWx = rootView.findViewById(R.id.tv_bind_wx);
      if (tvBindWx == null) {
        break missingId;
      }

      missingId = "tvDes";
      TextView tvDes = rootView.findViewById(R.id.tv_des);
      if (tvDes == null) {
        break missingId;
      }

      missingId = "tvLocation";
      TextView tvLocation = rootView.findViewById(R.id.tv_location);
      if (tvLocation == null) {
        break missingId;
      }

      missingId = "tvNameTag";
      TextView tvNameTag = rootView.findViewById(R.id.tv_name_tag);
      if (tvNameTag == null) {
        break missingId;
      }

      missingId = "tvNickName";
      TextView tvNickName = rootView.findViewById(R.id.tv_nick_name);
      if (tvNickName == null) {
        break missingId;
      }

      // This is the last of the 26 checks. A tree missing only tv_user_sex passes every earlier
      // lookup and then fails with the name "tvUserSex".
      missingId = "tvUserSex";
      TextView tvUserSex = rootView.findViewById(R.id.tv_user_sex);
      if (tvUserSex == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all lookups, so a tree with a different root type
      // fails only here, with ClassCastException.
      return new ActivityPersonalAccountBinding((LinearLayout) rootView, btnCloseWarn, ivArrow,
          ivPersonAvg, llUserInfoWarn, rlAccountSecurity, rlPersonAccount, rlPersonAddress,
          rlPersonAvg, rlPersonCard, rlPersonName, rlPersonPhone, rlPersonQq, rlPersonSix, rlPersonWx,
          binding_titleInclude, tvAccountId, tvAreaTag, tvAuthentication, tvBindPhone, tvBindQq,
          tvBindWx, tvDes, tvLocation, tvNameTag, tvNickName, tvUserSex);
    }
    // Reached only through a break, so the message always carries the name of the first view found
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
