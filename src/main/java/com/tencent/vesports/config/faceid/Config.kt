package com.tencent.vesports.config.faceid

/**
 * Face verification SDK settings. No real app id or licence is kept here: both are empty
 * placeholders, which the verification service rejects until real ones are filled in.
 */
object Config {
    fun appId(): String = ""

    fun licence(): String = ""
}
