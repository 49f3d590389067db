/*
 * Drives the game-role binding screen by sending each user action to the AccountPresenter model
 * and writing the results into lists and flags held here for the GameBindingActivity to read.
 * checkLogin sets needBind, and handleLoginType reads it later to decide which account
 * authorization to start. loadGameRoles fills roles, loadServerList fills the iOS and Android area
 * lists and then uses roles to preselect a server and role, and loadRoleList fills roleList and
 * gameOpenId, which bindRole later sends. The get...Json methods turn these lists into
 * Gson-serialized SelectStr payloads, and the nested callback classes handle the outcome of user
 * checks and binding requests.
 */
package com.tencent.vesports.business.identityAuthen.gamebinding

import android.app.Activity
import android.text.TextUtils
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tencent.vesports.R
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.base.mvp.AccountPresenter
import com.tencent.vesports.base.view.BindGameSelector
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.account.resp.BindOAuth2Rsp
import com.tencent.vesports.bean.account.resp.LoginResp
import com.tencent.vesports.bean.account.resp.UserRsp
import com.tencent.vesports.bean.bindGame.BsRole
import com.tencent.vesports.bean.bindGame.GameRoleList
import com.tencent.vesports.bean.bindGame.Role
import com.tencent.vesports.bean.bindGame.Roles
import com.tencent.vesports.bean.bindGame.STDDATA
import com.tencent.vesports.bean.bindGame.STDSYSTEMDATA
import com.tencent.vesports.bean.bindGame.ServerList
import com.tencent.vesports.bean.web.strSelect.Item
import com.tencent.vesports.bean.web.strSelect.SelectStr
import com.tencent.vesports.business.account.qqauth.QqAuthListener
import com.tencent.vesports.business.identityAuthen.gamebinding.dialog.GameBindDialog
import com.tencent.vesports.business.identityAuthen.gamebinding.dialog.User
import com.tencent.vesports.logger.logD
import com.tencent.vesports.logger.logE
import com.tencent.vesports.logger.logI
import com.tencent.vesports.url.DataCallback
import com.tencent.vesports.url.ResultCallback
import com.tencent.vesports.url.UrlConfig
import com.tencent.vesports.utils.AppInstallUtils
import com.tencent.vesports.utils.ToastUtils2
import mvp.ljb.kt.presenter.BaseMvpPresenter

class GameBindingPresenter : BaseMvpPresenter<GameBindingActivity, AccountPresenter>() {

    /**
     * Fixed platform options whose keys match the gamePlatform ints used below: "0" picks iosAreas
     * and "1" picks androidAreas in getAreaSelectJson and getAreaItem.
     */
    private val platforms = listOf(Item("0", "IOS"), Item("1", "安卓"))
    /**
     * Filled only by parseSupportPlatforms. getSupportPlatformType reduces it to a single code.
     */
    private val supportPlatforms = mutableListOf<Item>()

    /**
     * Area items split by the server list's platform field. Both lists are cleared at the start of
     * every loadServerList call.
     */
    val androidAreas = mutableListOf<Item>()
    val iosAreas = mutableListOf<Item>()
    /**
     * Selector items (role_id, role_name) from the latest successful loadRoleList. The full role
     * records used for preselection are kept separately in roles.
     */
    val roleList = mutableListOf<Item>()
    /**
     * Role records for the current game from loadGameRoles. They are read by selectMatchingRole
     * once a server list arrives, so no preselection happens if this list is still empty at that
     * point.
     */
    val roles    = mutableListOf<Roles>()

    /**
     * Set by a successful loadRoleList and sent by bindRole. It stays empty if no role list has
     * loaded yet.
     */
    var gameOpenId = ""

    /**
     * Written by checkLogin: true when the login check returned a non-zero code. handleLoginType
     * reads it to decide whether to re-authorize the same account type or switch to the other one.
     */
    var needBind = false

    override fun getModelClass(): Class<AccountPresenter> {
        return AccountPresenter::class.java
    }

