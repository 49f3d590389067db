/*
 * Reads screen dimensions, device build fields and whether a navigation bar is shown, and converts
 * dp to pixels. Both size methods take window metrics from an Activity and resource metrics from
 * any other context, and the smaller-side helper builds on getScreenSize. Navigation bar detection
 * reads the framework config flag and lets the qemu.hw.mainkeys system property override it,
 * falling back to the menu key check when the flag is not defined.
 */
package com.tencent.vesports.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.ViewConfiguration

object DeviceUtils {
    /**
     * 获取屏幕较小边的长度
     */
    fun getScreenMinSize(context: Context?): Int {
        // Throws on a null context; for a 1080 by 2340 screen it returns 1080, calling
        // getScreenSize once per index read.
        return  if (getScreenSize(context!!)[0] > getScreenSize(context)[1]) getScreenSize(context)[1] else getScreenSize(context)[0]
    }

    /**
     * 获取屏幕宽度
     */
    fun getScreenWidth(context: Context): Int {
        // An Activity reports its window's display metrics; other contexts fall back to the
        // resources' display metrics.
        val dm: DisplayMetrics = if (context is Activity) {
            val manager = context.windowManager
            val outMetrics = DisplayMetrics()
            manager.defaultDisplay.getMetrics(outMetrics)
            outMetrics
        } else {
            context.resources.displayMetrics
        }
        return dm.widthPixels
    }
    /**
     * 获取屏幕尺寸
     */
    fun getScreenSize(context: Context): IntArray {
        val dm: DisplayMetrics = if (context is Activity) {
            val manager = context.windowManager
            val outMetrics = DisplayMetrics()
            manager.defaultDisplay.getMetrics(outMetrics)
            outMetrics
        } else {
            context.resources.displayMetrics
        }
        return intArrayOf(dm.widthPixels, dm.heightPixels)
    }

    /**
     * 获取操作系统版本
     */
    fun getOsVersion() = Build.VERSION.RELEASE

    /**
     * 设备品牌
     */
    fun getDeviceBrand() = Build.BRAND

    /**
     * 设备型号
     */
    fun getDeviceModel() = Build.MODEL

    /**
     * 是否有导航栏
     */
    fun hasNavigationBar(context: Context): Boolean {
        val resources = context.resources
        // Looks up the framework boolean config_showNavigationBar; an id of 0 means the resource
        // is not defined.
        val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        return if (id != 0) {
            var hasNav = resources.getBoolean(id)
            // Check override based on qemu.hw.mainkeys:
            // 1: Means no navigation bar
            // 0: Means show navigation bar
            var sNavBarOverride: String? = null
            sNavBarOverride = getQemuMainKeys()
            // Null or any value other than "1" and "0" leaves the config flag's answer unchanged.
            if ("1" == sNavBarOverride) {
                hasNav = false
            } else if ("0" == sNavBarOverride) {
                hasNav = true
            }
            hasNav
        } else { // Check for keys
            // Without the config flag, a device lacking a permanent menu key is taken to have a
            // navigation bar.
            !ViewConfiguration.get(context).hasPermanentMenuKey()
        }
    }

    /**
     * Calls the hidden SystemProperties.get through reflection; any thrown error, and any release
     * before KitKat, yields null.
     */
    private fun getQemuMainKeys(): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                val sysProps = Class.forName("android.os.SystemProperties")
                val m = sysProps.getDeclaredMethod("get", String::class.java)
                m.isAccessible = true
                m.invoke(null, "qemu.hw.mainkeys") as? String
            } catch (throwable: Throwable) {
                null
            }
        } else {
            null
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    fun dip2px(context: Context?, dpValue: Float): Int {
        if (context == null) {
            return 0
        }
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28 px.
        return (dpValue * scale + 0.5f).toInt()
    }

}
