package com.tencent.vesports.business.live.events

import okio.ByteString

/**
 * @desc 直播信息变化事件
 */
data class LiveInfoChangeEvent(val roomId: ByteString, val status: Int)
