package com.tencent.vesports.business.account;

import dagger.a.b_2;
import dagger.a.e_2;

public final class AccountViewModelClassName implements b_2<String> {
    /**
     * Returns the AccountViewModel class name passed through e_2.b.
     */
    public static String getClassName() {
        return e_2.b("com.tencent.vesports.business.account.AccountViewModel");
    }

    @Override
    public final String get() {
        return getClassName();
    }
}
