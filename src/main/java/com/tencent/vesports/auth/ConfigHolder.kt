/*
 * Groups the credentials for outside services in nested objects, so call sites read as
 * ConfigHolder.Sdk.getAppId() or ConfigHolder.PushConfig.PushCredentials.accessKey. The push
 * values are compile-time constants and are inlined into their callers.
 */
package com.tencent.vesports.auth

/**
 * Ids and keys the app hands to outside services. No real credentials are kept here: each is a
 * placeholder, so the long connection and push registration are refused until real ones are
 * filled in.
 */
object ConfigHolder {

    object Sdk {
        /**
         * The app id the long connection signs in with.
         */
        fun getAppId(): String = ""
    }

    object PushConfig {
        object PushCredentials {
            const val accessId: Long = 0L
            const val accessKey: String = ""
        }
    }
}
