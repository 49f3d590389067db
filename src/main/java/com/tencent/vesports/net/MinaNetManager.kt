/*
 * Starts and stops the app's long-lived socket connection. initAndConnect copies the signed-in
 * account from the account view model into the connection library's user info. It then initialises
 * the network engine and socket manager, sends pushed messages to NetBroadcastHandler, opens the
 * socket and, once that succeeds, runs the connect control. disconnect works on a background
 * thread: it sends a logout request, detaches the push listener, pauses briefly and then
 * uninitialises the manager and the engine.
 */
package com.tencent.vesports.net

import android.content.Context
import com.tencent.tga.connection.broadcast.NetBroadHandeler
import com.tencent.tga.connection.info.SdkConstants
import com.tencent.tga.connection.info.Sessions
import com.tencent.tga.connection.info.UserInfo
import com.tencent.tga.connection.mina.MinaManager
import com.tencent.tga.connection.mina.interfaces.SocketSuccListener
import com.tencent.tga.connection.mina.proxy.NetProxy
import com.tencent.tga.connection.netproxy.LogoutProxy
import com.tencent.tga.connection.netproxy.MinaConnectControl
import com.tencent.tga.connection.netproxy.NetConnectListener
import com.tencent.tga.net.encrypt.MinaNetworkEngine
import com.tencent.tga.utils.LOG
import com.tencent.tga.utils.VersionUtil
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.auth.ConfigHolder
import java.io.UnsupportedEncodingException

object MinaNetManager {

    private val TAG = "MinaNetMinaConnMgr"

    @JvmStatic
    fun initAndConnect(context: Context) {
        LOG.i(TAG, "MinaNetworkInitializeTask  run")
        val userInfoViewModel = AccountViewModelProvider.getAccountViewModel()
        val userInfo = userInfoViewModel.userInfoLiveData.value
        // With no user in the live data, the user info fields keep whatever they held before, yet
        // engine init and the socket connect below still run.
        userInfo?.let {
            UserInfo.getInstance().mAccount_name = it.nick_name
            // The two oauth login kinds swap codes between the app and the connection library, and
            // any other value, including 0, becomes account type 3.
            UserInfo.getInstance().mAccount_type = when (it.oauth_type) {
                1 -> 2
                2 -> 1
                else -> 3
            }
            UserInfo.getInstance().mGameid = "vesports"
            UserInfo.getInstance().mOpenid = it.openid
            UserInfo.getInstance().mGameUid = it.uid.toString()
            UserInfo.getInstance().mSdk_appid =
                ConfigHolder.Sdk.getAppId()
            SdkConstants.ProtocolVersion = 101121011
        }
        MinaNetworkEngine.init(context)
        MinaManager.getInstance().Init(context)
        // Each pushed message the library hands to this listener goes to
        // NetBroadcastHandler.handleMessage on the calling thread.
        NetBroadHandeler.getInstance().setMsgListener { value ->
            NetBroadcastHandler.handleMessage(value)
        }
        MinaManager.getInstance().connectSocket(object : SocketSuccListener {
            override fun onFail(p0: Int) {
                // A failed socket is only logged, and nothing here retries the connection.
                LOG.e(TAG, "异常或网络超时导致的Socket创建失败")
            }

            override fun onSucc() {
                LOG.i(TAG, "MinaManager connectSocket onSucc")

                val minaConnectControl = MinaConnectControl(context)
                minaConnectControl.connect()
                minaConnectControl.setNetConnectListener(object : NetConnectListener {
                    override fun onFail(p0: String?) {
                        LOG.e(TAG, "MinaConnectControl onFail : $p0")
                    }

                    override fun onSucc(p0: Int) {
                        LOG.i(TAG, "MinaConnectControl onSucc : $p0")
                    }
                })
            }
        })


    }

    @JvmStatic
    fun disconnect(context: Context) {
        Thread(Runnable {
            LOG.i(TAG, "NetConnectLogout begin ")
            try {
                postLogout(context)
                // Clearing the listener stops pushes from reaching NetBroadcastHandler while the
                // connection is being torn down.
                NetBroadHandeler.getInstance().setMsgListener(null)
                Thread.sleep(20)
                LOG.i(TAG, "NetConnectLogout finish ")
                MinaManager.getInstance().unInit()
                MinaNetworkEngine.shareEngine().unInit()
            } catch (e: Exception) {
                LOG.e(TAG, "NetworkEngine release error : " + e.message)
            }
        }).start()

    }


    /**
     * Builds the logout request from the global session's openid, uid and access token, each
     * decoded as UTF-8, plus this device's machine code. The callback only logs the result code.
     */
    private fun postLogout(context: Context) {
        LOG.i(TAG, "NetConnectLogout")
        val proxy = LogoutProxy()
        val param = LogoutProxy.Param()
        try {
            param.openid = Sessions.globalSession().openid.toString(Charsets.UTF_8)
            param.uuid = Sessions.globalSession().uid.toString(Charsets.UTF_8)
            param.access_token = Sessions.globalSession().access_token.toString(Charsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        param.machine_code = VersionUtil.getMachineCode(context)
        proxy.postReqWithOutRepeat(context, object : NetProxy.Callback {
            override fun onSuc(p0: Int) {
                LOG.i(TAG, "退出长连接成功 $p0")
            }

            override fun onFail(p0: Int) {
                LOG.e(TAG, "退出长连接失败 $p0")
            }
        }, param)
    }
}
