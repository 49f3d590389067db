/*
 * MVVM base activity that builds its ActivityComponentManager lazily and hands out its component
 * on request. The constructor wires a context-available listener to getHelper, which fetches
 * generatedComponent once, as tracked by the injected flag. The first fetch creates the manager
 * under componentLock. ViewModel factories are wrapped by Hilt's DefaultViewModelFactories around
 * the superclass default.
 */
package com.tencent.vesports.business.setting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.tencent.vesports.base.mvp.VesBaseMVVMActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SettingActivity
  extends VesBaseMVVMActivity
  implements GeneratedComponentManager<Object>
{
  /**
   * Lock for creating componentManager once; the volatile read outside it avoids locking after
   * creation.
   */
  private final Object componentLock;
  private volatile ActivityComponentManager componentManager;
  private boolean injected;
  
  Hilt_SettingActivity()
  {
    this.componentLock = new Object();
    this.injected = false;
    addOnContextAvailableListener(new OnContextAvailableListener()
    {
      @Override
      public final void onContextAvailable(Context context)
      {
        Hilt_SettingActivity.this.getHelper();
      }
    });
  }
  
  @Override
  public final Object generatedComponent()
  {
    Object component = getComponentManager().generatedComponent();
    return component;
  }
  
  private ActivityComponentManager getComponentManager()
  {
    if (this.componentManager == null)
    {
      synchronized (this.componentLock)
      {
        if (this.componentManager == null)
        {
          this.componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return this.componentManager;
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    return factory;
  }
  
  protected final void getHelper()
  {
    if (!this.injected)
    {
      // The flag flips before the component is requested, so any further getHelper call is a
      // no-op.
      this.injected = true;
      generatedComponent();
    }
  }
}
