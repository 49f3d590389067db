/*
 * Supplies the MatchViewModel class name string, statically or via the Factory get method.
 */
package com.tencent.vesports.business.match;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchViewModelName
  implements Factory<String>
{
  public static String getViewModelName()
  {
    String name = Preconditions.checkNotNullFromProvides("com.tencent.vesports.business.match.MatchViewModel");
    return name;
  }
  
  @Override
  public final String get()
  {
    return getViewModelName();
  }
}
