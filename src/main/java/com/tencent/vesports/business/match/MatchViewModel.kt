/*
 * Loads three paged match lists through MatchRepository and publishes each result on a
 * LiveEventBus channel instead of returning it. Each public method runs its repository fetch
 * inside serviceApiCall, with callbacks on the main thread. A success posts a PageDataEvent
 * holding the items and next_page_token, and a failure posts EmptyPageEvent to the same channel.
 * The approved and manager lists first check for a visitor; for a visitor they post to
 * "account_session_invalid" and send no request. The view model keeps no page state between calls,
 * so listeners on each channel key get the pages.
 */
package com.tencent.vesports.business.match

import androidx.lifecycle.ViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.account.UserInfo
import com.tencent.vesports.bean.main.resp.getApplyingMatchRes.GetApplyingMatchRes
import com.tencent.vesports.bean.main.resp.getManagerMatch.GetManagerMatchRes
import com.tencent.vesports.bean.main.resp.getTournamentsRes.GetTournamentsRes
import com.tencent.vesports.business.account.event.AccountSingleton
import com.tencent.vesports.business.main.a.PageEvent
import com.tencent.vesports.business.match.repo.MatchRepository
import com.tencent.vesports.logger.logE
import com.tencent.vesports.logger.logI
import com.tencent.vesports.url.ResultCallback
import com.tencent.vesports.url.serviceApiCall
import javax.inject.Inject

class MatchViewModel @Inject constructor(
    private val repository: MatchRepository,
) : ViewModel() {

    /**
     * pageToken goes unchanged to the repository. Unlike the other two lists, this one makes no
     * visitor check.
     */
    fun getApplyingMatch(pageToken: String) {
        serviceApiCall(
            loadingView = null,
            callback = object : ResultCallback<GetApplyingMatchRes> {
                override fun onSuccess(result: BaseResp<GetApplyingMatchRes>) {
                    logI("MainPresenter", "getApplyingMatch next_page_token = ${result.data.next_page_token}")
                    logI("MainPresenter", "getApplyingMatch size = ${result.data.tournaments.size}")
                    // Listeners on "apply_match_page_data" get the tournaments together with
                    // next_page_token, the value to pass as pageToken for a following page.
                    LiveEventBus.get("apply_match_page_data", PageEvent::class.java)
                        .post(PageEvent.PageDataEvent(result.data.tournaments, result.data.next_page_token))
                }

                override fun onError(errorMsg: String, code: Int) {
                    logE("MainPresenter", "getApplyingMatch errorMsg = $errorMsg code = $code")
                    // The failure also posts to the same channel, so listeners get a reply on both
                    // paths, with EmptyPageEvent marking no data.
                    LiveEventBus.get("apply_match_page_data", PageEvent::class.java)
                        .post(PageEvent.EmptyPageEvent)
                }
            },
            isCallbackOnMainThread = true
        ) {
            // serviceApiCall runs this lambda as the request, and its outcome picks onSuccess or
            // onError above.
            repository.fetchApplyingMatches(pageToken)
        }
    }


    fun getApprovedMatch(pageToken: String) {
        // Visitors have no session; report it as invalid instead of requesting
        if (UserInfo.isVisitor()) { LiveEventBus.get<AccountSingleton>("account_session_invalid").post(
            AccountSingleton); return }
        // The flow matches getApplyingMatch, but the response type is GetTournamentsRes and
        // results go to "approved_match_page_data".
        serviceApiCall(
            loadingView = null,
            callback = object : ResultCallback<GetTournamentsRes> {
                override fun onSuccess(result: BaseResp<GetTournamentsRes>) {
                    logI("MainPresenter", "getApprovedMatch next_page_token = ${result.data.next_page_token}")
                    logI("MainPresenter", "getApprovedMatch size = ${result.data.tournaments.size}")
                    LiveEventBus.get("approved_match_page_data", PageEvent::class.java)
                        .post(PageEvent.PageDataEvent(result.data.tournaments, result.data.next_page_token))
                }

                override fun onError(errorMsg: String, code: Int) {
                    logE("MainPresenter", "getApprovedMatch errorMsg = $errorMsg code = $code")
                    LiveEventBus.get("approved_match_page_data", PageEvent::class.java)
                        .post(PageEvent.EmptyPageEvent)
                }
            },
            isCallbackOnMainThread = true
        ) {
            // The approved list is served by fetchPassedTournaments.
            repository.fetchPassedTournaments(pageToken)
        }
    }


    fun getManagerMatch(pageToken: String) {
        // Visitors have no session; report it as invalid instead of requesting
        if (UserInfo.isVisitor()) { LiveEventBus.get<AccountSingleton>("account_session_invalid").post(
            AccountSingleton); return }
        // The manager list reads the matches field rather than tournaments, and posts to
        // "judgment_page_data".
        serviceApiCall(
            loadingView = null,
            callback = object : ResultCallback<GetManagerMatchRes> {
                override fun onSuccess(result: BaseResp<GetManagerMatchRes>) {
                    // Any exception while reading result.data or posting is caught and printed. In
                    // that case nothing reaches "judgment_page_data", not even EmptyPageEvent.
                    try {
                        logI("MainPresenter", "getManagerMatch size = ${result.data.matches.size}")
                        logI("MainPresenter", "getManagerMatch next_page_token = ${result.data.next_page_token}")
                        LiveEventBus.get("judgment_page_data", PageEvent::class.java)
                            .post(PageEvent.PageDataEvent(result.data.matches, result.data.next_page_token))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(errorMsg: String, code: Int) {
                    logE("MainPresenter", "getManagerMatch errorMsg = $errorMsg code = $code")
                    // An error still answers the channel with EmptyPageEvent, unlike an exception
                    // in the success path.
                    LiveEventBus.get("judgment_page_data", PageEvent::class.java)
                        .post(PageEvent.EmptyPageEvent)
                }
            },
            isCallbackOnMainThread = true
        ) {
            // The pageToken captured by this lambda is sent as given to fetchManagerMatches.
            repository.fetchManagerMatches(pageToken)
        }
    }
}
