/*
 * Turns taps on home-page tournament and game rows into actions: opening intro or sign-up web
 * pages, starting LivePlayingActivity, and reporting click statistics. Subclasses call
 * handleTournamentClick for the tournament card, handleGameButtonClick for a game's button and
 * handleGameStatusClick for the game row. Each handler branches on numeric status or type fields
 * and builds URLs from UrlConfig templates using the tournament and game ids. The sign-up button
 * path first runs an asynchronous check through a per-holder ApplyMatchViewModel and picks the
 * page from its result.
 */
package com.tencent.vesports.business.main.homepage.adapter

import android.view.View
import androidx.lifecycle.viewModelScope

import com.tencent.vesports.base.BaseViewHolder
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.main.resp.CheckTeamNumLimitRes
import com.tencent.vesports.bean.main.resp.getHomeTournament.GameInfo
import com.tencent.vesports.bean.main.resp.getHomeTournament.TournamentInfo
import com.tencent.vesports.business.live.LivePlayingActivity
import com.tencent.vesports.business.main.homepage.repository.ApplyMatchViewModel
import com.tencent.vesports.logger.logE
import com.tencent.vesports.stat.page.reportViewHolderClick
import com.tencent.vesports.url.LoadingView
import com.tencent.vesports.url.ResultCallback
import com.tencent.vesports.url.UrlConfig
import com.tencent.vesports.utils.openWebPage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

