// Stand-in for Youtu's YTImageInfo: a picture taken during the liveness check; image holds it as
// Base64 text.
package com.tencent.youtu.ytagreflectlivecheck.jni.model;

public class YTImageInfo {
    public String image;
}
