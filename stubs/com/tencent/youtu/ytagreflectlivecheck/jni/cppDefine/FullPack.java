// Stand-in for Youtu's FullPack: the data a finished reflection check hands back for upload; AGin
// holds its raw bytes.
package com.tencent.youtu.ytagreflectlivecheck.jni.cppDefine;

public class FullPack {
    public byte[] AGin;
}
