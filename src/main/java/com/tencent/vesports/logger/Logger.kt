/*
 * Extension functions that send log messages to LogSdk at five levels, each tagged with the
 * receiver's simple class name. Top-level tagged variants and an exception logger are also
 * provided.
 */
package com.tencent.vesports.logger

import com.tencent.mtt.log.api.LogSdk

/**
 * 打印Verbose日志
 *
 */
fun Any.logV(message: String?) {
  // The tag comes from the receiver's runtime class, so a subclass logs under its own name.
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
@JvmName("logVTag")
fun logV(tag: Any?, message: String?) {
  // @JvmName is needed because the extension logV(message) and this logV(tag, message) would both
  // compile to a static logV(Object, String). tagOf keeps a String tag as is, keeps null as null,
  // and turns any other object into its class's simple name.
  LogSdk.logVerbose(tagOf(tag), message)
}

/**
 * 打印Debug日志
 *
 */
@JvmName("logDTag")
fun logD(tag: Any?, message: String?) {
  LogSdk.logDebug(tagOf(tag), message)
}

/**
 * 打印Info日志
 *
 */
@JvmName("logITag")
fun logI(tag: Any?, message: String?) {
  LogSdk.logInfo(tagOf(tag), message)
}

/**
 * 打印Warn日志
 *
 */
@JvmName("logWTag")
fun logW(tag: Any?, message: String?) {
  LogSdk.logWarn(tagOf(tag), message)
}

/**
 * 打印Error日志
 *
 */
@JvmName("logETag")
fun logE(tag: Any?, message: String?) {
  LogSdk.logError(tagOf(tag), message)
}

/**
 * 打印Error日志
 *
 */
fun logE(tag: Any?, throwable: Throwable) {
  // Passes the throwable itself to LogSdk.logException rather than turning it into a message
  // string.
  LogSdk.logException(tagOf(tag), throwable)
}


/**
 * 返回class的SimpleName
 *
 */
fun Any.tag(): String {
  return this::class.java.simpleName
}

/**
 * The tag for a tag argument: a String is itself, anything else its class's SimpleName.
 */
private fun tagOf(tag: Any?): String? = tag as? String ?: tag?.tag()
