/*
 * A Dagger factory that returns a fixed, fully qualified view-model class name as a String. Both
 * get and the static method return the same constant.
 */
package com.tencent.vesports.business.live;

import dagger.internal.Preconditions;

public final class LivePlayingViewModelNameProvider implements dagger.internal.Factory<String> {
        @Override
        public final String get() {
                return getViewModelClassName();
        }

        public static String getViewModelClassName() {
                return Preconditions.checkNotNullFromProvides("com.tencent.vesports.business.live.LivePlayingViewModel");
        }
}
