/*
 * Forwards each level to the two-argument top-level log functions, which send it to LogSdk. A null
 * tag stays null rather than becoming this object's class name.
 */
package com.tencent.vesports.logger.impl

import com.tencent.vesports.logger.logD
import com.tencent.vesports.logger.logE
import com.tencent.vesports.logger.logI
import com.tencent.vesports.logger.logV
import com.tencent.vesports.logger.logW
import com.tencent.vesports.logger.api.ILogListener

object LoggerImpl : ILogListener {

  override fun v(tag: String?, message: String?) {
    logV(tag, message)
  }

  override fun d(tag: String?, message: String?) {
    logD(tag, message)
  }

  override fun i(tag: String?, message: String?) {
    logI(tag, message)
  }

  override fun w(tag: String?, message: String?) {
    logW(tag, message)
  }

  override fun e(tag: String?, message: String?) {
    logE(tag, message)
  }


}
