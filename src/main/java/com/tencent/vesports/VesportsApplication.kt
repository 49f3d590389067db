package com.tencent.vesports

import android.app.Application

/**
 * Holds the running Application for code that has no Context at hand (AppConfig, NetworkUtils).
 */
class VesportsApplication {
    companion object {
        @JvmStatic
        var app: Application? = null
    }
}
