/*
 * Supplies the AboutUsViewModel class name string; get delegates to the static method.
 */
package com.tencent.vesports.business.setting.about;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutUsViewModelName
  implements Factory<String>
{
  public static String getViewModelName()
  {
    String name = Preconditions.checkNotNullFromProvides("com.tencent.vesports.business.setting.about.AboutUsViewModel");
    return name;
  }
  
  @Override
  public final String get()
  {
    return getViewModelName();
  }
}
