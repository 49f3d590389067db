package com.tencent.vesports.config.faceid

/**
 * Face verification SDK settings. No real app id or licence is kept here: the app id is read from the
 * system property vesports.face.app_id (given with the face server's address), the licence is an empty
 * placeholder, which the verification service rejects until a real one is filled in.
 */
object Config {
    fun appId(): String = System.getProperty("vesports.face.app_id") ?: ""

    fun licence(): String = ""
}
