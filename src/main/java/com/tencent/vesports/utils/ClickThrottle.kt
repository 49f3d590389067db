/*
 * Tells whether a click came within 500 ms of the previous one, using one timestamp shared by all
 * callers.
 */
package com.tencent.vesports.utils

/**
 * 点击节流管理器（状态对象）
 * 提供快速点击检测功能，防止用户重复操作
 */
object ClickThrottle {
    // 节流间隔常量
    private const val THROTTLE_INTERVAL = 500    // 快速点击阈值
    private const val SHORT_INTERVAL = 500     // 短防抖
    private const val MEDIUM_INTERVAL = 1000   // 中防抖
    private const val LONG_INTERVAL = 1500     // 长防抖

    // 上次点击时间
    private var lastClickTime: Long = 0
    
    /**
     * 检测当前点击是否为快速连续点击
     * 
     * @return 如果距离上次点击时间不超过阈值，返回 true，表示是快速点击，应当忽略
     */
    @Synchronized
    fun isRapidClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        val isRapid = currentTime - lastClickTime <= THROTTLE_INTERVAL
        // The timestamp is updated even for rapid clicks, so clicks every 400 ms stay rapid
        // indefinitely; the first call compares against 0 and is not rapid.
        lastClickTime = currentTime
        return isRapid
    }

}
