/*
 * Sends link and image messages through the com.tencent.mm.opensdk API. Each public call creates
 * an API object, shows a toast and returns if the app is absent, and otherwise registers the app
 * id. It then builds a WXMediaMessage and sends a SendMessageToWX.Req whose scene is timeline or
 * session depending on isTimeline. Thumbnails pass through compressThumb, which lowers JPEG
 * quality until the data fits a size limit.
 */
package com.tencent.vesports.utils.share

import android.app.Activity
import android.graphics.Bitmap
import android.widget.Toast
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.vesports.logger.logI
import java.io.ByteArrayOutputStream

object ShareWxUtils {
  private val TAG = "ShareWxUtils"

  /**
   * 分享链接
   */
  fun shareWebpage(
    activity: Activity, isTimeline: Boolean,
    title: String, summary: String,
    targetUrl: String, webImageBmp: Bitmap?
  ) {

    val appId = "YOUR_WX_APP_ID" // 填应用AppId
    // registerApp runs only after the install check passes, so nothing is registered or sent when
    // the app is absent.
    val api = WXAPIFactory.createWXAPI(activity, appId)
    // 将该app注册到微信
    if (!api.isWXAppInstalled) {
      Toast.makeText(activity, "未安装微信,请先安装微信", Toast.LENGTH_SHORT).show()
      return
    } else {
      api.registerApp(appId)
    }

    val webpage = WXWebpageObject().apply { webpageUrl = targetUrl }
    val msg = WXMediaMessage(webpage).apply {
      this.title = title //标题
      description = summary //描述
      // The thumbnail is optional; when present it is capped at 30 KB.
      thumbData = webImageBmp?.let { compressThumb(it, 30) }
    }

    val req = SendMessageToWX.Req().apply {
      transaction = buildTransaction("webpage")
      message = msg
      scene = if (isTimeline) SendMessageToWX.Req.WXSceneTimeline
              else SendMessageToWX.Req.WXSceneSession // SendMessageToWX.Req.WXSceneTimeline : 分享到朋友圈
    }
    api.sendReq(req)
  }

  /***
   * 分享图片
   */
  fun shareImage(
    activity: Activity, isTimeline: Boolean,
    bmp: Bitmap
  ) {
    val appId = "YOUR_WX_APP_ID" // 填应用AppId
    val api = WXAPIFactory.createWXAPI(activity, appId);
    //        判断是否安装了微信客户端
    if (!api.isWXAppInstalled) {
      Toast.makeText(activity, "未安装微信,请先安装微信", Toast.LENGTH_SHORT).show()
      return
    } else {
      api.registerApp(appId)
    }
    // The full bitmap goes into the image object, while its thumbnail is derived from the same
    // bitmap and capped at 32 KB.
    val imgObj = WXImageObject(bmp); //设置要分享的图片
    val msg = WXMediaMessage();
    msg.mediaObject = imgObj;
    msg.thumbData = compressThumb(bmp, 32);

    val req = SendMessageToWX.Req()
    req.transaction = buildTransaction("img");
    req.message = msg
    req.scene = if (isTimeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession;
    api.sendReq(req);
  }

  /**
   * Compresses once at quality 100, then repeatedly scales quality by the ratio of limit to
   * current size. It stops at the first result within the limit or at quality 1, so the returned
   * data can still exceed maxKb when quality 1 is too large.
   */
  private fun compressThumb(bitmap: Bitmap, maxKb: Int): ByteArray {
    val baos = ByteArrayOutputStream()
    var quality = 100
    var len = 0
    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
    len = baos.toByteArray().size

    // Shifting left by 10 multiplies by 1024, e.g. 30 becomes 30720 bytes.
    val maxByte = maxKb.shl(10)

    while (len > maxByte && quality > 1) {
      baos.reset()
      // With a limit of 30720: 61440 bytes at quality 100 gives 100*30720/61440 = 50. If that
      // yields 35000 bytes, 50*30720/35000 = 43 by integer division.
      quality = quality * maxByte / len
      // Integer division can reach 0, e.g. 2*30720/70000; clamping to 1 keeps quality usable, and
      // the loop then ends on the quality > 1 test.
      if (quality == 0) {
        quality = 1
      }
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
      len = baos.toByteArray().size
    }
    logI(this, "bitmap size : $len, $quality");
    return baos.toByteArray()
  }

  /**
   * The type followed by epoch milliseconds, so two requests of one type in the same millisecond
   * share a transaction string.
   */
  private fun buildTransaction(type: String) = "$type${System.currentTimeMillis()}"
}
