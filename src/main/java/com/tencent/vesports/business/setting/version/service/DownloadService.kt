/*
 * Keeps a DownloadBroadcastReceiver registered for DownloadManager completion broadcasts while the
 * service exists. onCreate builds a filter for ACTION_DOWNLOAD_COMPLETE and registers the
 * receiver, and onDestroy unregisters it. Binding returns no binder, and the start, unbind and
 * rebind callbacks defer to the Service defaults, so all of the service's own work happens in
 * create and destroy.
 */
package com.tencent.vesports.business.setting.version.service

import android.app.DownloadManager
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import com.tencent.vesports.business.setting.version.receiver.DownloadBroadcastReceiver
import com.tencent.vesports.logger.logE

class DownloadService : Service() {

    private var receiver: DownloadBroadcastReceiver? = null
    private var intentFilter: IntentFilter? = null

    override fun onCreate() {
        super.onCreate()
        logE("onCreate")
        // 创建IntentFilter
        intentFilter = IntentFilter()
        // 注册广播
        intentFilter!!.also {
            // 监听下载完成事件
            it.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            receiver = DownloadBroadcastReceiver()
            registerReceiver(receiver, it)
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        logE("onDestroy")
        // The null check skips unregistering when no receiver was assigned.
        this.receiver?.let {
            unregisterReceiver(it)
        }
    }

    override fun onUnbind(intent: Intent): Boolean {
        return super.onUnbind(intent)
    }

    override fun onRebind(intent: Intent) {
        super.onRebind(intent)
    }
}
