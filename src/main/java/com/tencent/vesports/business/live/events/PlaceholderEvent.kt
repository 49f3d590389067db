package com.tencent.vesports.business.live.events

/**
 * @desc 无参数的单例事件
 */

object PlaceholderEvent
