/*
 * A LiveEvent carrying a single tab index for LiveEventBus subscribers.
 */
package com.tencent.vesports.business.main.a

import com.jeremyliao.liveeventbus.core.LiveEvent

data class SCHEvent(
    val tabIndex: Int

) : LiveEvent
