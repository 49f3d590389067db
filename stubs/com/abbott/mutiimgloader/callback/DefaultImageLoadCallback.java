// Stand-in for MutiImgLoader's DefaultImageLoadCallback: puts the combined picture on the view.
package com.abbott.mutiimgloader.callback;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class DefaultImageLoadCallback {
  public void onLoadSuccess(ImageView view, Bitmap bitmap) {
    view.setImageBitmap(bitmap);
  }
}
