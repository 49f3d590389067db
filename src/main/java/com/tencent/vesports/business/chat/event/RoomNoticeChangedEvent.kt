/*
 * LiveEventBus event that carries only the notice text, not the room.
 */
package com.tencent.vesports.business.chat.event

import com.jeremyliao.liveeventbus.core.LiveEvent

data class RoomNoticeChangedEvent(val notice: String) : LiveEvent
