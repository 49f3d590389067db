package com.tencent.vesports.business.live.events

/**
 * @desc 弹幕开关事件
 */
data class DanMuSwitchEvent(val switch: Boolean)
