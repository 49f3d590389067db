package com.tencent.vesports.url

import android.content.Context
import android.net.ConnectivityManager
import com.tencent.vesports.VesportsApplication

object NetworkUtils {
    /**
     * Whether the device has a connected network right now.
     */
    fun isConnected(): Boolean {
        val context = VesportsApplication.app ?: return false
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
