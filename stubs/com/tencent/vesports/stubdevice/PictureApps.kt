// Stand-in for the device's camera, gallery and crop apps, which the app asks for a picture by intent
// (ACTION_IMAGE_CAPTURE, ACTION_PICK, com.android.camera.action.CROP); the host here has none. Each answers a
// request with the result the app gets back. The camera sees, and the gallery holds, the picture file named by
// -Dvesports.camera.picture; the crop app cuts the picture it is handed to the asked aspect and writes a JPEG.
package com.tencent.vesports.stubdevice

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import java.io.File

object PictureApps {
    const val PICTURE_PROPERTY = "vesports.camera.picture"

    /** The result intent for the request, or null (the user backed out) when there is no picture to give. */
    fun answer(context: Context, request: Intent): Intent? {
        val picture = System.getProperty(PICTURE_PROPERTY)?.let(::File)?.takeIf { it.isFile }
        return when (request.action) {
            MediaStore.ACTION_IMAGE_CAPTURE -> picture?.let {
                // EXTRA_OUTPUT is required here; a camera app asked without it returns a small
                // bitmap in the result's data extra instead.
                context.contentResolver.openOutputStream(request.outputUri(MediaStore.EXTRA_OUTPUT))!!
                    .use { out -> it.inputStream().use { input -> input.copyTo(out) } }
                Intent()
            }
            // The result holds a file URI here, where a gallery app gives a content URI.
            Intent.ACTION_PICK -> picture?.let { Intent().setData(Uri.fromFile(it)) }
            "com.android.camera.action.CROP" -> crop(context, request)
            else -> null
        }
    }

    private fun crop(context: Context, request: Intent): Intent? {
        val source = context.contentResolver.openInputStream(request.data ?: return null)
            ?.use { BitmapFactory.decodeStream(it) } ?: return null
        val aspectX = request.getIntExtra("aspectX", source.width).coerceAtLeast(1)
        val aspectY = request.getIntExtra("aspectY", source.height).coerceAtLeast(1)
        val width = minOf(source.width, source.height * aspectX / aspectY)
        val height = width * aspectY / aspectX
        val cut = Bitmap.createBitmap(source, (source.width - width) / 2, (source.height - height) / 2, width, height)
        val output = request.outputUri("output")
        context.contentResolver.openOutputStream(output)!!.use { cut.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Intent().setData(output)
    }

    @Suppress("DEPRECATION")
    private fun Intent.outputUri(key: String): Uri = getParcelableExtra<Uri>(key)!!
}
