// Stand-in for the device's camera, gallery and photo-crop apps (there is no device here). It answers
// their intents with the picture file named by the system property vesports.device.picture (or the
// environment variable VESPORTS_DEVICE_PICTURE), which a run or test gives; without one it cancels,
// as a user backing out would.
package com.tencent.vesports.stubdevice

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class PictureDeviceActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val picture = (System.getProperty("vesports.device.picture") ?: System.getenv("VESPORTS_DEVICE_PICTURE"))
            ?.let { File(it) }?.takeIf { it.isFile }
        if (picture == null) {
            setResult(RESULT_CANCELED)
        } else when (intent.action) {
            // The camera writes its photo to the output the caller names.
            MediaStore.ACTION_IMAGE_CAPTURE -> {
                output(MediaStore.EXTRA_OUTPUT)?.let { out -> open(out).use { it.write(picture.readBytes()) } }
                setResult(RESULT_OK)
            }
            // The gallery hands back the picked picture.
            Intent.ACTION_PICK -> setResult(RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            // The crop app cuts the square (aspectX:aspectY) at the centre and writes it as JPEG to "output".
            "com.android.camera.action.CROP" -> {
                val source = contentResolver.openInputStream(intent.data!!)!!.use { BitmapFactory.decodeStream(it) }
                val ax = intent.getIntExtra("aspectX", 1).coerceAtLeast(1)
                val ay = intent.getIntExtra("aspectY", 1).coerceAtLeast(1)
                val w = minOf(source.width, source.height * ax / ay)
                val h = w * ay / ax
                val cropped = Bitmap.createBitmap(source, (source.width - w) / 2, (source.height - h) / 2, w, h)
                output("output")?.let { out -> open(out).use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
                setResult(RESULT_OK)
            }
            else -> setResult(RESULT_CANCELED)
        }
        finish()
    }

    private fun open(out: Uri): OutputStream =
        if (out.scheme == "file") FileOutputStream(out.path!!) else contentResolver.openOutputStream(out)!!

    @Suppress("DEPRECATION")
    private fun output(key: String): Uri? = intent.getParcelableExtra(key)
}
