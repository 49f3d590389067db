/*
 * Builds parameter Bundles for the com.tencent.tauth QQ SDK and passes them to doShare. doShare
 * makes a Tencent instance per call and shows a toast if QQ is absent; otherwise it calls
 * shareToQQ with the caller's listener. Link shares use req_type 1 with URLs, and image shares use
 * req_type 5 with a local file path. saveBitmap produces that path by writing the bitmap to
 * external storage. The Qzone variants differ from the QQ ones only by an extra cflag of 1.
 */
package com.tencent.vesports.utils.share

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.widget.Toast
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.tencent.vesports.logger.logE
import com.tencent.vesports.utils.ToastUtils2
import java.io.File
import java.io.FileOutputStream

object ShareQQUtils {
  private val TAG = "ShareQQUtils"

  fun shareToQQ(
    activity: Activity, title: String, summary: String,
    targetUrl: String, imageUrl: String,
    shareListener: IUiListener
  ) {
    // title, summary, targetUrl and imageUrl are put in unchanged; nothing here checks them for
    // empty values.
    val params = Bundle().apply {
      putInt("req_type", 1)
      putString("title", title)
      putString("summary", summary)
      putString("targetUrl", targetUrl)
      putString("imageUrl", imageUrl)
    }
    doShare(activity, params, shareListener)
  }

  fun shareToQzone(activity: Activity, title: String, summary: String,
                   targetUrl: String, imageUrl: String,
                   shareListener: IUiListener) {
    val params = Bundle().apply {
      putInt("req_type", 1)
      putString("title", title)
      putString("summary", summary)
      putString("targetUrl", targetUrl)
      putString("imageUrl", imageUrl)
      // The only entry that separates this request from shareToQQ.
      putInt("cflag", 1)
    }
    doShare(activity, params, shareListener)
  }

  fun shareImageToQQ(activity: Activity, imagePath: String, shareListener: IUiListener) {
    val params = Bundle().apply {
      // imagePath is used as given; an empty string from a failed saveBitmap is passed on
      // unchanged.
      putString("imageLocalUrl", imagePath)
      putString("appName", "电竞社区")
      putInt("req_type", 5)
    }
    doShare(activity, params, shareListener)
  }

  fun shareImageToQzone(activity: Activity, imagePath: String, shareListener: IUiListener) {
    val params = Bundle().apply {
      putString("imageLocalUrl", imagePath)
      putString("appName", "电竞社区")
      putInt("req_type", 5)
      putInt("cflag", 1)
    }
    doShare(activity, params, shareListener)
  }

  private fun doShare(activity: Activity, params: Bundle, shareListener: IUiListener) {
    // A new instance is made on every share; when QQ is missing, nothing is sent and shareListener
    // is never called.
    val mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.applicationContext)
    if (!Tencent.isQQInstalled(activity)) {
      Toast.makeText(activity, "未安装QQ,请先安装QQ", Toast.LENGTH_SHORT).show()
      return
    } else {
      mTencent.shareToQQ(activity, params, shareListener)
    }
  }

  /**
   * Only onCancel and onError show a toast; the other two callbacks only
   * log.
   */
  fun createShareListener(context: Context): IUiListener {
    // Each call returns a new listener holding the given context for its toasts; all four
    // callbacks log through logE with TAG.
    return object : IUiListener {
      override fun onComplete(response: Any?) {
        logE(TAG, "share onComplete")
      }

      override fun onCancel() {
        logE(TAG, "share onCancel")
        ToastUtils2.showToast(context, "分享取消", Toast.LENGTH_SHORT)
      }

      override fun onWarning() {
        logE(TAG, "share onWarning")
      }

      override fun onError(error: UiError?) {
        logE(TAG, "share onError")
        ToastUtils2.showToast(context, "分享失败", Toast.LENGTH_SHORT)

      }

    }
  }

  fun saveBitmap(bitmap: Bitmap): String {
    return saveTempJpeg(bitmap)
  }

  private fun saveTempJpeg(bitmap: Bitmap): String {

    try {
      // The file name is fixed in the external storage root, so each save overwrites the previous
      // image.
      val saveFile =
          File("${Environment.getExternalStorageDirectory().absolutePath}/shareTmp.png")
      // deleteOnExit only defers removal to VM exit, so the file stays on disk after the share
      // call returns.
      saveFile.deleteOnExit()
      val outStream = FileOutputStream(saveFile.absolutePath)

      // Writes JPEG data at quality 100 into the file.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
      outStream.flush()
      outStream.close()
      return saveFile.path
    } catch (e: Exception) {
      e.printStackTrace()
    }

    return ""
  }
}
