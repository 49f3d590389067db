/*
 * Dagger factory that provides the fully qualified AccountViewModel class name as a String; get
 * and the static getClassName return the same constant.
 */
package com.tencent.vesports.business.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountViewModelClassName implements Factory<String> {
    /**
     * Returns the AccountViewModel class name passed through Preconditions.checkNotNullFromProvides.
     */
    public static String getClassName() {
        return Preconditions.checkNotNullFromProvides("com.tencent.vesports.business.account.AccountViewModel");
    }

    @Override
    public final String get() {
        return getClassName();
    }
}
