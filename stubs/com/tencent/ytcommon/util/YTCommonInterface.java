// Stand-in for Youtu's YTCommonInterface: licence check of the face SDK. The native library that
// checks licences is not here, so every licence is refused with NOT_SUPPORTED.
package com.tencent.ytcommon.util;

import android.content.Context;

public final class YTCommonInterface {
    /** What initAuth answers: the check cannot run here. */
    public static final int NOT_SUPPORTED = -1;

    private YTCommonInterface() {
    }

    /** Returns 0 for a usable licence; here always NOT_SUPPORTED. */
    public static int initAuth(Context context, String licence, int mode) {
        return NOT_SUPPORTED;
    }
}
