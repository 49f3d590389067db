/*
 * Holds process-wide mutable state for the current live room in a singleton object: ids, playback
 * flags, danmaku display settings, retry count and cached detail responses. Any code can read or
 * write the fields directly, and nothing synchronises access. markEnded and markReleased only ever
 * set their flags to true. reset clears only the playback and detail fields, so the other values
 * carry over to the next use.
 */
package com.tencent.vesports.business.live

import com.tencent.vesports.bean.live.resp.getLiveDetail.LivePlayInfo
import com.tencent.vesports.bean.live.resp.getTournamentDetail.GetTournamentDetailRes
import com.tencent.vesports.business.live.player.PlayerManager

object LiveRoomState {

    var roomId: String = ""
    var ended: Boolean = false
    var released: Boolean = false
    var tournamentId: String = ""
    var isFullScreen: Boolean = false
    var paused: Boolean = false
    var danmakuOn: Boolean = true
    var fullscreen: Boolean = false
    var currentDefinition: String = ""
    var networkStatus: Int = 0

    var players: ArrayList<PlayerManager.Definition>? = null
    var danmakuPosition: Int = 0
    var retryCount: Int = 0
    var danmakuTextSize: Int = 14

    /**
     * The default danmaku alpha value; its range is not enforced here.
     */
    var danmakuAlpha: Int = 179
    var matchDetailUrl = ""

    var playInfo: LivePlayInfo? = null
    var tournamentDetail: GetTournamentDetailRes? = null

    /**
     * Reads the same flag as the public ended property; nothing here sets it back to false.
     */
    fun isEnded() = ended
    fun markEnded() {
        ended = true
    }

    fun markReleased() {
        released = true
    }

    /**
     * Only playback and detail fields are cleared. roomId, tournamentId, ended, released, danmakuOn,
     * fullscreen, currentDefinition, players, the danmaku settings and retryCount keep their values.
     */
    fun reset() {
        isFullScreen = false
        paused = false
        playInfo = null
        tournamentDetail = null
        matchDetailUrl = ""
        tournamentDetail = null
    }
}
