package com.tencent.mtt.log.api;

/**
 * 日志上传回调
 *
 */

public abstract class UploadCallback {

    // 上传成功
    public static final int UPLOAD_SUCCESS = 2;

    // 上传失败
    public static final int UPLOAD_FAIL = 1;

    /**
     * 上传结果
     *
     * @param uploadResult  上传结果，见上面的常量
     * @param desc          额外描述
     */
    public abstract void onResult(int uploadResult, String desc);
}
