/*
 * LiveEventBus event with no payload; receivers react only to its arrival.
 */
package com.tencent.vesports.business.chat.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class ChatOpenedEvent : LiveEvent
