/*
 * Binds the face identify result screen: a Button, an ImageView, an included title bar and two
 * TextViews under a ConstraintLayout root. inflate creates the tree from
 * activity_face_identify_result. bind checks the children in that order and wraps the include in
 * TitleLayoutBinding. It builds the object only when every view was found; otherwise it throws a
 * NullPointerException with the name of the first one missing.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ActivityFaceIdentifyResultBinding implements ViewBinding {
  public final Button btnConfirm;

  public final ImageView ivResultIcon;

  private final ConstraintLayout rootView;

  public final TitleLayoutBinding titleInclude;

  public final TextView tvResult;

  public final TextView tvResultTip;

  @Override
  public final View getRoot() {
    return this.rootView;
  }

  private ActivityFaceIdentifyResultBinding(ConstraintLayout rootView, Button btnConfirm, ImageView ivResultIcon, TitleLayoutBinding titleInclude, TextView tvResult, TextView tvResultTip) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivResultIcon = ivResultIcon;
    this.titleInclude = titleInclude;
    this.tvResult = tvResult;
    this.tvResultTip = tvResultTip;
  }

  public static ActivityFaceIdentifyResultBinding bind(View view) {
    String str;
    Button button = (Button)view.findViewById(R.id.btn_confirm);
    if (button != null) {
      // Three lookups in this method use literal integer IDs rather than R.id constants. On
      // failure they report ivFaceIdentifyResultIcon, tvFaceIdentifyResult and
      // tvFaceIdentifyResultTip, which differ from the field names.
      ImageView imageView = (ImageView)view.findViewById(2131296659);
      if (imageView != null) {
        View titleView = view.findViewById(R.id.title_include);
        if (titleView != null) {
          // Builds the nested binding before the two text lookups, so if one of those then throws,
          // this object is simply dropped.
          TitleLayoutBinding titleLayoutBinding = TitleLayoutBinding.bind(titleView);
          TextView tvResult = (TextView)view.findViewById(2131297149);
          if (tvResult != null) {
            TextView tvResultTip = (TextView)view.findViewById(2131297150);
            if (tvResultTip != null)
              return new ActivityFaceIdentifyResultBinding((ConstraintLayout)view, button, imageView, titleLayoutBinding, tvResult, tvResultTip); 
            str = "tvFaceIdentifyResultTip";
          } else {
            str = "tvFaceIdentifyResult";
          } 
        } else {
          str = "titleInclude";
        } 
      } else {
        str = "ivFaceIdentifyResultIcon";
      } 
    } else {
      str = "btnConfirm";
    } 
    // Example: if the result tip view is missing, all earlier lookups succeed and the message ends
    // with tvFaceIdentifyResultTip.
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }

  public static ActivityFaceIdentifyResultBinding inflate(LayoutInflater inflater) {
    // Inflates detached with no parent; the caller attaches getRoot.
    return bind(inflater.inflate(R.layout.activity_face_identify_result, null, false));
  }
}
