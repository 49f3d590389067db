/*
 * Encodes bitmaps to files or bytes, decodes content Uris at reduced size, and renders views into
 * ARGB_4444 bitmaps. The second captureView first measures and lays out the view at a given size.
 */
package com.tencent.vesports.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import com.tencent.vesports.logger.logV
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtil {

  /**
   * save the bitmap to storage with PNG format.
   */
  @JvmStatic
  fun saveAsPng(bitmap: Bitmap?, outputFile: File) {

    // A null or recycled bitmap writes nothing and leaves any existing file untouched.
    if (bitmap == null || bitmap.isRecycled) {
      return
    }
    try {
      val fos = FileOutputStream(outputFile)

      val baos = ByteArrayOutputStream()
      // The whole PNG is built in memory before it is written to the file.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
      fos.write(baos.toByteArray())
      fos.flush()
      fos.close()
      baos.close()
    } catch (e: Exception) {
    }

  }


  /**
   * 针对uri，根据view的宽高比[reqWidth]，[reqHeight]，对图片进行压缩
   *
   * @param context
   * @param uri
   * @param reqWidth
   * @param reqHeight
   * @return
   *
   */
  @JvmStatic
  @Throws(FileNotFoundException::class, IOException::class)
  fun decodeSampledBitmap(context: Context, uri: Uri, reqWidth: Int, reqHeight: Int): Bitmap? {
    var `is` = context.contentResolver.openInputStream(uri)
    val options = BitmapFactory.Options()
    // This first pass reads only outWidth and outHeight, so the stream is opened again for the
    // real decode.
    options.inJustDecodeBounds = true
    options.inDither = true
    options.inPreferredConfig = Bitmap.Config.RGB_565//设置图片颜色显示优化方式
    BitmapFactory.decodeStream(`is`, null, options)
    `is`?.close()
    //取得图片大小
    val width = options.outWidth
    val height = options.outHeight
    val mReqWidth = reqWidth
    val mReqHeight = reqHeight
    var sampleSize = 1
    // A size of -1 means the bounds decode failed, so null is returned.
    if (width == -1 || height == -1) return null
    // Landscape images divide width by reqHeight, and portrait images divide height by reqWidth,
    // with the result truncated. For example, 4000x3000 with reqHeight 1000 gives 4. Square images
    // keep a sample size of 1.
    if (width > height && width > mReqHeight) { //横向大图
      val ws: Float = width.toFloat() / mReqHeight.toFloat()
      sampleSize = ws.toInt()
    } else if (width < height && height > mReqWidth) { //纵向大图
      val hs: Float = height.toFloat() / mReqWidth.toFloat()
      sampleSize = hs.toInt()
    }
    // The ratio falls below 1 only for a negative request; any such value is reset to 1.
    if (sampleSize <= 0) sampleSize = 1 //防止sampleSize为0
    val cumpOptions = BitmapFactory.Options()
    cumpOptions.inSampleSize = sampleSize
    cumpOptions.inDither = true
    cumpOptions.inPreferredConfig = Bitmap.Config.RGB_565
    `is` = context.contentResolver.openInputStream(uri)
    val b = BitmapFactory.decodeStream(`is`, null, cumpOptions)
    `is`?.close()
    return b
  }

  /**
   * Bitmap大小小于maxSizeKb限制
   */
  @JvmStatic
  fun compressToSize(bitmap: Bitmap, maxSizeKb: Int): ByteArray {
    var byteOut = ByteArrayOutputStream()
    var quality = 100

    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteOut)
    // Qualities tried are 100, then 100 again, then 90 down to 10. After 10 the loop stops, so the
    // result can still exceed maxSizeKb.
    while (byteOut.toByteArray().size > maxSizeKb * 1024) {
      byteOut.reset()
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteOut)
      quality -= 10
      if (quality <= 0) break
    }
    return byteOut.toByteArray()
  }

  @JvmStatic
  fun captureView(v: View): Bitmap {
    var bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_4444)
    var canvas = Canvas(bitmap)
    v.draw(canvas)
    return bitmap
  }

  @JvmStatic
  fun captureView(v: View, screenWidth: Int, screenHeight: Int): Bitmap {
    // If either converted size is 0, the first two entries of DeviceUtils.getScreenSize are used
    // as width and height.
    var w = DeviceUtils.dip2px(v.context, screenWidth.toFloat())
    var h = DeviceUtils.dip2px(v.context, screenHeight.toFloat())
    if (h == 0 || w == 0) {
      val deviceSize = DeviceUtils.getScreenSize(v.context)
      w = deviceSize[0]
      h = deviceSize[1]
    }
    logV("getScreenshot: $w, $h")
    // Exact measure specs and a layout at the origin give the view this size even if it was never
    // laid out.
    v.measure(
      View.MeasureSpec.makeMeasureSpec(
        w,
        View.MeasureSpec.EXACTLY
      ), View.MeasureSpec.makeMeasureSpec( //测量view具体的宽高
        h,
        View.MeasureSpec.EXACTLY
      )
    )
    v.layout(0, 0, v.measuredWidth, v.measuredHeight)

    var bitmap =
      Bitmap.createBitmap(v.measuredWidth, v.measuredHeight, Bitmap.Config.ARGB_4444)

    var canvas = Canvas(bitmap)
    v.draw(canvas)
    return bitmap
  }


}
