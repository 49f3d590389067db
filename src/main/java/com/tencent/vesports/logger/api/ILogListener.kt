/*
 * Receives log messages at five levels, each with an optional tag and message.
 */
package com.tencent.vesports.logger.api

interface ILogListener {

  fun v(tag: String?, message: String?)
  fun d(tag: String?, message: String?)
  fun i(tag: String?, message: String?)
  fun w(tag: String?, message: String?)
  fun e(tag: String?, message: String?)

}
