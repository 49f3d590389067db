package com.tencent.vesports.business.live.events

/**
 * @desc 控制事件，携带定义的文字
 */
data class ControlEvent(val defName: String)
