// Stand-in for the Turing camera-security SDK's context holder (obfuscated names bx.a.b, as the
// WeBank code uses them).
package com.tencent.turingcam;

import android.content.Context;

public final class bx {
    private bx() {
    }

    public static final class a {
        public static Context b;

        private a() {
        }
    }
}
