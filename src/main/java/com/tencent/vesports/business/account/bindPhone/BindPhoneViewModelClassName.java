/*
 * Dagger factory that provides the fully qualified BindPhoneViewModel class name as a String; get
 * and the static getClassName return the same constant.
 */
package com.tencent.vesports.business.account.bindPhone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindPhoneViewModelClassName implements Factory<String> {
    public static String getClassName() {
        // Returns the BindPhoneViewModel class name passed through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides("com.tencent.vesports.business.account.bindPhone.BindPhoneViewModel");
    }

    @Override
    public final String get() {
        return getClassName();
    }
}
