/*
 * Abstract base that makes its subclasses LiveEventBus LiveEvent types.
 */
package com.tencent.vesports.business.account.event

import com.jeremyliao.liveeventbus.core.LiveEvent

abstract class LiveEventBase : LiveEvent
