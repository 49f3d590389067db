/*
 * Starts the launch intent of the app's own package from any Context. NEW_TASK lets a non-activity
 * context start it, and any exception is only logged.
 */
package com.tencent.vesports.utils

import android.content.Context
import android.content.Intent
import com.tencent.vesports.logger.logE

object AppLauncher {

  /**
   * 打开APP
   * @param context
   * @return void
   */
  fun openApp(context: Context) {
    try {
      val packageManager = context.packageManager
      val intent = packageManager.getLaunchIntentForPackage(context.packageName)
      intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      context.startActivity(intent)
    } catch (e: Exception) {
      logE("openApp " + e.message)
    }
  }

}
