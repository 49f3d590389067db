package com.tencent.vesports.logger

import com.tencent.mtt.log.api.LogSdk

/**
 * 打印Verbose日志
 *
 */
fun Any.logV(message: String?) {
  // The tag comes from the receiver's runtime class, so a subclass logs under its own name rather
  // than the declaring class's name.
  val tag = javaClass.simpleName
  LogSdk.logVerbose(tag, message)
}

/**
 * 打印Debug日志
 *
 */
fun Any.logD(message: String?) {
  val tag = javaClass.simpleName
  LogSdk.logDebug(tag, message)
}

/**
 * 打印Info日志
 *
 */
fun Any.logI(message: String?) {
  val tag = javaClass.simpleName
  LogSdk.logInfo(tag, message)
}

/**
 * 打印Warn日志
 *
 */
fun Any.logW(message: String?) {
  val tag = javaClass.simpleName
  LogSdk.logWarn(tag, message)
}

/**
 * 打印Error日志
 *
 */
fun Any.logE(message: String?) {
  val tag = javaClass.simpleName
  LogSdk.logError(tag, message)
}

/**
 * 打印Verbose日志
 *
 */
fun logV(tag: String?, message: String?) {
  LogSdk.logVerbose(tag, message)
}

/**
 * 打印Debug日志
 *
 */
fun logD(tag: String?, message: String?) {
  LogSdk.logDebug(tag, message)
}

/**
 * 打印Info日志
 *
 */
fun logI(tag: String?, message: String?) {
  LogSdk.logInfo(tag, message)
}

/**
 * 打印Warn日志
 *
 */
fun logW(tag: String?, message: String?) {
  LogSdk.logWarn(tag, message)
}

/**
 * 打印Error日志
 *
 */
fun logE(tag: String?, message: String?) {
  LogSdk.logError(tag, message)
}

/**
 * 打印Error日志
 *
 */
fun logE(tag: String?, throwable: Throwable) {
  // Unlike the message overloads, this hands the throwable itself to the SDK instead of a string.
  LogSdk.logException(tag, throwable)
}


/**
 * 返回class的SimpleName
 *
 */
fun Any.tag(): String {
  // Gives the same runtime class name the extension loggers use as their tag, so tags built with
  // it match their output.
  return this::class.java.simpleName
}
