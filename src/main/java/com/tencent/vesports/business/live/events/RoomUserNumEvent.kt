package com.tencent.vesports.business.live.events

/**
 * @desc 房间在线人数事件
 */
data class RoomUserNumEvent(val num: Long)
