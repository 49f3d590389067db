// Stand-in for the Turing camera-security SDK's state holder (obfuscated name bk, as the WeBank code
// uses it): v says whether the SDK was set up.
package com.tencent.turingcam;

public final class bk {
    private static final bk INSTANCE = new bk();

    public boolean v;

    private bk() {
    }

    public static bk a() {
        return INSTANCE;
    }
}
