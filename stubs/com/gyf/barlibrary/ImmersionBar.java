// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary): lays the activity's content out behind a
// coloured (by default transparent) status bar, using the window's platform flags.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
  private final Activity activity;
  private int statusBarColor = Color.TRANSPARENT;
  private boolean transparentNavigationBar;

  private ImmersionBar(Activity activity) {
    this.activity = activity;
  }

  public static ImmersionBar with(Activity activity) {
    return new ImmersionBar(activity);
  }

  public ImmersionBar transparentStatusBar() {
    statusBarColor = Color.TRANSPARENT;
    return this;
  }

  public ImmersionBar transparentNavigationBar() {
    transparentNavigationBar = true;
    return this;
  }

  /**
   * Uses the API 21 window calls with no version check, unlike ImmersionBar 2.x, which falls back
   * to translucent bar flags on older versions.
   */
  public void init() {
    Window window = activity.getWindow();
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    int flags = window.getDecorView().getSystemUiVisibility()
        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    if (transparentNavigationBar) {
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
      window.setNavigationBarColor(Color.TRANSPARENT);
      flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
    }
    window.getDecorView().setSystemUiVisibility(flags);
    window.setStatusBarColor(statusBarColor);
  }
}
