/*
 * Builds analytics report URLs and sends them over HTTP in the background. Each public report
 * method assembles an action-specific suffix, prefixes it with urlBase and the shared query from
 * buildQuery, and hands the whole string to sendReport. buildQuery takes the current user from the
 * account view model and the device fields from buildDeviceParams, which caches its values in this
 * object after the first non-empty lookup. sendReport goes through a Retrofit proxy that, like the
 * Retrofit instance itself, is created lazily on first use.
 */
package com.tencent.vesports.business.report

import android.content.Context
import android.text.TextUtils
import com.tencent.tga.utils.NetUtils
import com.tencent.vesports.AppConfig
import com.tencent.vesports.VesportsApplication
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.appvm.VesAppViewModel
import com.tencent.vesports.business.report.proxy.ReportProxy
import com.tencent.vesports.logger.logV
import com.tencent.vesports.utils.AppInstallUtils
import com.tencent.vesports.utils.DeviceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Retrofit

object ReportManager {
    private val pvRtype = ""
    private val timelineRtype = ""
    private val popAction = "pop"
    private val clickAction = "click"
    private val gameName = "vegame"
    private val extraParams = ""
    private val hotTagFormat = ""
    private val urlBase = ""
    /**
     * Read once when the object is first initialized, so later channel changes in VesAppViewModel
     * are not picked up.
     */
    private var channelId = VesAppViewModel.getInstance().channel
    private var deviceId = ""
    private var deviceModel = ""
    private var osVersion = ""
    private var manufacturer = ""
    private var appVersion = ""
    private var macAddress = ""
    private var networkInfo = ""

    private var baseParams = ""


    /**
     * Built on first use; the base URL comes from the system property first, then the environment
     * variable, then the default. Retrofit rejects a base URL that does not end in '/'.
     */
    private val retrofitLazy = lazy {
        Retrofit.Builder()
            // The setting vesports.report.base (or VESPORTS_REPORT_BASE) points the reports elsewhere.
            .baseUrl(System.getProperty("vesports.report.base") ?: System.getenv("VESPORTS_REPORT_BASE")
                ?: "https://dmplog.qq.com/gingame/report/click/")
            .build()
    }

    private val reportProxyLazy = lazy {
        getRetrofit().create(ReportProxy::class.java)
    }


    fun reportPageView(context: Context, time: Int) {
        // Returns without reporting when shouldReport is false; the !! throws if
        // VesportsApplication.app is still null.
        if (!VesportsApplication.shouldReport(VesportsApplication.app!!)) return
        val urlDesc = StringBuilder().apply {
            append("&url=" + time)
            append("&action=pv")
        }
        sendReport(urlBase + buildQuery(context, pvRtype, false) + urlDesc)
    }

    /**
     * repeatReport adds the network-status field to the shared query, and time is sent as the url
     * value.
     */
    fun reportTimeline(context: Context, time: Int, stayTime: Long, repeatReport: Boolean = false) {
        val urlDesc = StringBuilder().apply {
            append("&url=" + time)
            append("&action=timeline")
            append("&staytime=$stayTime")
        }
        sendReport(urlBase + buildQuery(context, timelineRtype, repeatReport) + urlDesc)
    }

    fun reportClick(context: Context, enName: String, chName: String, id:String="", scene:String="") {
        val urlDesc = StringBuilder().apply {
            append("&action=" + clickAction)
            val extraTag = String.format(hotTagFormat, clickAction, enName, chName)
            append("&hottag=$extraTag")
            // id and scene are optional, and each field is added only when its value is non-empty.
            if (!TextUtils.isEmpty(id)) {
                append("&fortest1=${id}")
            }
            if (!TextUtils.isEmpty(scene)) {
                append("&fortest4=${scene}")
            }
        }
        sendReport(urlBase + buildQuery(context, timelineRtype, false) + urlDesc)
    }

