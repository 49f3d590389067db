package com.tencent.vesports.business.setting.agreement;

import dagger.a.b_2;
import dagger.a.e_2;

public final class AgreementListViewModelNameProvider implements b_2<String> {
    @Override
    public final String get() {
        return getClassName();
    }

    public static String getClassName() {
        return e_2.b("com.tencent.vesports.business.setting.agreement.AgreementListViewModel");
    }
}