    /**
     * A null loginType only logs and returns, so needBind keeps its previous value.
     */
    fun checkLogin(loginType: Int?) {
        if (loginType == null) {
            logD("loginType is not")
            return
        }
        getPresenter().checkLogin(getMvpView(), loginType, object : ResultCallback<LoginResp> {
            override fun onSuccess(result: BaseResp<LoginResp>) {
                logD("checkLogin result code: ${result.code}")
                // On code 0 the login result is pushed to the shared account view model, and the
                // view receives the login_type from the response data.
                if (0 == result.code) {
                    needBind = false
                    AccountViewModelProvider.getAccountViewModel().onLoginSuccess(result.data)
                    getMvpView().onRegionLoaded(result.data.login_type)
                } else {
                    // Any non-zero code is treated as an expired authorization. The dialog shows
                    // the current user's avatar, nickname and oauth type, taken from the account
                    // view model, so the user can see which account needs re-authorizing.
                    needBind = true
                    val content = if (loginType == 1) { // 1:微信登陆 2:qq登陆
                        "当前微信账号的授权已过期。如需更换绑定游戏角色，请重新前往微信进行授权。"
                    } else {
                        "当前QQ账号的授权已过期。如需更换绑定游戏角色，请重新前往QQ进行授权。"
                    }
                    val title = getMvpView().getString(R.string.bind_game_tips)
                    val userInfo = AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value
                    getMvpView().showDialog(GameBindDialog.getTypeUser(), title, content, "现在去绑定", true,
                        User(userInfo?.avatar_url, userInfo?.nick_name, userInfo?.oauth_type))
                    getPresenter().setResult(AccountPresenter.CODE_FAIL, result.msg)
                    ToastUtils2.show(getMvpView(), result.msg)
                }
            }

            override fun onError(errorMsg: String, code: Int) {
                logD("onFault errorMsg: $errorMsg, code: $code")
                getPresenter().setResult(AccountPresenter.CODE_FAIL, errorMsg)
                ToastUtils2.show(getMvpView(), errorMsg)
            }
        })
    }

    /**
     * Types 1 and 2 follow launchAuthorize's mapping; any other value does nothing. Example: with
     * needBind false and curLoginType 1, QQ authorization starts with the view's helper as its
     * listener. With needBind true, the same type 1 starts WeChat instead.
     */
    fun handleLoginType(curLoginType: Int?) {
        logD("curLoginType: $curLoginType")
        if (needBind) {
            when (curLoginType) {
                1 -> launchAuthorize(getMvpView(), 1, null)
                2 -> {
                    launchAuthorize(getMvpView(), 2, getMvpView().getHelper())
                }
            }
        } else {
            when (curLoginType) {
                1 -> launchAuthorize(getMvpView(), 2, getMvpView().getHelper())
                2 -> launchAuthorize(getMvpView(), 1, null)
            }
        }
    }

    /**
     * Does nothing when the matching app is not installed and gives the user no feedback. Only the
     * QQ path uses the listener; WeChat authorization is requested through the model with no
     * listener.
     */
    private fun launchAuthorize(activity: Activity, loginType: Int, listener: QqAuthListener?) {
        when (loginType) {
            1 -> { // wx
                if (AppInstallUtils.isWeChatInstalled(activity)) {
                    getPresenter().requestWxAuth()
                }
            }
            2 -> { // qq
                if (AppInstallUtils.isQQInstalled(activity)) {
                    getPresenter().launchAuth(activity, listener) // 启动qq auth
                }
            }
        }
    }

    /**
     * Each element's JSON text becomes the item key, and the label is "微信" when the element's int
     * value is 1, otherwise "QQ". New items are appended to whatever supportPlatforms already
     * holds.
     */
    fun parseSupportPlatforms(jsonObject: JsonObject?) {
        if (jsonObject != null && jsonObject.has("supportPlatforms")) {
            val array = jsonObject.getAsJsonArray("supportPlatforms")
            for (jsonElement in array) {
                val key = jsonElement.toString()
                val des = if (jsonElement.asInt == 1) "微信" else "QQ"
                supportPlatforms.add(Item(key, des))
            }
        }
    }

