/*
 * Supplies the AppHomeMatchSignViewModel class name string; get delegates to the static method,
 * and a literal always passes the not-null check.
 */
package com.tencent.vesports.business.main.homepage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchSignViewModelName
  implements Factory<String>
{
  public static String getViewModelName()
  {
    String name = Preconditions.checkNotNullFromProvides("com.tencent.vesports.business.main.homepage.AppHomeMatchSignViewModel");
    return name;
  }
  
  @Override
  public final String get()
  {
    return getViewModelName();
  }
}
