/*
 * Dagger factory that provides the fully qualified LoginViewModel class name as a String; get and
 * the static getClassName return the same constant.
 */
package com.tencent.vesports.business.account.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginViewModelClassName implements Factory<String> {
    public static String getClassName() {
        // Returns the LoginViewModel class name passed through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides("com.tencent.vesports.business.account.login.LoginViewModel");
    }

    @Override
    public final String get() {
        return getClassName();
    }
}
