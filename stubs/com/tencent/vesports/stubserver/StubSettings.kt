// Stand-in for the app's API server (no backend can be had here): the settings pages' part, i.e.
// the version check, and the update package it points at, served for download.
package com.tencent.vesports.stubserver

import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.Base64
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

internal class Settings(private val seed: JsonObject, private val base: () -> String) {
    /** The update package: a zip (as an APK is) naming the seed's version, built once. */
    val apk: ByteArray by lazy {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("assets/version.txt"))
            // The package has no manifest or signature, so Android's installer cannot install it;
            // it carries only the version text.
            zip.write("vesports ${seed.getAsJsonObject("version").str("version")}".toByteArray())
            zip.closeEntry()
        }
        out.toByteArray()
    }

    /** The package's MD5 as the app writes it: the digest in Base64. */
    val apkMd5: String get() = Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(apk))

    fun routes(): Map<String, Handler> = mapOf(
        "POST user/version/check_app_version" to ::checkVersion,
        "GET $APK_PATH" to { _ -> RawReply(200, "application/vnd.android.package-archive", apk) },
    )

    /** update when the app's version code is below the seed's; enforce below its minimum. */
    private fun checkVersion(req: StubRequest): Any {
        val v = seed.getAsJsonObject("version")
        val appVersion = req.body.int("version")
        return ok(obj(
            "content" to v.str("content"), "created_at" to v.str("created_at"), "download_url" to base() + APK_PATH,
            "enforce" to if (appVersion < v.int("min_version_code")) 1 else 0, "md5" to apkMd5,
            "plat" to req.body.int("plat"), "support_min_version" to v.str("support_min_version"), "title" to v.str("title"),
            "update" to (appVersion < v.int("version_code")), "updated_at" to v.str("updated_at"), "version" to v.str("version")
        ))
    }

    companion object {
        const val APK_PATH = "download/vesports.apk"
    }
}
