/*
 * LiveEventBus event that reports only whether a chat update succeeded.
 */
package com.tencent.vesports.business.chat.event

import com.jeremyliao.liveeventbus.core.LiveEvent

data class UpdateChatEvent(val success: Boolean) : LiveEvent
