// Stand-in for Youtu's YTImageInfo: a picture taken during the liveness check (no content is read
// here).
package com.tencent.youtu.ytagreflectlivecheck.jni.model;

public class YTImageInfo {
}
