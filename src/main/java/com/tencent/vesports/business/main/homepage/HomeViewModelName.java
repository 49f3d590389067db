/*
 * Supplies the fully qualified AppHomeViewModel class name, statically and through the Factory get
 * method.
 */
package com.tencent.vesports.business.main.homepage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeViewModelName
  implements Factory<String>
{
  public static String getViewModelName()
  {
    String name = Preconditions.checkNotNullFromProvides("com.tencent.vesports.business.main.homepage.AppHomeViewModel");
    return name;
  }
  
  @Override
  public final String get()
  {
    return getViewModelName();
  }
}
