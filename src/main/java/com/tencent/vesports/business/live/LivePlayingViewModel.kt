/*
 * Drives a live-playing screen by fetching the live detail, the tournament detail, the play
 * address and recent chat, and by sending chat messages, subscribing and verifying secret keys.
 * Every request goes through serviceApiCall with a ResultCallback. Results are published in one of
 * three ways: as LiveData (detail, verify, subscribe and chat history), as LiveEventBus posts on
 * the "chatMsg", "video_play" and "control_loading" channels, or as writes into the shared
 * LiveRoomState. requestPlayAddr reads LiveRoomState.roomId rather than a passed vid, so roomId
 * must be set before getLiveDetail or verifyKey succeeds.
 */
package com.tencent.vesports.business.live

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.tga.utils.NetUtils
import com.tencent.vesports.R
import com.tencent.vesports.VesportsApplication
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.base.LiveSettings
import com.tencent.vesports.base.ResourceUtil
import com.tencent.vesports.base.mvp.ApiResult
import com.tencent.vesports.base.mvp.VesBaseViewModel
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.live.BaseBean
import com.tencent.vesports.bean.live.ChatMsgBean
import com.tencent.vesports.bean.live.resp.LiveRecentChatMsg
import com.tencent.vesports.bean.live.resp.LiveRecentChatResp
import com.tencent.vesports.bean.live.resp.getLiveDetail.LivePlayInfo
import com.tencent.vesports.bean.live.resp.getPlayAddr.GetPlayAddrRes
import com.tencent.vesports.bean.live.resp.getTournamentDetail.GetTournamentDetailRes
import com.tencent.vesports.bean.live.resp.sendChatMsg.SendChatMsgRes
import com.tencent.vesports.business.live.events.ChatMsgEvent
import com.tencent.vesports.business.live.events.VideoAddressChangeEvent
import com.tencent.vesports.logger.logD
import com.tencent.vesports.logger.logI
import com.tencent.vesports.url.ApiClient
import com.tencent.vesports.business.live.proxy.LiveProxy
import com.tencent.vesports.business.main.proxy.MainProxy
import com.tencent.vesports.url.LoadingView
import com.tencent.vesports.url.NetworkUtils
import com.tencent.vesports.url.ResultCallback
import com.tencent.vesports.url.UrlConfig
import com.tencent.vesports.url.serviceApiCall
import com.tencent.vesports.utils.ToastUtils2
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Built by injection. The LiveChatRepository is used only to send chat messages; every other
 * request creates its proxy from ApiClient.instance.
 */
