/*
 * Reads the app's own package info through PackageManager. If the lookup fails, it prints the
 * stack trace and returns null for the package name or "0" for the version name.
 */
package com.tencent.vesports.logger.util

import android.content.Context

object AppInfo {
  /**
   * Get App PackageName
   *
   * @return App PackageName
   *
   */
  @JvmStatic
  fun getPackageName(context: Context): String? {
    var appPkg: String? = null
    try {
      val info =
        context.packageManager.getPackageInfo(context.packageName, 0)
      appPkg = info.packageName //获取app包名
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return appPkg
  }

  /**
   * Get App versionName
   *
   * @return App versionName
   *
   */
  @JvmStatic
  fun getVersionName(context: Context): String {
    var appVersion = "0"
    try {
      val info =
        context.packageManager.getPackageInfo(context.packageName, 0)
      // Appending "" turns a null versionName into the text "null" instead of returning null.
      appVersion = info.versionName + "" //获取app版本
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return appVersion
  }
}
