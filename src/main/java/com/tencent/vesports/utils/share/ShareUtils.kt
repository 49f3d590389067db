/*
 * Single entry point for sharing. share routes link shares by channel, and shareImage routes
 * bitmaps. QQ channels go straight to ShareQQUtils with a new listener from createShareListener.
 * WX link shares first load a thumbnail through Glide, so the actual send happens later in a load
 * callback. Bitmap shares to QQ first save the bitmap to a file, because those QQ calls take a
 * path.
 */
package com.tencent.vesports.utils.share

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.vesports.logger.logI

object ShareUtils {
  private val TAG = "ShareUtils"

  fun share(type: ShareChannel, activity: Activity,
            title: String, summary: String,
            targetUrl: String, imageUrl: String) {
    // The two WX branches differ only in the isTimeline flag passed on.
    when (type) {
      ShareChannel.QQ_SESSION -> {
        ShareQQUtils.shareToQQ(activity, title, summary, targetUrl, imageUrl,
          ShareQQUtils.createShareListener(activity))
      }
      ShareChannel.QQ_QZONE -> {
        ShareQQUtils.shareToQzone(activity, title, summary, targetUrl, imageUrl,
          ShareQQUtils.createShareListener(activity))
      }
      ShareChannel.WX_SESSION -> {
        shareWithThumbnail(activity, false, title, summary, targetUrl, imageUrl)
      }
      ShareChannel.WX_Timeline -> {
        shareWithThumbnail(activity, true, title, summary, targetUrl, imageUrl)
      }
    }
  }

  /**
   * 分享图片
   */
  fun shareImage(
    type: ShareChannel,
    activity: Activity,
    bmp: Bitmap
  ) {
    // byteCount is the pixel allocation, e.g. 1080x1920 in ARGB_8888 gives 1080*1920*4 = 8,294,400
    // bytes.
    logI(TAG, "byteCount ${bmp.byteCount}")
    when (type) {
      ShareChannel.WX_SESSION -> {
        ShareWxUtils.shareImage(activity, false, bmp)
      }
      ShareChannel.WX_Timeline -> {
        ShareWxUtils.shareImage(activity, true, bmp)
      }
      ShareChannel.QQ_SESSION -> {
        // The bitmap is written to storage synchronously on the calling thread before the QQ call.
        val imagePath = ShareQQUtils.saveBitmap(bmp)
        ShareQQUtils.shareImageToQQ(activity, imagePath, ShareQQUtils.createShareListener(activity))

      }
      ShareChannel.QQ_QZONE -> {
        val imagePath = ShareQQUtils.saveBitmap(bmp)
        ShareQQUtils.shareImageToQzone(activity, imagePath, ShareQQUtils.createShareListener(activity))
      }
    }
  }

  private fun shareWithThumbnail(
    activity: Activity, isTimeline: Boolean,
    title: String, summary: String,
    targetUrl: String, imageUrl: String
  ) {
    // 先加载 50x50 的缩略图再分享网页，加载失败则不带缩略图
    Glide.with(activity)
      .asBitmap()
      .load(imageUrl)
      .into(object : SimpleTarget<Bitmap>(50, 50) {

        // A failed thumbnail load still shares the link, just with a null thumbnail.
        override fun onLoadFailed(errorDrawable: Drawable?) {
          ShareWxUtils.shareWebpage(
            activity, isTimeline,
            title, summary, targetUrl, null
          )
        }

        // resource has already been reduced by Glide toward 50x50; shareWebpage then caps its JPEG
        // form at 30 KB.
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
          ShareWxUtils.shareWebpage(
            activity, isTimeline,
            title, summary, targetUrl, resource
          )
        }
      })

  }



}