    fun reportPop(context: Context, enName: String, chName: String,extra:String="") {
        val urlDesc = StringBuilder().apply {
            append("&action=" + popAction)
            val extraTag = String.format(hotTagFormat, popAction, enName, chName)
            append("&hottag=$extraTag")
            // extra is appended verbatim, so the caller must supply its own leading & and any
            // encoding.
            append(extra)
        }
        sendReport(urlBase + buildQuery(context, timelineRtype, false) + urlDesc)
    }

    private fun buildQuery(
        context: Context,
        rtype: String,
        repeatReport: Boolean
    ): String {
        // A null user gives an empty uid and, through mapLoginType, acctype 4.
        val userInfo = AccountViewModelProvider.accountViewModel.userInfoLiveData.value
        val query = StringBuilder().apply {
            append("?")
            append("rtype=" + rtype)
            append("&game=$gameName")
            append(extraParams)
            append("&channelid=$channelId")
            append("&uid=" + (userInfo?.uid ?: ""))
            append("&acctype=" + mapLoginType(userInfo?.oauth_type))
            val platId = 1
            append("&platid=$platId")
            append(buildDeviceParams(context))
            append(NetUtils.getLocalIPAddressForReport())
            if (repeatReport) {
                append("&hoty=${NetUtils.getLiveReportNetStatus(context)}")
            }
            append(System.currentTimeMillis() / 1000)
            append("&pttplat=dcv_vegame")
            // isProd is checked first, so a build flagged both prod and dev reports 0, and a build
            // with neither flag reports 2.
            val env = if (AppConfig.isProd) {
                0    // 生产
            } else if (AppConfig.isDev) { // 测试
                1
            } else {
                2
            }

            append("&fortest3=${env}")
        }
        return query.toString()
    }

    /**
     * Folds oauth types: 31 or 32 become 3, 42 and null become 4, and any other value passes
     * through unchanged, so 5 stays 5.
     */
    private fun mapLoginType(type: Int?): Int {
        return when (type) {
            31, 32 -> {
                3
            }

            42 -> 4
            else -> type ?: 4
        }
    }


    private fun buildDeviceParams(context: Context): String {
        val sb = StringBuilder()
        // Each field is looked up only while it is still empty, so after the first non-empty
        // result the cached value is reused for every later report.
        if (TextUtils.isEmpty(deviceId))
            deviceId = AppInstallUtils.getVersionCode(context) ?: ""
        if (TextUtils.isEmpty(deviceModel))
            deviceModel = DeviceUtils.getOsVersion() ?: ""
        if (TextUtils.isEmpty(osVersion))
            osVersion = DeviceUtils.getDeviceModel() ?: ""
        if (TextUtils.isEmpty(manufacturer))
            manufacturer = DeviceUtils.getDeviceBrand() ?: ""
        if (TextUtils.isEmpty(macAddress))
            macAddress = AppInstallUtils.getTinkerId(context)
        if (TextUtils.isEmpty(networkInfo))
            networkInfo = AppConfig.channel

        // "%23" is the URL-encoded '#' separating the device fields
        sb.append(1)
            .append("%23$deviceId")
            .append("%23$deviceModel")
            .append("%23$osVersion")
            .append("%23$manufacturer")
            .append("%23$macAddress")
        // This extra separator leaves an empty field before networkInfo, giving a tail such as
        // %23mac%23%23channel.
        sb.append("%23")
        sb.append("%23$networkInfo")
        return sb.toString()
    }

    private fun sendReport(url: String) {
        logV(this, "reportUrl:$url")
        // Fire-and-forget on the IO dispatcher: callers return at once, and any failure is caught
        // and printed rather than rethrown.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = getReportProxy().report(url)
                logV("ReportManager", "report response: ${response.string()}")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun getReportProxy(): ReportProxy {
        return reportProxyLazy.value
    }

    @JvmStatic
    fun getRetrofit(): Retrofit {
        return retrofitLazy.value
    }
}
