package com.tencent.vesports.business.account.bindPhone;

import dagger.a.b_2;
import dagger.a.e_2;

public final class BindPhoneViewModelClassName implements b_2<String> {
    public static String getClassName() {
        // Returns the BindPhoneViewModel class name passed through e_2.b.
        return e_2.b("com.tencent.vesports.business.account.bindPhone.BindPhoneViewModel");
    }

    @Override
    public final String get() {
        return getClassName();
    }
}