class LivePlayingViewModel @Inject constructor(
    private val repository: LiveChatRepository
) : VesBaseViewModel() {

    /**
     * Starts as Empty and is set only to Success in getLiveDetail. That method's onError just
     * logs, so this state never holds an Error.
     */
    private val liveDetailState =
        MutableLiveData<ApiResult>(ApiResult.Empty)
    val liveDetailStateLive: LiveData<ApiResult> get() = liveDetailState

    /**
     * Holds Success(Unit) or Error(errorMsg, code) from VerifyCallback.
     */
    private val verifyState =
        MutableLiveData<ApiResult>(ApiResult.Empty)
    val verifyStateLive: LiveData<ApiResult> get() = verifyState

    /**
     * Holds Success(Any()) or Error(errorMsg, code) from SubscribeCallback.
     */
    private val subscribeState =
        MutableLiveData<ApiResult>(ApiResult.Empty)
    val subscribeStateLive: LiveData<ApiResult> get() = subscribeState


    /**
     * Has no initial value, so observers see nothing until the first successful getRecentChatMsg.
     * A failed fetch leaves the previous list in place.
     */
    private val chatMessages = MutableLiveData<List<LiveRecentChatMsg>>()

    val chatMessagesLive: LiveData<List<LiveRecentChatMsg>>
        get() = chatMessages

    /**
     * The last successful play-address response. It stays null until one arrives and is
     * overwritten on each later success.
     */
    var playAddr: GetPlayAddrRes? = null


    /**
     * Epoch milliseconds of the last accepted send. Starting at 0 makes the first send always pass
     * the three-second check, since the difference is the whole current time.
     */
    private var lastSendTime: Long = 0

    /**
     * Checks run in order: empty content, no network, then the throttle. Each failed check returns
     * silently or shows a toast, so no request is made.
     */
    fun sendChatMsg(vid: String, content: String) {
        if (TextUtils.isEmpty(content)) return
        // The !! throws if the application instance is null.
        val application = VesportsApplication.app!!
        if (!NetworkUtils.isConnected()) {
            ToastUtils2.show(application, ResourceUtil.getStringRes(application, R.string.net_not_connect), Toast.LENGTH_SHORT)
            return
        }
        // Example: a send accepted at 10000 ms blocks a retry at 12500 ms (2500 < 3000). A retry
        // at 13000 ms passes (3000 is not < 3000).
        if (System.currentTimeMillis() - lastSendTime < TimeUnit.SECONDS.toMillis(3)) {
            ToastUtils2.show(application, ResourceUtil.getStringRes(application, R.string.tga_speak_too_often), Toast.LENGTH_SHORT)
            return
        }
        // The timestamp is set before the request is made, so a send that later fails or is
        // rejected by the server still starts the three-second window.
        lastSendTime = System.currentTimeMillis()

        serviceApiCall(tag = SendChatMsgRes::class.java.simpleName, callback = object : ResultCallback<SendChatMsgRes> {
            override fun onSuccess(result: BaseResp<SendChatMsgRes>) {
                logI("SendChatMsgRes == " + result.data)
                logI("LivePlayingActivity sendChatMsg +result.data.result = " + result.data.result + " content = " + content)
                // Result codes 0, 2 and 3 echo the message locally, and codes 1 and 4 show a
                // toast. Any other code does nothing.
                when (result.data.result) {
                    0, 2, 3 -> {
                        val userInfo = AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value
                        // The echoed message is built from the local content and the current user,
                        // not from the server reply. With no user info, uid and uName become empty
                        // strings.
                        val chatMsgBean = ChatMsgBean(1, content,
                            uid = userInfo?.uid?.toString() ?: "",
                            uName = userInfo?.nick_name ?: "",
                            isSelf = true)
                        // Posting on "chatMsg" lets the chat view show the sender's own message
                        // marked isSelf.
                        LiveEventBus.get("chatMsg", ChatMsgEvent::class.java)
                            .post(
                                ChatMsgEvent(chatMsgBean)
                            )
                    }
                    1 -> {
                        ToastUtils2.show(application, "请文明发言", Toast.LENGTH_SHORT)
                    }
                    4 -> {
                        ToastUtils2.show(application, "你已被禁言", Toast.LENGTH_SHORT)
                    }
                }
            }

            // Failures are only logged, so the user gets no feedback. The throttle window already
            // set still applies.
            override fun onError(errorMsg: String, code: Int) {
                logI("LivePlayingActivity sendChatMsg errorMsg = $errorMsg code = $code")
            }
        }) {
            repository.sendChatMessage(vid, content)
        }
    }

    fun requestPlayAddr(vid: String) {
        // The loading signal is posted before the request. Neither callback here posts anything
        // that ends it.
        LiveEventBus.get<Any>("control_loading").post(Unit)
        serviceApiCall(tag = GetPlayAddrRes::class.java.simpleName, callback = object : ResultCallback<GetPlayAddrRes> {
            override fun onSuccess(result: BaseResp<GetPlayAddrRes>) {
                logD("GetPlayAddrRes == " + result.data)
                // The label says next_page_token, but the value logged is the number of addresses
                // in addr_list.
                logI("getPlayAddr +result.next_page_token = " + result.data.addr_list.size)
                // playAddr is stored before the event is posted, so a subscriber to "video_play"
                // can read it here too.
                playAddr = result.data
                LiveEventBus.get(
                    "video_play",
                    VideoAddressChangeEvent::class.java
                ).post(
                    VideoAddressChangeEvent(
                        result.data
                    )
                )
            }

            override fun onError(errorMsg: String, code: Int) {
                logI("getPlayAddr errorMsg = $errorMsg code = $code")
            }
        }) {
            ApiClient.instance.create(LiveProxy::class.java).getPlayAddr(vid)
        }
    }

    fun getRecentChatMsg(vid: String) {
        // The request body is the JSON object {"vid": vid}. Results go to RecentChatCallback.
        serviceApiCall(tag = LiveRecentChatResp::class.java.simpleName, callback = RecentChatCallback()) {
            val params = JsonObject()
            params.addProperty("vid", vid)

            ApiClient.instance.create(LiveProxy::class.java).getRecentMsg(params)
        }
    }

    fun getLiveDetail(vid: String, loadingView: LoadingView? = null) {


        // loadingView is passed only to this outer request, not to the nested tournament-detail
        // request.
        serviceApiCall(loadingView = loadingView, tag = LivePlayInfo::class.java.simpleName, callback = object : ResultCallback<LivePlayInfo> {
            override fun onSuccess(result: BaseResp<LivePlayInfo>) {
                // The detail is written into the shared LiveRoomState, where other code can read
                // it outside this view model.
                LiveRoomState.playInfo =
                    result.data
                logI("getLiveDetail +result.next_page_token = " + result.data.title)
                logI("GetLiveDetailRes == " + result.data)
                val sceneUrlFormat =
                    UrlConfig.matchLiveDetailUrl
                // matchDetailUrl is built from the match-detail URL format, filled with
                // tournament_id, game and the literal "1".
                LiveRoomState.matchDetailUrl =
                    String.format(sceneUrlFormat, result.data.tournament_id, result.data.game, "1")
                LiveRoomState.tournamentId =
                    result.data.tournament_id
                // The tournament detail is fetched only when tournament_id is non-empty.
                if (!TextUtils.isEmpty(
                        LiveRoomState.tournamentId
                    )
                ) {
                    // Copied into a local so the request lambda uses the id read at this moment.
                    val tournamentId = LiveRoomState.tournamentId
                    serviceApiCall(tag = GetTournamentDetailRes::class.java.simpleName, callback = object : ResultCallback<GetTournamentDetailRes> {
                        override fun onSuccess(result: BaseResp<GetTournamentDetailRes>) {
                            LiveRoomState.tournamentDetail =
                                result.data
                            logI(
                                "getTournamentDetail +result.title = " + result.data.name
                            )
                            logI(
                                "getTournamentDetail +result.desc = " + result.data.introduction
                            )
                            logI(
                                "getTournamentDetail +result.title = " + result.data.logo_url
                            )
                        }

                        override fun onError(errorMsg: String, code: Int) {
                            logI("getTournamentDetail errorMsg = $errorMsg code = $code")
                        }
                    }) {
                        // Requests the tournament with the "TD_BASIC" argument. The result is
                        // stored only in LiveRoomState.tournamentDetail.
                        ApiClient.instance.create(LiveProxy::class.java).getTournamentDetail(
                            tournamentId,
                            "TD_BASIC"
                        )
                    }
                }
                // When isVerifyToken is true, or isPrivateLive differs from PRIVATE_LIVE_OPEN, the
                // address is requested at once. Otherwise, in this class, it comes only from a
                // successful verifyKey.
                if (result.data.isVerifyToken || result.data.isPrivateLive != LivePlayInfo.PRIVATE_LIVE_OPEN) {
                    requestPlayAddr(LiveRoomState.roomId)
                }
                // Set after all LiveRoomState writes, so observers of this state find playInfo,
                // matchDetailUrl and tournamentId already filled.
                liveDetailState.value =  ApiResult.Success(result.data)
            }

            override fun onError(errorMsg: String, code: Int) {
                logI("getLiveDetail errorMsg = $errorMsg code = $code")
            }
        }) {
            ApiClient.instance.create(LiveProxy::class.java).getLiveDetail(vid)
        }
    }

    fun liveSubscribe(vid: String) {
        // The request body is {"category": 1, "business_id": vid}. The tag is taken from Void
        // because the reply carries no data.
        serviceApiCall(tag = Void::class.java.simpleName, callback = SubscribeCallback()) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("category", 1)
            jsonObject.addProperty("business_id", vid)
            ApiClient.instance.create(MainProxy::class.java).subscriptionLive(jsonObject)
        }
    }

    fun verifyKey(key: String, vid: String) {
        // The request body is {"vid": vid, "secret_key": key}. Only the outcome is used, not the
        // returned BaseBean.
        serviceApiCall(tag = BaseBean::class.java.simpleName, callback = VerifyCallback()) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("vid", vid)
            jsonObject.addProperty("secret_key", key)
            ApiClient.instance.create(LiveProxy::class.java).verifySecretKey(jsonObject)
        }
    }


    /** Keeps the network state the activity was told of, as checkNetwork does. */
    fun setNetWorkStateChange(status: Int) {
        // Unlike checkNetwork, this shows no toast and does not refresh currentDefinition.
        LiveRoomState.networkStatus = status
    }

    /**
     * On success, the verify state is published and the play address is then requested with
     * LiveRoomState.roomId, not the vid that was verified.
     */
    private inner class VerifyCallback : ResultCallback<BaseBean> {
        override fun onSuccess(result: BaseResp<BaseBean>) {
            verifyState.value = ApiResult.Success(Unit)
            requestPlayAddr(LiveRoomState.roomId)
        }

        override fun onError(errorMsg: String, code: Int) {
            verifyState.value = ApiResult.Error(errorMsg, code)
        }
    }

    private inner class SubscribeCallback : ResultCallback<Void> {
        override fun onSuccess(result: BaseResp<Void>) {
            subscribeState.value = ApiResult.Success(Any())
        }

        override fun onError(errorMsg: String, code: Int) {
            subscribeState.value = ApiResult.Error(errorMsg, code)
        }
    }

    /**
     * Replaces the whole chat list with msgList. Errors are ignored.
     */
    private inner class RecentChatCallback : ResultCallback<LiveRecentChatResp> {
        override fun onSuccess(result: BaseResp<LiveRecentChatResp>) {
            chatMessages.value = (result.data.msgList)
        }

        override fun onError(errorMsg: String, code: Int) {
        }
    }

    companion object {

        /**
         * 检测网络
         */
        @JvmStatic
        fun checkNetwork(context: Context) {
            // Checking the network also refreshes currentDefinition from LiveSettings as a side effect.
            LiveRoomState.currentDefinition =
                LiveSettings.getDefine(context)
            // The status is stored for every network state, but the toast appears only when it
            // equals NetUtils.NET_NONE.
            LiveRoomState.networkStatus =
                NetUtils.NetWorkStatus(context)
            // 3：无网络
            if (LiveRoomState.networkStatus == NetUtils.NET_NONE) {
                ToastUtils2.show(context, "当前无网络连接，请检查网络", Toast.LENGTH_SHORT)
            }
        }
    }
}
