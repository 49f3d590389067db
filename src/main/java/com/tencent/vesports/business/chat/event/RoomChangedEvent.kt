/*
 * LiveEventBus event that hands a whole RoomRes to its receivers.
 */
package com.tencent.vesports.business.chat.event

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.tencent.vesports.business.chat.bean.resp.room.RoomRes

data class RoomChangedEvent(val roomRes: RoomRes) : LiveEvent
