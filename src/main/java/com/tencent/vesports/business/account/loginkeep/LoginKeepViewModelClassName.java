/*
 * Dagger factory that provides the fully qualified LoginKeepViewModel class name as a String; get
 * and the static getClassName return the same constant.
 */
package com.tencent.vesports.business.account.loginkeep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginKeepViewModelClassName implements Factory<String> {
    public static String getClassName() {
        // Returns the LoginKeepViewModel class name passed through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides("com.tencent.vesports.business.account.loginkeep.LoginKeepViewModel");
    }

    @Override
    public final String get() {
        return getClassName();
    }
}
