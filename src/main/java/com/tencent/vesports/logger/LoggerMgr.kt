/*
 * Sets up LogSdk for the app and uploads its logs. initLogSDK passes the package name, version
 * name and guid to LogSdk, then turns on debug mode and starts the remote command and user action
 * plugins. Crash and feedback uploads share uploadLog, which builds a realtime request on an IO
 * coroutine and logs the result code. uploadDevLog instead builds and sends its request on the
 * calling thread.
 */
package com.tencent.vesports.logger

import android.content.Context
import android.widget.Toast
import com.tencent.mtt.log.api.LogSdk
import com.tencent.mtt.log.api.LogUploadRequest
import com.tencent.mtt.log.api.UploadCallback
import com.tencent.mtt.log.hook.view.UserActionPlugin
import com.tencent.mtt.log.pangolin.CmdFetchPlugin
import com.tencent.vesports.logger.util.AppInfo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object LoggerMgr {
  /**
   * 初始化上报组件
   *
   * @param context
   * @param guid
   * @param debug
   *
   */
  fun initLogSDK(context: Context, guid: String, debug: Boolean) {
    LogSdk.initSdk(
      context, AppInfo.getPackageName(context),
      AppInfo.getVersionName(context), guid
    )
    LogSdk.checkFirstLaunch()
    LogSdk.setDebugEnabled(debug)
    CmdFetchPlugin.start(context) //初始化远程命令拉取
    UserActionPlugin.INSTANCE.start(context) //初始化用户操作日志插件
  }

  /**
   * 在需要的地方设置guid
   *
   * @param guid
   *
   */
  fun setGuid(guid: String) {
    LogSdk.setBusinessName(guid)
  }

  /**
   * 上传日志
   *
   * @param scene 上传场景
   *
   */
  private fun uploadLog(scene: String) {
    GlobalScope.launch(Dispatchers.IO) {
      val request = LogUploadRequest()
      request.setReportName(scene) //自定义上报名
      request.setRealtimeUpload() //实时上传
      LogSdk.uploadLogs(request, object : UploadCallback() {
        override fun onResult(resultCode: Int, resultMessage: String) {
          // This runs inside the anonymous callback, so the log tag comes from that callback
          // object's class, not from LoggerMgr.
          logI("upload Log resultCode= [$resultCode],resultMessage=[$resultMessage]")
        }
      })
    }
  }

  /**
   * 上传crash日志
   */
  fun uploadCrashLog() {
    uploadLog("crash")
  }

  /**
   * 上传反馈日志
   */
  fun uploadFeedbackLog() {
    uploadLog("feedback")
  }

  /**
   * 上传研发日志
   */
  fun uploadDevLog(context: Context) {
    val logRequest = LogUploadRequest()
    logRequest.setForceUpload()
    logRequest.setRealtimeUpload()
    logRequest.setReportName("dev_debug_upload")
    // Both directories are in the app's data directory (the parent of filesDir) and are attached
    // next to the logs. The request is also marked as a forced upload.
    val files = listOf(
      File(context.filesDir.parent, "databases"),
      File(context.filesDir.parent, "shared_prefs")
    )
    logRequest.setAttachments(files)
    LogSdk.uploadLogs(logRequest, object : UploadCallback() {
      override fun onResult(resultCode: Int, message: String?) {
        Toast.makeText(context, "Upload $message", Toast.LENGTH_SHORT).show()
      }
    })
  }
}
