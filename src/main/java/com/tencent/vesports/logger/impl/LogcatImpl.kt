/*
 * Writes each level straight to Android Logcat, bypassing LogSdk. A null message is skipped and
 * nothing is written, while a null tag is passed through.
 */
package com.tencent.vesports.logger.impl

import android.util.Log
import com.tencent.vesports.logger.api.ILogListener

object LogcatImpl : ILogListener {

  override fun v(tag: String?, message: String?) {
    if (message != null) {
      Log.v(tag, message)
    }
  }

  override fun d(tag: String?, message: String?) {
    if (message != null) {
      Log.d(tag, message)
    }
  }

  override fun i(tag: String?, message: String?) {
    if (message != null) {
      Log.i(tag, message)
    }
  }

  override fun w(tag: String?, message: String?) {
    if (message != null) {
      Log.w(tag, message)
    }
  }

  override fun e(tag: String?, message: String?) {
    if (message != null) {
      Log.e(tag, message)
    }
  }


}
