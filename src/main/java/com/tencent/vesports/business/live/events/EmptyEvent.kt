package com.tencent.vesports.business.live.events

/**
 * @desc 不带数据的空事件
 */
class EmptyEvent
