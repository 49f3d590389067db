package com.tencent.vesports.business.live

import com.tencent.vesports.bean.live.resp.getLiveDetail.LivePlayInfo
import com.tencent.vesports.bean.live.resp.getTournamentDetail.GetTournamentDetailRes
import com.tencent.vesports.business.live.player.PlayerManager

/**
 * Process-wide singleton, so its values carry over from one room to the next unless they are
 * overwritten or reset.
 */
object LiveRoomState {

    var roomId: String = ""
    var ended: Boolean = false
    var released: Boolean = false
    var streamId: String = ""
    var live: Boolean = false
    var paused: Boolean = false
    var muted: Boolean = true
    var fullscreen: Boolean = false
    var chatToken: String = ""
    var networkStatus: Int = 0

    var players: ArrayList<PlayerManager.Definition>? = null
    var currentIndex: Int = 0
    var retryCount: Int = 0
    var retryDelay: Int = 14

    var maxMessageLength: Int = 179
    var lastMessage = ""

    var playInfo: LivePlayInfo? = null
    var tournamentDetail: GetTournamentDetailRes? = null

    fun isEnded() = ended
    fun markEnded() {
        ended = true
    }

    fun markReleased() {
        released = true
    }

    /**
     * Only playback and detail fields are cleared. roomId, streamId, ended, released, muted,
     * fullscreen, chatToken, players and the retry counters keep their values.
     */
    fun reset() {
        live = false
        paused = false
        playInfo = null
        tournamentDetail = null
        lastMessage = ""
        tournamentDetail = null
    }
}
