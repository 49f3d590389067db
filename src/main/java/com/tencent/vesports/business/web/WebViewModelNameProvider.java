/*
 * Supplies the fully qualified BaseWebViewModel class name as a string, through both the static
 * accessor and the factory's get method.
 */
package com.tencent.vesports.business.web;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewModelNameProvider implements Factory<String> {
    public static String getViewModelClassName() {
        return Preconditions.checkNotNullFromProvides("com.tencent.vesports.business.web.BaseWebViewModel");
    }

    @Override
    public final String get() {
        return getViewModelClassName();
    }
}
