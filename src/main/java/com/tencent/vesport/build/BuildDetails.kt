/*
 * Gives every build field as a constant, so callers get the same value on each call and need no
 * null checks.
 */
package com.tencent.vesport.build

/**
 * Facts about the build shown in the build summary. The build writes none of them yet, so each
 * is empty.
 */
class BuildDetails {
    fun buildType() = ""
    fun branch() = ""
    fun rev() = ""
    fun buildNo() = ""
    fun buildMsg() = ""
    fun buildNum() = ""
    fun buildId() = ""
    fun buildTime() = ""
}
