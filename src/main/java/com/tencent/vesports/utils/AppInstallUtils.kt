/*
 * Checks whether the QQ or WeChat packages are on the device and reads values from this app's own
 * package info. The two public install checks call the private package lookup and show a short
 * toast naming the missing app when it returns false, so callers get both the answer and the
 * user-facing message. The TINKER_ID lookup goes through the manifest meta-data reader, falling
 * back to "0".
 */
package com.tencent.vesports.utils

import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast

class AppInstallUtils {
    companion object {
        const val PACKAGE_NAME_QQ = "com.tencent.mobileqq"
        const val PACKAGE_NAME_QQ_LITE = "com.tencent.qqlite"
        const val PACKAGE_NAME_WECHAT = "com.tencent.mm"

        /**
         * True when either the full or the lite QQ package is found; the toast appears only when
         * both are absent.
         */
        fun isQQInstalled(context: Context): Boolean {
            val isQQInstalled = isPackageInstalled(context, PACKAGE_NAME_QQ)
            val isQQLiteInstalled = isPackageInstalled(context, PACKAGE_NAME_QQ_LITE)
            if (!isQQInstalled && !isQQLiteInstalled) {
                ToastUtils2.showToast(context, "QQ未安装", Toast.LENGTH_SHORT)
                return false
            }
            return true
        }

        fun isWeChatInstalled(context: Context): Boolean {
            val isWeChatInstalled = isPackageInstalled(context, PACKAGE_NAME_WECHAT)
            if (!isWeChatInstalled) {
                ToastUtils2.showToast(context, "微信未安装", Toast.LENGTH_SHORT)
                return false
            }
            return true
        }

        /**
         * A package counts as installed when getApplicationInfo finds it, with
         * NameNotFoundException as the not-installed path; GET_UNINSTALLED_PACKAGES also matches
         * packages removed with their data kept.
         */
        private fun isPackageInstalled(context: Context, packageName: String): Boolean {
            if ("" == packageName) {
                return false
            }
            return try {
                context.packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES
                )
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        /**
         * Reads a string meta-data entry from this app's manifest; the default comes back when the
         * key is absent or the package lookup fails.
         */
        private fun getMetaData(context: Context, metaName: String, defaultValue: String): String {
            var value = defaultValue
            try {
                val pm: PackageManager = context.packageManager
                val applicationInfo = pm.getApplicationInfo(
                    context.packageName, PackageManager.GET_META_DATA
                )
                value = applicationInfo.metaData.getString(metaName, defaultValue)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return value
        }

        fun getTinkerId(context: Context): String {
            return getMetaData(context, "TINKER_ID", "0")
        }


        /**
         * Returns the integer versionCode as text, or an empty string if the package lookup fails.
         */
        fun getVersionCode(context: Context): String {
            try {
                val packageManager: PackageManager = context.packageManager
                val packInfo = packageManager.getPackageInfo(context.packageName, 0)
                return packInfo.versionCode.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return ""
        }
    }
}