    /**
     * Returns -1 for no entries and 3 for two or more. A single entry returns its own key as an
     * int; for example, a lone entry parsed from 1 gives 1.
     */
    fun getSupportPlatformType(): Int {
        if (supportPlatforms.size == 0) {
            return -1
        }
        if (supportPlatforms.size >= 2) {
            return 3
        }
        return supportPlatforms[0].key.toInt()
    }

    /**
     * Serializes the whole supportPlatforms list together with the index chosen by
     * findSelectedIndex, so an unknown key falls back to the first entry.
     */
    fun getSupportPlatformJson(key: String, desText: String) : String {
        return Gson().toJson(SelectStr(supportPlatforms, findSelectedIndex(supportPlatforms, key, desText)))
    }

    /**
     * platId is only used to match roles for preselection; it has no part in building the URL.
     */
    fun loadServerList(gameId: String?, loginMode: Int?, platId: Int) {
        // Cleared before the input checks, so an empty gameId or null loginMode leaves both area
        // lists empty.
        iosAreas.clear()
        androidAreas.clear()
        if (TextUtils.isEmpty(gameId) || (loginMode == null)) {
            logE("gameId || loginMode is null")
            return
        }
        // loginMode 1 picks "WX" and any other value picks "SQ". For example, gameId "abc" with
        // loginMode 2 requests gameAreaBaseUrl + "abc_SQ_server_select.json".
        val url = String.format(UrlConfig.gameAreaBaseUrl + "%s_%s_server_select.json", gameId, if (loginMode == 1) "WX" else "SQ")
        logE("url:$url")
        getPresenter().loadServerList(getMvpView(), url, object : DataCallback<Any> {
            override fun onSuccess(serverList: Any) {
                // The model returns Any, so the value is cast here; the cast happens outside the
                // try block below.
                val result = serverList as ServerList
                try {
                    logI("getServerList +result.data = " + result.STD_DATA.size)
                    // STD_DATA wins whenever it has entries. STD_SYSTEM_DATA is only used when
                    // STD_DATA is empty and gameId is "gp", and every other case reports
                    // CODE_FAIL.
                    if (result.STD_DATA.isNotEmpty()) {
                        addStdItems(result.STD_DATA)
                    } else if (result.STD_SYSTEM_DATA.isNotEmpty() && gameId == "gp") {
                        addSystemItems(result.STD_SYSTEM_DATA)
                    } else {
                        getPresenter().setResult(AccountPresenter.CODE_FAIL)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Entries whose sk is neither "android" nor "ios" are dropped. Each kept entry becomes
            // Item(v, t), so v is the selection key and t is the shown text.
            private fun addStdItems(list: List<STDDATA>) {
                for (data in list) {
                    if (data.sk == "android") {
                        androidAreas.add(Item(data.v, data.t))
                    } else if (data.sk == "ios") {
                        iosAreas.add(Item(data.v, data.t))
                    }
                }
                selectMatchingRole()
            }

            // Same split as addStdItems, but keyed on the k field of the system data.
            private fun addSystemItems(list: List<STDSYSTEMDATA>) {
                for (data in list) {
                    if (data.k == "android") {
                        androidAreas.add(Item(data.v, data.t))
                    } else if (data.k == "ios") {
                        iosAreas.add(Item(data.v, data.t))
                    }
                }
                selectMatchingRole()
            }

            override fun onError(errorMsg: String, code: Int) {
                getPresenter().setResult(AccountPresenter.CODE_FAIL, errorMsg)
                logI("getServerList errorMsg = $errorMsg code = $code")
            }

            // Picks the first role in roles whose acc_type equals the requested loginMode and
            // whose plat_id equals platId, skipping roles with an empty openid. The view is given
            // that role's partition name and id plus its role name and id, and the loop stops at
            // the first hit.
            private fun selectMatchingRole() {
                for (role in roles) {
                    val loginType = role.role_base.acc_type
                    val openId = role.role_base.openid
                    if (loginMode == loginType && role.role_base.plat_id == platId) {
                        if (!TextUtils.isEmpty(openId)) {
                            getMvpView().setServerAndRole(role.partition_name, role.role_base.partition, role.role_name, role.role_base.role_id)
                            break
                        }
                    }
                }
            }
        })
    }

    /**
     * roleList is cleared before the request, so the selector is empty while the call is in flight
     * and also after a failure.
     */
    fun loadRoleList(gameCode: String?, gamePlatform: Int, loginType: Int?, region: Int) {
        roleList.clear()
        // for yxzj the open type combines game platform and login type
        var openType = loginType
        // Only for "yxzj" is openType recomputed from the platform and login type together. For
        // example, gamePlatform 1 with loginType 2 gives 1, and any pair outside the four listed
        // gives -1. For every other game it stays equal to loginType.
        if (gameCode == "yxzj") {
            openType = when {
                gamePlatform == 0 && loginType == 1 -> 4
                gamePlatform == 0 && loginType == 2 -> 2
                gamePlatform == 1 && loginType == 1 -> 3
                gamePlatform == 1 && loginType == 2 -> 1
                else -> -1
            }
        }
        getPresenter().bindGameRole(getMvpView(), gameCode, gamePlatform, loginType, region, openType, object : ResultCallback<Role> {
            override fun onSuccess(result: BaseResp<Role>) {
                logD("getRoleList result : $result")
                when(result.code){
                    0 -> {
                        // Cleared again on success so that a response cannot stack onto items
                        // already in the list. An empty role_list leaves roleList empty while
                        // still updating gameOpenId.
                        roleList.clear()
                        gameOpenId = result.data.game_openid
                        val list = result.data.role_list
                        if (list.isNotEmpty()) {
                            list.forEach { roleList.add(Item(it.role_id, it.role_name)) }
                        }
                    }
                    else -> {
                        getPresenter().setResult(AccountPresenter.CODE_FAIL, result.msg)
                        ToastUtils2.show(getMvpView(), result.msg)
                    }
                }
            }

            override fun onError(errorMsg: String, code: Int) {
                logD("onFault errorMsg: $errorMsg, code: $code")
                getPresenter().setResult(AccountPresenter.CODE_FAIL, errorMsg)
            }
        })
    }

    /**
     * roles is cleared at once, so a server list that arrives before this call finishes finds
     * nothing to preselect.
     */
    fun loadGameRoles() {
        roles.clear()
        getPresenter().loadGameRoles(getMvpView(), object : ResultCallback<GameRoleList> {
            override fun onSuccess(result: BaseResp<GameRoleList>) {
                logD("list result : $result")
                when (result.code) {
                    // Only entries whose game equals the view's game id are kept. If several
                    // entries match, their role lists are concatenated in response order.
                    0 -> for (info in result.data.game_role_info)
                        if (info.game == getMvpView().getGameId()) {
                            roles.addAll(info.role_list)
                        }
                    else -> {
                        getPresenter().setResult(AccountPresenter.CODE_FAIL, result.msg)
                        ToastUtils2.show(getMvpView(), result.msg)
                    }
                }
            }

            override fun onError(errorMsg: String, code: Int) {
                logD("onFault errorMsg: $errorMsg, code: $code")
                getPresenter().setResult(AccountPresenter.CODE_FAIL, errorMsg)
                ToastUtils2.show(getMvpView(), errorMsg)
            }
        })
    }

    /**
     * Sends gameOpenId from the last successful loadRoleList. On code 0 it reports CODE_OK, shows
     * a success toast and closes the activity.
     */
    fun bindRole(gameCode: String, gamePlatform: Int, loginType: Int?, region: Int, partName: String, roleName: String, roleId: String) {
        getPresenter().bindGameAccount(getMvpView(), gameCode, gamePlatform, loginType, region, partName, roleName, gameOpenId, roleId, object : ResultCallback<BindOAuth2Rsp> {
            override fun onSuccess(result: BaseResp<BindOAuth2Rsp>) {
                logD("bind result : $result")
                when(result.code){
                    0 -> {
                        getPresenter().setResult(AccountPresenter.CODE_OK)
                        ToastUtils2.show(getMvpView(), "角色绑定成功", Toast.LENGTH_SHORT)
                        getMvpView().finish()
                    }
                    else -> {
                        getPresenter().setResult(AccountPresenter.CODE_FAIL, result.msg)
                        ToastUtils2.show(getMvpView(), result.msg)
                    }
                }
            }

            override fun onError(errorMsg: String, code: Int) {
                logD("onFault errorMsg: $errorMsg, code: $code")
                getPresenter().setResult(AccountPresenter.CODE_FAIL, errorMsg)
                ToastUtils2.show(getMvpView(), errorMsg)
            }
        })
    }

    /**
     * Plain list access, so an index other than 0 or 1 throws.
     */
    fun getPlatform(index: Int) = platforms[index]

    /**
     * The key and text are matched against the fixed IOS/Android items. For example, key "1" with
     * text "安卓" selects index 1.
     */
    fun getGamePlatformJson(key: String, desText: String): String {
        return Gson().toJson(SelectStr(platforms, findSelectedIndex(platforms, key, desText)))
    }
    /**
     * Indexes supportPlatforms directly and throws when the index is out of range.
     */
    fun getSupportPlatform(index: Int) = supportPlatforms[index]

    /**
     * gamePlatform 0 serializes iosAreas; any other value serializes androidAreas, which matches
     * the platform keys in platforms.
     */
    fun getAreaSelectJson(gamePlatform: Int, key: String, desText: String): String {
        return if (gamePlatform == 0) {
            Gson().toJson(SelectStr(iosAreas, findSelectedIndex(iosAreas, key, desText)))
        } else {
            Gson().toJson(SelectStr(androidAreas, findSelectedIndex(androidAreas, key, desText)))
        }
    }

    /**
     * Always returns a usable index. Key "-1" gives 0; an item that is missing (indexOf -1) or
     * already first gives 0. Otherwise the list position is returned, as found by the equality
     * Item defines, so both key and text must match.
     */
    private fun findSelectedIndex(list: List<Item>, key: String, desText: String): Int {
        return when {
            key == "-1" -> 0
            list.indexOf(Item(key, desText)) <= 0 -> 0
            else -> list.indexOf(Item(key, desText))
        }
    }

    fun getRoleSelectJson(key: String, desText: String): String {
        return Gson().toJson(SelectStr(roleList, findSelectedIndex(roleList, key, desText)))
    }

    /**
     * An out-of-range index yields null instead of throwing, so callers must handle null.
     */
    fun getRoleItem(roleIndex: Int): Item? {
        var item: Item? = null
        try {
            item = roleList[roleIndex]
        } catch (e : Exception) {
            // ignore
        }
        return item
    }
    /**
     * Uses the same platform split as getAreaSelectJson (0 means iOS, anything else means
     * Android). An out-of-range index returns null.
     */
    fun getAreaItem(areaIndex: Int, gamePlatform: Int): Item? {
        var item: Item? = null
        try {
            if (gamePlatform == 0) {
                item = iosAreas[areaIndex]
            } else {
                item = androidAreas[areaIndex]
            }
        } catch (e : Exception) {
            // ignore
        }
        return item
    }

    /**
     * Handles the user-info check for a competition sign-up. Only when both platforms are
     * supported and the bound nickname for loginType is present does it continue to
     * handleLoginType. A supported-platform code other than 3 always ends in a dialog.
     */
    class UserCheckCallback(private val presenter: GameBindingPresenter, private val loginType: Int?) : ResultCallback<UserRsp> {
        override fun onSuccess(result: BaseResp<UserRsp>) {
            logD("result : $result")
            when (result.code) {
                0 -> {
                    // 针对性比赛要求:必须要绑定指定的游戏大区角色
                    val type = presenter.getSupportPlatformType()
                    if (type == 3) {
                        if (loginType == 1) { // 1:微信登陆 2:qq登陆
                            if (TextUtils.isEmpty(result.data.wx_nick_name)) {
                                val content = "当前尚未绑定微信区游戏角色，请完成绑定后再进行报名。"
                                val title = presenter.getMvpView().getString(R.string.bind_game_tips)
                                presenter.getMvpView().showDialog(GameBindDialog.getTypeTip(), title, content, "现在去绑定", true)
                                return
                            }
                        } else if (loginType == 2) {
                            if (TextUtils.isEmpty(result.data.qq_nick_name)) {
                                val content = "当前尚未绑定QQ区游戏角色，请完成绑定后再进行报名。"
                                val title = presenter.getMvpView().getString(R.string.bind_game_tips)
                                presenter.getMvpView().showDialog(GameBindDialog.getTypeTip(), title, content, "现在去绑定", true)
                                return
                            }
                        }
                    } else {
                        // Covers -1 as well as a single supported platform. The dialog names the
                        // area opposite to loginType: loginType 2 asks for a WeChat-area role, and
                        // anything else asks for a QQ-area role.
                        val content: String
                        val buttonText: String
                        if (loginType == 2) {
                            content = "当前比赛仅支持【微信区用户】报名，请绑定微信大区角色。"
                            buttonText = "绑定微信区角色"
                        } else {
                            content = "当前比赛仅支持【QQ区用户】报名，请绑定QQ大区角色。"
                            buttonText = "绑定QQ区角色"
                        }
                        val title = presenter.getMvpView().getString(R.string.bind_game_tips)
                        presenter.getMvpView().showDialog(GameBindDialog.getTypeTip(), title, content, buttonText, true)
                        return
                    }
                    // needBind is not changed here, so the authorization chosen depends on the
                    // last checkLogin result.
                    presenter.handleLoginType(loginType)
                }
                else -> {
                    presenter.getPresenter().setResult(AccountPresenter.CODE_FAIL, result.msg)
                    ToastUtils2.show(presenter.getMvpView(), result.msg)
                }
            }
        }

        override fun onError(errorMsg: String, code: Int) {
            logD("onFault errorMsg: $errorMsg, code: $code")
            presenter.getPresenter().setResult(AccountPresenter.CODE_FAIL, errorMsg)
            ToastUtils2.show(presenter.getMvpView(), errorMsg)
        }
    }

    /**
     * Runs two requests in sequence: a successful role query feeds its role_name into
     * bindGameAccountByRole, and tag is passed in both of the id positions. A failure at either
     * step reports CODE_FAIL and shows a toast.
     */
    class BsQueryCallback(private val presenter: GameBindingPresenter, private val tag: String) : ResultCallback<BsRole> {
        override fun onSuccess(result: BaseResp<BsRole>) {
            logD("bsQuery result: $result")
            when (result.code) {
                0 -> {
                    val roleName = result.data.role_name
                    // Uses the same success handling as bindRole: CODE_OK, a toast, and finishing
                    // the activity.
                    presenter.getPresenter().bindGameAccountByRole(presenter.getMvpView(), presenter.getMvpView().getGameId(), tag, tag, roleName, object : ResultCallback<BindOAuth2Rsp> {
                        override fun onSuccess(result: BaseResp<BindOAuth2Rsp>) {
                            logD("bindBs result : " + result)
                            when (result.code) {
                                0 -> {
                                    presenter.getPresenter().setResult(AccountPresenter.CODE_OK)
                                    ToastUtils2.show(presenter.getMvpView(), "角色绑定成功", Toast.LENGTH_SHORT)
                                    presenter.getMvpView().finish()
                                }
                                else -> {
                                    presenter.getPresenter().setResult(AccountPresenter.CODE_FAIL, result.msg)
                                    ToastUtils2.show(presenter.getMvpView(), result.msg)
                                }
                            }
                        }

                        override fun onError(errorMsg: String, code: Int) {
                            logD("onFault errorMsg: $errorMsg, code: $code")
                            presenter.getPresenter().setResult(AccountPresenter.CODE_FAIL, errorMsg)
                            ToastUtils2.show(presenter.getMvpView(), errorMsg)
                        }
                    })
                }
                else -> {
                    presenter.getPresenter().setResult(AccountPresenter.CODE_FAIL, result.msg)
                    ToastUtils2.show(presenter.getMvpView(), result.msg)
                }
            }
        }

        override fun onError(errorMsg: String, code: Int) {
            logD("onFault errorMsg: $errorMsg, code: $code")
            presenter.getPresenter().setResult(AccountPresenter.CODE_FAIL, errorMsg)
            ToastUtils2.show(presenter.getMvpView(), errorMsg)
        }
    }

    /**
     * Handles the response after a bind attempt for a given login type. Code 0 re-runs checkLogin,
     * which refreshes needBind and the login state. Every other outcome, including transport
     * errors, clears the bgs_region selector.
     */
    class BindFailCallback(private val presenter: GameBindingPresenter, private val loginType: Int) : ResultCallback<BindOAuth2Rsp> {
        override fun onSuccess(result: BaseResp<BindOAuth2Rsp>) {
            when (result.code) {
                0 -> {
                    presenter.checkLogin(loginType)
                }
                1 -> { // 切换账号后重试
                    // The dialog content names the account type, and the dialog shows the avatar,
                    // nickname and oauth type of the account that the response reports as bound.
                    val type: String
                    if (loginType == 1) {
                        type = "微信"
                    } else {
                        type = "QQ"
                    }
                    val content = "仅支持使用下方${type}账号的绑定游戏角色，请切换${type}账号后再次尝试绑定。"
                    val title = presenter.getMvpView().getString(R.string.bind_game_fail_title)
                    presenter.getMvpView().showDialog(GameBindDialog.getTypeUser(),
                            title, content,
                            "确认", false,
                            User(result.data.bind_user_info.headimgurl,
                                    result.data.bind_user_info.nickname,
                                    result.data.bind_user_info.oauth_type))
                    presenter.getMvpView().findViewById<BindGameSelector>(R.id.bgs_region).deselect()
                }
                // The bind_game_conflict string is formatted with the account type name, and a
                // confirm dialog is shown with no user info.
                2 -> { // 绑定失败, 游戏角色被其他账号绑定
                    var loginName: String
                    if (loginType == 1) {
                        loginName = String.format(presenter.getMvpView().getString(R.string.bind_game_conflict), "微信")
                    } else {
                        loginName = String.format(presenter.getMvpView().getString(R.string.bind_game_conflict), "QQ")
                    }
                    val title = presenter.getMvpView().getString(R.string.bind_game_fail_title)
                    presenter.getMvpView().showDialog(
                            GameBindDialog.getTypeConfirm(), title, loginName,
                            "确认", false)
                    presenter.getMvpView().findViewById<BindGameSelector>(R.id.bgs_region).deselect()
                }
                else -> {
                    // Unrecognized codes fall back to a failure result and a toast with the server
                    // message.
                    presenter.getPresenter().setResult(AccountPresenter.CODE_FAIL, result.msg)
                    ToastUtils2.show(presenter.getMvpView(), result.msg)
                    presenter.getMvpView().findViewById<BindGameSelector>(R.id.bgs_region).deselect()
                }
            }
        }

        /**
         * Clears the selector before reporting the failure, the same as the non-zero response
         * branches.
         */
        override fun onError(errorMsg: String, code: Int) {
            logE("login onFault errorMsg: $errorMsg, code: $code")
            presenter.getMvpView().findViewById<BindGameSelector>(R.id.bgs_region).deselect()
            presenter.getPresenter().setResult(AccountPresenter.CODE_FAIL, errorMsg)
            ToastUtils2.show(presenter.getMvpView(), errorMsg)
        }
    }

}
