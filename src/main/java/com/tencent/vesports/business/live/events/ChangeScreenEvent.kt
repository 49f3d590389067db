package com.tencent.vesports.business.live.events

/**
 * @desc 切换全屏事件
 */
data class ChangeScreenEvent(val isFullScreen: Boolean)
