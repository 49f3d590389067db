package com.tencent.vesports.business.live.events

/**
 * @desc 网络状态变化事件
 */
data class NetChangeEvent(val status: Int)
