/*
 * Returns the SettingViewModel class name string; get delegates to the static method.
 */
package com.tencent.vesports.business.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingViewModelName
  implements Factory<String>
{
  public static String getViewModelName()
  {
    String name = Preconditions.checkNotNullFromProvides("com.tencent.vesports.business.setting.SettingViewModel");
    return name;
  }
  
  @Override
  public final String get()
  {
    return getViewModelName();
  }
}
