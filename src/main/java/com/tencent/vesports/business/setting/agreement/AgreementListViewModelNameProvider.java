/*
 * Supplies the fully qualified name of the agreement list view model class as a non-null String
 * through a Dagger factory.
 */
package com.tencent.vesports.business.setting.agreement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AgreementListViewModelNameProvider implements Factory<String> {
    @Override
    public final String get() {
        return getClassName();
    }

    public static String getClassName() {
        return Preconditions.checkNotNullFromProvides("com.tencent.vesports.business.setting.agreement.AgreementListViewModel");
    }
}
