/*
 * Popup over a dark backdrop that confirms quitting: the quit button logs out through the shared
 * account view model and then closes the popup, while the cancel button only closes it.
 */
package com.tencent.vesports.business.setting;

import android.view.View;
import android.widget.TextView;

import com.tencent.vesports.R;
import com.tencent.vesports.appvm.AccountViewModelProvider;
import com.tencent.vesports.base.view.BasePopupView;

public final class QuitPopupWindow
  extends BasePopupView
{
  private TextView cancelButton;
  private TextView quitButton;
  
  public QuitPopupWindow(View paramView)
  {
    super(paramView, true, null);
    setLayoutWithDarkBg(R.layout.popwindow_quit);
    this.quitButton = ((TextView)this.root.findViewById(R.id.tv_quit));
    this.cancelButton = ((TextView)this.root.findViewById(2131297120));
    this.quitButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        AccountViewModelProvider localAccountViewModelProvider = AccountViewModelProvider.INSTANCE;
        // Logout is requested before dismiss, so the popup stays on screen until the logout call
        // returns.
        localAccountViewModelProvider.getAccountViewModel().logout(true, null);
        QuitPopupWindow.this.dismiss();
      }
    });
    this.cancelButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        QuitPopupWindow.this.dismiss();
      }
    });
  }
}
