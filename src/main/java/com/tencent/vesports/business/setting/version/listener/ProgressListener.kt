/*
 * Callback contract for reporting progress with a type code, and completion.
 */
package com.tencent.vesports.business.setting.version.listener

interface ProgressListener {

    fun onProgress(progress: Float, type: Int)

    fun onFinish()


}
