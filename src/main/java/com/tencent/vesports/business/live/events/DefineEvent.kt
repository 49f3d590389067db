package com.tencent.vesports.business.live.events

import com.tencent.vesports.business.live.player.PlayerManager

/**
 * @desc 清晰度事件
 */
data class DefineEvent(val def: PlayerManager.Definition)
