/*
 * Runs the screen where a user binds a game role to their account. It reads a JSON bind request
 * from the intent and then shows one of two forms: cascading platform, region, server and role
 * pickers, or, when the game id is "bs", a tag-and-api form. Each picker opens a select dialog
 * built from presenter JSON. A choice fills its BindGameSelector, clears the selectors that depend
 * on it, asks the presenter for the next list and re-checks whether confirm may be enabled. The
 * login type comes from the account view model, and auth results arrive through a LiveEventBus
 * event or QQ's activity result. On finish, any result JSON held by the model gets the remark and
 * login type appended and is returned with RESULT_OK.
 */
package com.tencent.vesports.business.identityAuthen.gamebinding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.vesports.R
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.auth.AuthResult
import com.tencent.vesports.base.mvp.AccountPresenter
import com.tencent.vesports.base.mvp.VesBaseMVPActivity
import com.tencent.vesports.base.view.BindGameSelector
import com.tencent.vesports.bean.web.strSelect.Item
import com.tencent.vesports.business.account.event.AuthEvent
import com.tencent.vesports.business.account.qqauth.QqAuthListener
import com.tencent.vesports.business.identityAuthen.gamebinding.GameBindingPresenter.BindFailCallback
import com.tencent.vesports.business.identityAuthen.gamebinding.GameBindingPresenter.BsQueryCallback
import com.tencent.vesports.business.identityAuthen.gamebinding.GameBindingPresenter.UserCheckCallback
import com.tencent.vesports.business.identityAuthen.gamebinding.dialog.GameBindDialog
import com.tencent.vesports.business.identityAuthen.gamebinding.dialog.User
import com.tencent.vesports.business.main.holdMatch.holdSet.SelectDialogHelper
import com.tencent.vesports.business.web.BaseWebActivity
import com.tencent.vesports.stat.page.reportActivityClick
import com.tencent.vesports.logger.logD
import com.tencent.vesports.logger.logE
import com.tencent.vesports.utils.ClickThrottle
import com.tencent.vesports.utils.DeviceUtils
import com.tencent.vesports.utils.ToastUtils2

/**
 * Registered as the click listener for the back button, the four selectors and the confirm button,
 * and as GameBindDialog's listener for its bind, cancel and close buttons.
 */
