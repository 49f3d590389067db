package com.tencent.vesports.business.live;

import dagger.a.e_2;

public final class LivePlayingViewModelNameProvider implements dagger.a.b_2<String> {
        @Override
        public final String get() {
                return getViewModelClassName();
        }

        public static String getViewModelClassName() {
                // The name is a string literal, so moving or renaming the view model class leaves
                // it stale.
                return e_2.b("com.tencent.vesports.business.live.LivePlayingViewModel");
        }
}
