package com.tencent.vesports.business.setting.version.c

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import com.tencent.vesports.logger.util.AppInfo

/**
 * The app's package name and version, as the update check and settings pages need them.
 */
object AppInfoUtils {

    @JvmStatic
    fun getPackageName(context: Context): String? = AppInfo.getPackageName(context)

    @JvmStatic
    fun getVersionName(context: Context): String = AppInfo.getVersionName(context)

    /** The version code, which the server compares with its newest version; 0 if the lookup fails. */
    @JvmStatic
    fun getAppVersion(context: Context): Int = try {
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()
    } catch (e: Exception) {
        0
    }
}
