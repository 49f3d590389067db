// Stand-in for the app's API server (no backend can be had here): the settings pages' part, i.e.
// the update package, served for download, with its MD5 for the version check.
package com.tencent.vesports.stubserver

import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

internal class Settings(private val seed: JsonObject, private val base: () -> String) {
    /** The update package: a zip (as an APK is) naming the seed's version, built once. */
    val apk: ByteArray by lazy {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("assets/version.txt"))
            zip.write("vesports ${seed.getAsJsonObject("version").str("version")}".toByteArray())
            zip.closeEntry()
        }
        out.toByteArray()
    }

    val apkMd5: String get() = MessageDigest.getInstance("MD5").digest(apk).joinToString("") { "%02x".format(it) }

    val apkUrl: String get() = base() + APK_PATH

    fun routes(): Map<String, Handler> = mapOf(
        "GET $APK_PATH" to { _ -> RawReply(200, "application/vnd.android.package-archive", apk) },
    )

    companion object {
        const val APK_PATH = "download/vesports.apk"
    }
}
