/*
 * Measures and formats the app's cache size, and deletes directory trees. getDirSize adds up file
 * lengths recursively and skips directories whose listing is null. getCacheSize adds the internal
 * cache and, when external storage is mounted, the external cache.
 */
package com.tencent.vesports.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal

object CacheUtil {

  private fun getDirSize(dir: File): Long {
    var size: Long = 0
    for (file in dir.listFiles() ?: arrayOf()) {
      if (file != null) {
        if (file.isDirectory) {
          size += getDirSize(file)
        } else {
          size += file.length()
        }
      }
    }
    return size
  }

  fun deleteRecursively(topDir: File): Boolean {
    if (topDir.isDirectory) {
      for (child in topDir.list() ?: arrayOf<String?>()) {
        // Deletion stops at the first child that fails, returns false and leaves the rest in
        // place.
        if (!deleteRecursively(File(topDir, child))) {
          return false
        }
      }
      return topDir.delete()
    }
    return topDir.delete()
  }

  fun getCacheSize(context: Context): String {
    var cacheSize: Long = 0
    val interCache: File = context.cacheDir
    cacheSize += getDirSize(interCache)
    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
      val outCache = context.externalCacheDir
      cacheSize += getDirSize(outCache ?: File(""))
    }
    val s = cacheSize / 1024.0 / 1024.0
    // s is in MB. For example, 5,242,880 bytes gives 5.0 and "5.00MB", 2048 MB gives "2.00GB", and
    // 1024*1024 MB or more is shown in TB.
    return if (s / 1024.0 < 1) {
      (BigDecimal(s.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB")
    } else if (s / 1024 / 1024.0 < 1) {
      (BigDecimal((s / 1024.0).toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB")
    } else {
      (BigDecimal.valueOf((s / 1024 / 1024.0))
        .setScale(2, BigDecimal.ROUND_HALF_UP)
        .toPlainString()
        + "TB")
    }
  }

}
