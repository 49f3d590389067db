/*
 * Returns the LiveCenterViewModel class name as a string; the static method and the Factory get
 * method give the same literal.
 */
package com.tencent.vesports.business.main.homepage.livecenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveCenterViewModelName
  implements Factory<String>
{
  public static String getViewModelName()
  {
    String name = Preconditions.checkNotNullFromProvides("com.tencent.vesports.business.main.homepage.livecenter.LiveCenterViewModel");
    return name;
  }
  
  @Override
  public final String get()
  {
    return getViewModelName();
  }
}
