package com.tencent.vesports.business.live.events

/**
 * @desc 播放，暂停事件
 */
data class PlayControlEvent(val isPlay: Boolean)
