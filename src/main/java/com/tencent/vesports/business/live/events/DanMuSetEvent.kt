package com.tencent.vesports.business.live.events

/**
 * @desc 弹幕设置
 */
data class DanMuSetEvent(val danMuPosition: Int, val danMuSize: Int, val danMuAlpha: Int)
