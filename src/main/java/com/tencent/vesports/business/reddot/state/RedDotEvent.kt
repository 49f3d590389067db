/*
 * Defines the two LiveEventBus event kinds for red-dot notices: notify and clear.
 */
package com.tencent.vesports.business.reddot.state

import com.jeremyliao.liveeventbus.core.LiveEvent

sealed class RedDotEvent : LiveEvent {
    class NotifyEvent : RedDotEvent()

    class ClearEvent : RedDotEvent()
}
