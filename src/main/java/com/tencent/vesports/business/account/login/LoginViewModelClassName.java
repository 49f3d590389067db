package com.tencent.vesports.business.account.login;

import dagger.a.b_2;
import dagger.a.e_2;

public final class LoginViewModelClassName implements b_2<String> {
    public static String getClassName() {
        // Returns the LoginViewModel class name passed through e_2.b.
        return e_2.b("com.tencent.vesports.business.account.login.LoginViewModel");
    }

    @Override
    public final String get() {
        return getClassName();
    }
}
