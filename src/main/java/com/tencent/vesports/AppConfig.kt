/*
 * Holds process-wide mutable settings and the selected environment. isDev, isProd and isPre
 * compare envType on every read. loadEnvType must run after VesportsApplication.app is set, so it
 * can restore envType from a stored ordinal.
 */
package com.tencent.vesports

import android.app.Application
import com.tencent.tga.liveplugin.base.utils.SPUtils
import com.tencent.vesports.config.EnvType

object AppConfig {

    var channel = ""

    var appId = "100208"
    var debugMode = true
    var userToken = ""

    var envType = EnvType.PROD

    val isDev get() = envType == EnvType.DEV
    val isProd get() = envType == EnvType.PROD
    val isPre get() = envType == EnvType.PRE

    fun loadEnvType() {
        envType = VesportsApplication.app!!.run {
            // Reads the ordinal under key envType with PROD as default; any other number, e.g. 7,
            // also maps to PROD.
            SPUtils.getInt(this, "envType", EnvType.PROD.ordinal).run {
                when (this) {
                    EnvType.PROD.ordinal -> EnvType.PROD
                    EnvType.PRE.ordinal -> EnvType.PRE
                    EnvType.DEV.ordinal -> EnvType.DEV
                    else -> EnvType.PROD
                }
            } ?: EnvType.PROD
        } ?: EnvType.PROD
    }
}
