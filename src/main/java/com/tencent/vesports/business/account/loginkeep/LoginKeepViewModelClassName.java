package com.tencent.vesports.business.account.loginkeep;

import dagger.a.b_2;
import dagger.a.e_2;

public final class LoginKeepViewModelClassName implements b_2<String> {
    public static String getClassName() {
        // Returns the LoginKeepViewModel class name passed through e_2.b.
        return e_2.b("com.tencent.vesports.business.account.loginkeep.LoginKeepViewModel");
    }

    @Override
    public final String get() {
        return getClassName();
    }
}
