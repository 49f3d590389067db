/*
 * Provides the LiveSubscribedViewModel class name string; get just calls the static method, whose
 * checked literal is never null.
 */
package com.tencent.vesports.business.main.homepage.livecenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveSubscribedViewModelName
  implements Factory<String>
{
  public static String getViewModelName()
  {
    String name = Preconditions.checkNotNullFromProvides("com.tencent.vesports.business.main.homepage.livecenter.LiveSubscribedViewModel");
    return name;
  }
  
  @Override
  public final String get()
  {
    return getViewModelName();
  }
}
