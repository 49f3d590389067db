package com.tencent.vesports.business.live.events

/**
 * @desc 播控制栏控制开关
 */
data class ControlStatusEvent(val isShow: Boolean = true)