class GameBindingActivity : VesBaseMVPActivity<GameBindingPresenter>(),
    View.OnClickListener, GameBindDialog.bindBtnListener {

    /**
     * Built on the first getHelper() call; onActivityResult casts it to IUiListener so QQ login
     * results reach it.
     */
    private val accountHelper by lazy {
        QqAuthListener(this)
    }
    private val gson = Gson()
    /**
     * Empty until initData reads "gameId". The value "bs" selects the tag-and-api form, "gp" makes
     * role lookups send server id 0, and any other value uses the picker flow.
     */
    private var gameId = ""
    /**
     * Stays null when the "bindGameReq" extra is absent, because every later read goes through ?.
     * and then yields null.
     */
    private var bindRequest: JsonObject? = null
    /**
     * Chosen in the region picker but written into the region selector only by onRegionLoaded,
     * which may run after an asynchronous user-info check.
     */
    private var selectedRegion: Item? = null

    override fun getPresenterClass(): Class<GameBindingPresenter> {
        return GameBindingPresenter::class.java
    }

    fun getGameId() = gameId

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.bind_game_title)
        // Fills the footer line with the nick name from the account view model's current user
        // info.
        findViewById<TextView>(R.id.tv_user).text = String.format(
            getString(R.string.bind_game_bottom_text),
            AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value?.nick_name
        )
        findViewById<ImageView>(R.id.btn_back).setOnClickListener(this)
        findViewById<BindGameSelector>(R.id.bgs_platform).setOnClickListener(this)
        findViewById<BindGameSelector>(R.id.bgs_region).setOnClickListener(this)
        findViewById<BindGameSelector>(R.id.bgs_server).setOnClickListener(this)
        findViewById<BindGameSelector>(R.id.bgs_role).setOnClickListener(this)
        findViewById<Button>(R.id.btn_game_confirm).setOnClickListener(this)
        // These watchers serve the tag-and-api form; the picker flow uses updateConfirmButton
        // instead.
        findViewById<EditText>(R.id.et_game_api).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateConfirmEnabled()
            }
        })
        findViewById<EditText>(R.id.et_game_tag).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateConfirmEnabled()
            }
        })
    }

    override fun initData() {
        super.initData()
        // A malformed extra, or a field that asString or asBoolean cannot convert, throws here and
        // is only logged. Role loading, the login check and the auth observer below still run.
        try {
            bindRequest =
                gson.fromJson(intent.extras?.getString("bindGameReq"), JsonObject::class.java)
            // Must run before getSupportPlatformType below, which reads what this parse stores.
            presenter.parseSupportPlatforms(bindRequest)
            gameId = bindRequest?.get("gameId")?.asString ?: ""
            if (TextUtils.isEmpty(gameId) || gameId != "bs") {
                findViewById<LinearLayout>(R.id.ll_remark).visibility =
                    if (bindRequest?.get("showRemark")?.asBoolean == true) View.VISIBLE else View.GONE
                if (!TextUtils.isEmpty(bindRequest?.get("remarkPlaceHolder")?.asString)) {
                    findViewById<EditText>(R.id.et_remark).hint =
                        bindRequest?.get("remarkPlaceHolder")?.asString
                }
                val description = getString(R.string.bind_game_description)
                // Type 1 or 2 puts a platform name into the rule text. Type 3 hides the rule and
                // gives tv_user a 16dp top margin. Any other value leaves the layout as inflated.
                when (presenter.getSupportPlatformType()) {
                    1 -> {
                        findViewById<TextView>(R.id.tv_rule).text =
                            String.format(description, "微信")
                    }
                    2 -> {
                        findViewById<TextView>(R.id.tv_rule).text =
                            String.format(description, "QQ")
                    }
                    3 -> {
                        findViewById<TextView>(R.id.tv_rule).visibility = View.GONE
                        (findViewById<TextView>(R.id.tv_user).layoutParams as LinearLayout.LayoutParams).topMargin =
                            DeviceUtils.dip2px(this, 16f)
                    }
                }
            } else {
                findViewById<TextView>(R.id.tv_bind_game_tile).text =
                    getString(R.string.bind_game_hyld_content)
                findViewById<TextView>(R.id.tv_rule).text =
                    getString(R.string.bind_game_hyld_rule)
                // setCompoundDrawables uses these bounds as given, so the icon is drawn as a 24dp
                // square.
                val drawable = resources.getDrawable(R.drawable.info)
                drawable.setBounds(
                    0, 0,
                    DeviceUtils.dip2px(this, 24f),
                    DeviceUtils.dip2px(this, 24f)
                )
                findViewById<TextView>(R.id.tv_rule).setCompoundDrawables(drawable, null, null, null)
                // Tapping the rule line opens the guide page in a web activity.
                findViewById<TextView>(R.id.tv_rule).setOnClickListener {
                    BaseWebActivity.start(
                        this,
                        "https://guide.esports.example/bs_guide/index.html"
                    )
                }
                // Swaps the picker block for the tag-and-api block and hides the user line.
                findViewById<LinearLayout>(R.id.ll_hyld).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_tga).visibility = View.GONE
                findViewById<TextView>(R.id.tv_user).visibility = View.GONE
            }
        } catch (e: Exception) {
            logE("initData err:" + e.message)
        }
        // Runs even when parsing failed, with whatever state the presenter holds.
        presenter.loadGameRoles()
        // The oauth type may be null when user info has not loaded yet.
        presenter.checkLogin(getOauthType())

        // Tied to this activity's lifecycle. A successful auth event binds the returned code to
        // the account, and any other result records a failure result.
        LiveEventBus.get("account_login_auth", AuthEvent::class.java).observe(this, {
            // On success, the event's login mode and code are bound to the account; the same login
            // mode is also handed to BindFailCallback.
            if (it.result == AuthResult.SUCCESS) {
                presenter.getModel().bindOAuth2(
                    presenter.getMvpView(),
                    it.loginMode,
                    it.code,
                    BindFailCallback(presenter, it.loginMode)
                )
            } else {
                // Records a failure code in the model; finish returns whatever result JSON the
                // model then holds.
                presenter.getModel().setResult(AccountPresenter.CODE_FAIL)
            }
        })
    }

    override fun onClick(v: View?) {
        // Drops taps that ClickThrottle reports as rapid, so a double tap cannot submit the bind
        // twice.
        if (ClickThrottle.isRapidClick())
            return
        when (v?.id) {
            R.id.btn_back -> {
                reportActivityClick("character-goback", "返回按钮")
                finish()
            }
            R.id.btn_game_confirm -> {
                reportActivityClick("character-confirm", "提交按钮")
                // In the picker flow, the platform and server keys are parsed to Int, the server
                // and role texts are sent as names, and the role key is sent as a string.
                if (TextUtils.isEmpty(gameId) || gameId != "bs") {
                    presenter.bindRole(
                        gameId,
                        findViewById<BindGameSelector>(R.id.bgs_platform).key.toInt(),
                        getOauthType(),
                        findViewById<BindGameSelector>(R.id.bgs_server).key.toInt(),
                        findViewById<BindGameSelector>(R.id.bgs_server).desText,
                        findViewById<BindGameSelector>(R.id.bgs_role).desText,
                        findViewById<BindGameSelector>(R.id.bgs_role).key
                    )
                } else {
                    val tag = findViewById<EditText>(R.id.et_game_tag).text.toString()
                    val api = findViewById<EditText>(R.id.et_game_api).text.toString()
                    if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(api)) {
                        // A tag without '#' is rejected with a toast before any request: "abc#12"
                        // passes, while "abc12" does not.
                        if (!tag.contains("#")) {
                            ToastUtils2.show(presenter.getMvpView(), "游戏TAG输入错误", 0)
                            return
                        }
                        presenter.getModel().bindBsRole(
                            presenter.getMvpView(),
                            tag,
                            api,
                            BsQueryCallback(presenter, tag)
                        )
                    } else {
                        // Nothing is shown to the user here; updateConfirmEnabled normally keeps
                        // confirm disabled while either field is empty.
                        presenter.logD("tag or api is empty")
                    }
                }
            }
            // Each selector passes its current key and text so the presenter can build dialog JSON
            // around the current choice.
            R.id.bgs_platform -> {
                val json = presenter.getGamePlatformJson(
                    findViewById<BindGameSelector>(R.id.bgs_platform).key,
                    findViewById<BindGameSelector>(R.id.bgs_platform).desText
                )
                showGameSelectPicker(
                    json,
                    getString(R.string.bind_game_label_platform),
                    TYPE_PLATFORM,
                    findViewById(R.id.bgs_platform)
                )
            }
            R.id.bgs_region -> {
                val json = presenter.getSupportPlatformJson(
                    findViewById<BindGameSelector>(R.id.bgs_region).key,
                    findViewById<BindGameSelector>(R.id.bgs_region).desText
                )
                showGameSelectPicker(
                    json,
                    getString(R.string.bind_game_label_region),
                    TYPE_REGION,
                    findViewById(R.id.bgs_region)
                )
            }
            R.id.bgs_server -> {
                // The server list depends on the platform key, which is parsed as an Int, so a
                // platform must already be chosen.
                val areaJson = presenter.getAreaSelectJson(
                    findViewById<BindGameSelector>(R.id.bgs_platform).key.toInt(),
                    findViewById<BindGameSelector>(R.id.bgs_server).key,
                    findViewById<BindGameSelector>(R.id.bgs_server).desText
                )
                showGameSelectPicker(
                    areaJson,
                    getString(R.string.bind_game_label_server),
                    TYPE_SERVER,
                    findViewById(R.id.bgs_server)
                )
            }
            R.id.bgs_role -> {
                val roleJson = presenter.getRoleSelectJson(
                    findViewById<BindGameSelector>(R.id.bgs_role).key,
                    findViewById<BindGameSelector>(R.id.bgs_role).desText
                )
                showGameSelectPicker(
                    roleJson,
                    getString(R.string.bind_game_label_role),
                    TYPE_ROLE,
                    findViewById(R.id.bgs_role)
                )
            }
        }
    }

    /**
     * Opens a select dialog for one selector and handles the pick by type. A platform pick clears
     * region, server and role. A region pick clears server and role. A server pick clears role
     * only when the server actually changes.
     */
    private fun showGameSelectPicker(
        json: String,
        title: String,
        type: Int,
        selector: BindGameSelector
    ) {
        SelectDialogHelper.showSelectDialog(
            this, title, json
        ) {
            // Expects the dialog result shaped as {"content":{"selectIndex":n}}; the presenter
            // maps n back to an item by its position.
            val selectIndex = Gson().fromJson(it, JsonObject::class.java)
                .getAsJsonObject("content").get("selectIndex").asInt
            when (type) {
                TYPE_PLATFORM -> {
                    presenter.getPlatform(selectIndex).also { platform ->
                        selector.select(platform.text, platform.key)
                    }
                    findViewById<BindGameSelector>(R.id.bgs_region).deselect()
                    findViewById<BindGameSelector>(R.id.bgs_server).deselect()
                    findViewById<BindGameSelector>(R.id.bgs_role).deselect()
                    updateConfirmButton()
                }
                TYPE_REGION -> {
                    // The region selector is not filled yet; onRegionLoaded does that once the
                    // login type is settled.
                    selectedRegion = presenter.getSupportPlatform(selectIndex)
                    findViewById<BindGameSelector>(R.id.bgs_server).deselect()
                    findViewById<BindGameSelector>(R.id.bgs_role).deselect()
                    updateConfirmButton()
                    // The chosen region needs another login type: refresh the account first
                    if (selectedRegion?.key?.toInt() != getOauthType()) {
                        // Example: with region key "2" and oauth type 1, or a null oauth type, the
                        // comparison is unequal and user info is fetched first. With key "1" and
                        // type 1, the else branch loads servers at once.
                        presenter.getModel().fetchUserInfo(
                            presenter.getMvpView(),
                            UserCheckCallback(
                                presenter,
                                getOauthType()
                            )
                        )
                    } else {
                        onRegionLoaded(getOauthType())
                    }
                }
                TYPE_SERVER -> {
                    presenter.getAreaItem(
                        selectIndex,
                        findViewById<BindGameSelector>(R.id.bgs_platform).key.toInt()
                    ).also { areaItem ->
                        if (!TextUtils.equals(areaItem?.text, selector.desText)) {
                            findViewById<BindGameSelector>(R.id.bgs_role).deselect()
                            selector.select(areaItem?.text, areaItem?.key)
                            // The same role-list request as in setServerAndRole: for game "gp" the
                            // server argument is 0, and otherwise it is the server key just
                            // selected.
                            presenter.loadRoleList(
                                bindRequest?.get("gameId")?.asString,
                                findViewById<BindGameSelector>(R.id.bgs_platform).key.toInt(),
                                getOauthType(),
                                if (gameId == "gp") 0 else
                                    findViewById<BindGameSelector>(R.id.bgs_server).key.toInt()
                            )
                            updateConfirmButton()
                        }
                    }
                }
                TYPE_ROLE -> {
                    presenter.getRoleItem(selectIndex).also { roleItem ->
                        selector.select(roleItem?.text, roleItem?.key)
                        // Confirm is re-evaluated only when the picked role has a non-empty key;
                        // an empty key leaves the button as it was.
                        if (!TextUtils.isEmpty(roleItem?.key ?: "")) {
                            updateConfirmButton()
                        }
                    }
                }
            }
        }
    }

    /**
     * Public so the user-check path can finish a region choice: it commits selectedRegion to the
     * region selector and requests servers for the given login type and the current platform.
     */
    fun onRegionLoaded(oauthType: Int?) {
        findViewById<BindGameSelector>(R.id.bgs_region).select(
            selectedRegion?.text,
            selectedRegion?.key
        )
        presenter.loadServerList(
            bindRequest?.get("gameId")?.asString,
            oauthType,
            findViewById<BindGameSelector>(R.id.bgs_platform).key.toInt()
        )
    }

    /**
     * Fills server and role in one step, then reloads the role list for that server so the role
     * picker has options, and re-checks confirm.
     */
    fun setServerAndRole(
        partitionName: String, partitionId: String, roleName: String, roleId: String
    ) {
        findViewById<BindGameSelector>(R.id.bgs_server).select(
            partitionName,
            partitionId
        )
        findViewById<BindGameSelector>(R.id.bgs_role).select(
            roleName,
            roleId
        )
        presenter.loadRoleList(
            bindRequest?.get("gameId")?.asString,
            findViewById<BindGameSelector>(R.id.bgs_platform).key.toInt(),
            getOauthType(),
            if (gameId == "gp") 0 else
                findViewById<BindGameSelector>(R.id.bgs_server).key.toInt()
        )
        updateConfirmButton()
    }

    /**
     * Confirm is enabled only when both the api and the tag fields hold text.
     */
    private fun updateConfirmEnabled() {
        findViewById<Button>(R.id.btn_game_confirm).isEnabled =
            !TextUtils.isEmpty(findViewById<EditText>(R.id.et_game_api)?.text) &&
                !TextUtils.isEmpty(findViewById<EditText>(R.id.et_game_tag)?.text)
    }

    /**
     * Confirm requires a selected role with text and a key other than "-1"; a role shown with key
     * "-1" still leaves confirm disabled.
     */
    private fun updateConfirmButton() {
        findViewById<Button>(R.id.btn_game_confirm).isEnabled =
            findViewById<BindGameSelector>(R.id.bgs_role).isSelected &&
                !TextUtils.isEmpty(findViewById<BindGameSelector>(R.id.bgs_role).desText) &&
                findViewById<BindGameSelector>(R.id.bgs_role).key != "-1"
    }

    /**
     * A result is set only when the model holds non-empty result JSON. The remark and login type
     * (-1 when unknown) are appended before the JSON is read again, so they are part of the
     * "result" extra.
     */
    override fun finish() {
        if (!TextUtils.isEmpty(presenter.getModel().getResultJson())) {
            presenter.getModel().appendAccountType(
                findViewById<EditText>(R.id.et_remark).text.toString(),
                getOauthType() ?: -1
            )
            intent.putExtra("result", presenter.getModel().getResultJson())
            setResult(Activity.RESULT_OK, intent)
        }
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hand QQ login results over to the auth listener
        Tencent.onActivityResultData(requestCode, resultCode, data, getHelper() as IUiListener)
    }

    /**
     * Dialog settings travel as fragment arguments so the dialog can rebuild itself after
     * recreation; "user" is added only when one is given.
     */
    fun showDialog(
        viewType: Int,
        title: String,
        content: String,
        btn: String,
        isAuth: Boolean,
        user: User? = null
    ) {
        val dialog = GameBindDialog().apply {
            arguments = Bundle().apply {
                putInt("viewType", viewType)
                putString("title", title)
                putString("content", content)
                putString("btn", btn)
                putBoolean("isAuth", isAuth)
                if (user != null) {
                    putParcelable("user", user)
                }
            }
        }
        dialog.show(supportFragmentManager, "gameBind")
    }

    /**
     * The dialog's bind button starts the login handling for the current oauth type.
     */
    override fun onBindClick() {
        presenter.handleLoginType(getOauthType())
    }

    override fun onCancelClick() {
        finish()
    }

    /**
     * Closing the dialog clears the region, so the user must pick one again.
     */
    override fun onCloseClick() {
        findViewById<BindGameSelector>(R.id.bgs_region).deselect()
    }

    override fun getLayoutId(): Int = R.layout.activity_game_binding

    fun getHelper() = accountHelper

    /**
     * These values tell the select-dialog callback which selector it is filling.
     */
    companion object {
        private const val TYPE_PLATFORM = 1
        private const val TYPE_REGION = 2
        private const val TYPE_SERVER = 3
        private const val TYPE_ROLE = 4

        /**
         * Reads the live user info on every call, so it returns null until user info loads and
         * reflects a new login type afterwards.
         */
        private fun GameBindingActivity.getOauthType(): Int? {
            return AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value?.oauth_type
        }
    }
}
