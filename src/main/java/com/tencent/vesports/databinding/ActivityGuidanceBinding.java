/*
 * Binds the guidance screen: a BannerLayout and two TextViews under a FrameLayout root. inflate
 * creates it from activity_guidance. bind finds banner, btnJump and btnStart in that order and
 * constructs the binding only when all three exist; otherwise it throws a NullPointerException
 * naming the first missing one.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;
import com.tencent.vesports.base.view.BannerLayout;

public final class ActivityGuidanceBinding implements ViewBinding {
  public final BannerLayout banner;

  /**
   * Both btnJump and btnStart are TextViews, and bind casts them to TextView.
   */
  public final TextView btnJump;

  public final TextView btnStart;

  private final FrameLayout rootView;

  private ActivityGuidanceBinding(FrameLayout rootView, BannerLayout banner, TextView btnJump, TextView btnStart) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnJump = btnJump;
    this.btnStart = btnStart;
  }

  /**
   * Example: if btn_jump is absent, banner is found, btn_start is never searched, and the message
   * ends with btnJump.
   */
  public static ActivityGuidanceBinding bind(View view) {
    String str;
    BannerLayout bannerLayout = (BannerLayout)view.findViewById(R.id.banner);
    if (bannerLayout != null) {
      TextView btnJump = (TextView)view.findViewById(R.id.btn_jump);
      if (btnJump != null) {
        TextView btnStart = (TextView)view.findViewById(R.id.btn_start);
        if (btnStart != null)
          return new ActivityGuidanceBinding((FrameLayout)view, bannerLayout, btnJump, btnStart); 
        str = "btnStart";
      } else {
        str = "btnJump";
      } 
    } else {
      str = "banner";
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }

  public static ActivityGuidanceBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the returned tree stays detached until the
    // caller adds getRoot.
    return bind(inflater.inflate(R.layout.activity_guidance, null, false));
  }

  @Override
  public final View getRoot() {
    return this.rootView;
  }
}