abstract class BaseHomeMatchItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Built only on first use, so rows that never hit the sign-up button create no view model;
     * each holder has its own instance, not shared across rows.
     */
    private val applyViewModel: ApplyMatchViewModel by lazy {
        ApplyMatchViewModel()
    }

    /**
     * 处理赛事状态 点击后的行为
     * */
    fun handleTournamentClick(tournamentInfo: TournamentInfo, it: View) {
        // Statuses 0 and 1 end here, with no page opened and no click report.
        if (tournamentInfo.tournament_status == 0
            || tournamentInfo.tournament_status == 1
        ) {
            return
        }
        val contestId: String // 赛事id
        // A tournament_type other than 0 or 1 opens nothing, but still falls through to the click
        // report below.
        when (tournamentInfo.tournament_type) {
            0 -> {
                // 介绍页带上第一个赛程id
                contestId = tournamentInfo.tournament_id
                // With no games, the intro URL gets an empty game id; otherwise it gets the first
                // listed game's id.
                val roundId: String = if (tournamentInfo.game_info_list.isEmpty()) {
                    ""
                } else {
                    tournamentInfo.game_info_list[0].game_id
                }
                val tempUrl =
                    String.format(UrlConfig.matchIntroduceUrl, contestId, roundId)
                openWebPage(tempUrl)
            }

            1 -> {
                // 介绍页只带赛事id
                contestId = tournamentInfo.tournament_id
                // This template takes only the tournament id.
                val tempUrl = String.format(UrlConfig.matchsIntroUrl, contestId)
                openWebPage(tempUrl)
            }
        }
        this.reportViewHolderClick(
            "total-competition-moreinfo",
            "查看赛事详情",
            tournamentInfo.tournament_id
        )
    }

    /**
     * 处理赛事状态 点击后的行为
     * */
    fun handleGameButtonClick(view: View, tournamentInfo: TournamentInfo, gameInfo: GameInfo) {
        val context = view.context
        val contestId = tournamentInfo.tournament_id
        val roundId = gameInfo.game_id
        val matchType = tournamentInfo.tournament_type
        // Any button_status outside 1 to 4 does nothing and reports nothing.
        when (gameInfo.button_status) {
            2 -> {
                // 直接观看，进入live播放页面
                LivePlayingActivity.start(context, gameInfo.vid);
                this.reportViewHolderClick(
                    "total-live-broadcast-watch",
                    "点直播",
                    gameInfo.vid
                )
            }
            3 -> {
                // 直播预约
                val tempUrl =
                    String.format(UrlConfig.matchIntroduceUrl, contestId, roundId)
                // The flag is joined with '&', so it is appended after the query that the
                // formatted template produces.
                val realUrl = "$tempUrl&isSubLive=1"
                openWebPage(realUrl)
                this.reportViewHolderClick(
                    "total-live-broadcast-order",
                    "直播预约",
                    gameInfo.vid
                )
            }
            1 -> {
                val ctx = this@BaseHomeMatchItemViewHolder.itemView.context
                // Only a context implementing LoadingView can be passed to checkBeforeApply;
                // otherwise no page opens, though the click is still reported below.
                if (ctx is LoadingView) {
                    // The check starts on Dispatchers.IO with isCallbackOnMainThread set to true;
                    // its result picks one of three pages in onSuccess.
                    applyViewModel.viewModelScope.launch(Dispatchers.IO) { with(applyViewModel) { checkBeforeApply(
                        tournamentId = contestId, gameId = roundId, loadingView = ctx,
                        isCallbackOnMainThread = true, tag = CheckTeamNumLimitRes::class.java.simpleName,
                        callback = object : ResultCallback<CheckTeamNumLimitRes> {
                            override fun onSuccess(result: BaseResp<CheckTeamNumLimitRes>) {
                                // The deadline test runs before the full test, so a sign-up that
                                // is both closed and full gets isSignup=2. The current time is cut
                                // to whole seconds to compare with endTime: for example,
                                // 1700000000999 ms becomes 1700000000, which is past an endTime of
                                // 1699999999.
                                if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) > result.data.signUpSetting.endTime) {
                                    // 报名结束
                                    val baseUrl =
                                        String.format(
                                            UrlConfig.matchIntroduceUrl,
                                            contestId,
                                            roundId
                                        )
                                    openUrl(
                                        this@BaseHomeMatchItemViewHolder,
                                        "$baseUrl&isSignup=2"
                                    )
                                } else if (result.data.isFull) {
                                    // 报名人数已满
                                    val baseUrl =
                                        String.format(
                                            UrlConfig.matchIntroduceUrl,
                                            contestId,
                                            roundId
                                        )
                                    openUrl(
                                        this@BaseHomeMatchItemViewHolder,
                                        "$baseUrl&isSignup=1"
                                    )
                                } else {
                                    // 进入报名页
                                    val realUrl =
                                        String.format(UrlConfig.signupUrl, roundId, contestId)
                                    openUrl(this@BaseHomeMatchItemViewHolder, realUrl)
                                }
                            }

                            // A failed check still opens the sign-up page, so an error does not
                            // block signing up.
                            override fun onError(errorMsg: String, errorCode: Int) {
                                logE("checkBeforeApply onFault: $errorMsg")
                                val realUrl =
                                    String.format(UrlConfig.signupUrl, roundId, contestId)
                                openUrl(this@BaseHomeMatchItemViewHolder, realUrl)
                            }

                        }) } }

                }
                // Reported right away, before the check returns and whatever page it picks.
                this@BaseHomeMatchItemViewHolder.reportViewHolderClick(
                    "total-competition-sign-up",
                    "立即报名",
                    contestId
                )
            }
            4 -> {
                // Status 4 opens the plain intro page and, unlike the other buttons, sends no
                // click report.
                val tempUrl =
                    String.format(UrlConfig.matchIntroduceUrl, contestId, roundId)
                val realUrl = "$tempUrl"
                openWebPage(realUrl)
            }
        }
    }

    /**
     * 处理赛事状态 点击后的行为
     * */
    fun handleGameStatusClick(view: View, tournamentInfo: TournamentInfo, gameInfo: GameInfo) {
        val contestId: String // 赛事id
        val roundId: String // 赛程id
        val tempUrl: String // url

        contestId = tournamentInfo.tournament_id
        roundId = gameInfo.game_id

        // Unlike the button handler, every known status except 2 opens the same intro page with no
        // extra flag, and only the watch path reports a click.
        when (gameInfo.button_status) {
            1 -> {
                // 报名中
                tempUrl =
                    String.format(UrlConfig.matchIntroduceUrl, contestId, roundId)
                openWebPage(tempUrl)
            }

            2 -> {
                // 可观看
                watchLive(gameInfo)
            }

            3 -> {
                // 未开始
                // 直播预约
                tempUrl =
                    String.format(UrlConfig.matchIntroduceUrl, contestId, roundId)
                openWebPage(tempUrl)
            }

            4 -> {
                // 已结束
                tempUrl =
                    String.format(UrlConfig.matchIntroduceUrl, contestId, roundId)
                openWebPage(tempUrl)
            }
        }
    }

    /**
     * Opens the live player for the game's vid, taking the context from the item view, and reports
     * the watch click.
     */
    fun watchLive(gameInfo: GameInfo) {
        val context = this@BaseHomeMatchItemViewHolder.itemView.context
        LivePlayingActivity.start(context, gameInfo.vid);
        this.reportViewHolderClick(
            "total-live-broadcast-watch",
            "点直播",
            gameInfo.vid
        )
    }

    companion object {
        /**
         * Lets the anonymous callback object open pages on an explicitly passed holder.
         */
        private fun openUrl(self: BaseHomeMatchItemViewHolder, tempUrl: String) {
            self.openWebPage(tempUrl)
        }
    }

}
