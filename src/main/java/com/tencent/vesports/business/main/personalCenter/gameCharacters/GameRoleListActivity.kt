/*
 * Shows a pull-to-refresh list of games with the roles bound to each, and opens a web page for
 * binding a role. Loading runs through the SmartRefreshLayout: onResume starts a refresh, the
 * refresh listener asks the presenter to load, and showRoles ends the refresh and installs a new
 * adapter. The adapter picks one of two row layouts per item from its game field. Row clicks open
 * BaseWebActivity on bindGameUrl. A result matching requestCode whose JSON code is 0 starts
 * another load.
 */
package com.tencent.vesports.business.main.personalCenter.gameCharacters

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.vesports.R
import com.tencent.vesports.base.adapter.BaseMultiAdapter
import com.tencent.vesports.base.adapter.BaseViewHolder
import com.tencent.vesports.base.adapter.ItemDelegate
import com.tencent.vesports.base.mvp.VesBaseMVPActivity
import com.tencent.vesports.bean.bindGame.GameRoleInfo
import com.tencent.vesports.business.web.BaseWebActivity
import com.tencent.vesports.url.UrlConfig

class GameRoleListActivity: VesBaseMVPActivity<GameRoleListPresenter>() {
    /**
     * These ids must match the types registered in initDelegates.
     */
    val bsType = 0
    val layoutType = 1
    /**
     * Only results delivered with this request code are examined in onActivityResult.
     */
    private val requestCode = 10000

    override fun getPresenterClass(): Class<GameRoleListPresenter> {
        return GameRoleListPresenter::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_game_characters
    }

    override fun initView() {
        super.initView()
        val titleTv = findViewById<TextView>(R.id.tv_title)
        titleTv.text = "游戏角色"

        val backBtn = findViewById<ImageView>(R.id.btn_back)
        backBtn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View) {
                onBackPressed()
            }
        })

        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        // The same listener runs for a manual pull and for the autoRefresh started in onResume.
        refreshLayout.setOnRefreshListener(OnRefreshListener {
            getPresenter().loadGameRoles()
        })
    }

    /**
     * showContent is passed to finishRefresh as the refresh's success flag, and the list is
     * rebuilt from scratch on every call.
     */
    fun showRoles(showContent: Boolean, roles: List<GameRoleInfo>) {
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh(showContent)
        val data = mutableListOf<GameRoleInfo>()
        data.addAll(roles)
        // roles and data hold the same elements in the same order, which keeps getItemType
        // index-aligned with the adapter's data.
        findViewById<RecyclerView>(R.id.rv_game_characters).adapter = RoleListAdapter(roles, data, data)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The reload needs every step to pass: a matching request code, extras holding a "result"
        // string, and a JSON object with "code" equal to 0. For example, {"code":0} reloads, while
        // {"code":1} or {} does nothing.
        if (requestCode == this.requestCode && null != data) {
            data.extras?.run {
                val obj = getString("result")
                if (null != obj) {
                    val json = Gson()
                    val result = json.fromJson(obj, JsonObject::class.java)
                    if (result.has("code")) {
                        val code = result["code"]
                        if (code.asInt == 0) {
                            getPresenter().loadGameRoles()
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // autoRefresh fires the refresh listener set in initView, so the roles are reloaded each
        // time the screen returns to the foreground.
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    inner class RoleListAdapter(private val roles: List<GameRoleInfo>,
                                private val d: List<GameRoleInfo>, data: MutableList<GameRoleInfo>) :
        BaseMultiAdapter<GameRoleInfo>(data) {

        override fun initDelegates() {
            addItemDelegate(bsType, BsItemBinder())
            addItemDelegate(layoutType, LayoutItemBinder())
        }

        override fun getDataItemType(): Int = layoutType

        override fun getItemType(position: Int): Int {
            // Item types are looked up in the list passed as roles, so roles must stay index-aligned
            // with the adapter's data.
            if ("bs" == roles[position].game) {
                return bsType
            }
            return layoutType
        }

        inner class LayoutItemBinder : ItemDelegate<GameRoleInfo> {
            override fun createView(parent: ViewGroup, inflater: LayoutInflater): View {
                return inflater.inflate(R.layout.item_game_characters_layout, parent, false)
            }

            /**
             * Both click listeners are attached before any text is set. The two name views only
             * get text when a matching role is found, so a game with no qualifying role leaves
             * them as they are.
             */
            override fun bindView(holder: BaseViewHolder, item: GameRoleInfo, position: Int) {
                val gameRole = item
                BaseViewHolder.loadImage(holder, R.id.iv_game_img, gameRole.icon)
                holder.setOnClickListener(R.id.tv_wx_characters_name, WxBindClickListener(gameRole))
                holder.setOnClickListener(R.id.tv_qq_characters_name, QqBindClickListener(gameRole))

                if (gameRole.role_list.isNotEmpty()) {
                    var wxName = ""
                    var qqName = ""
                    for (role in gameRole.role_list){
                        // Roles with a null or empty openid are skipped for both slots.
                        if (!TextUtils.isEmpty(role.role_base.openid)) {
                            // The first role with acc_type 1 fills the wx slot and the first with
                            // acc_type 2 fills the qq slot. Later roles of the same type are
                            // ignored, because the name is no longer empty. For example, with
                            // roles of acc_type 1, 1 and 2, the first and third are shown.
                            if (role.role_base.acc_type == 1 && "" == wxName){
                                wxName = partitionRoleKey(role.partition_name, role.role_name)
                                holder.setText(R.id.tv_wx_characters_name, wxName)
                            }else if (role.role_base.acc_type == 2 && "" == qqName) {
                                qqName = partitionRoleKey(role.partition_name, role.role_name)
                                holder.setText(R.id.tv_qq_characters_name, qqName)
                            }
                        }
                    }
                }
            }

            inner class WxBindClickListener(private val gameRole: GameRoleInfo) : View.OnClickListener {

                override fun onClick(p0: View) {
                    // The platform ids "1" and "2" match the acc_type values that bindView uses
                    // for the wx and qq slots.
                    openBindWeb(this@GameRoleListActivity, "1",gameRole.game)
                }

            }

            inner class QqBindClickListener(private val gameRole: GameRoleInfo) : View.OnClickListener {

                override fun onClick(p0: View) {
                    openBindWeb(this@GameRoleListActivity, "2", gameRole.game)
                }

            }
        }

        inner class BsItemBinder : ItemDelegate<GameRoleInfo> {
            override fun createView(parent: ViewGroup, inflater: LayoutInflater): View {
                return inflater.inflate(R.layout.item_game_characters_bs, parent, false)
            }

            /**
             * Only the first role is shown, as its role_name and openid on two lines. An empty
             * role_list leaves the text view untouched.
             */
            override fun bindView(holder: BaseViewHolder, item: GameRoleInfo, position: Int) {
                val gameRole = item
                BaseViewHolder.loadImage(holder, R.id.iv_game_img, gameRole.icon)
                holder.setOnClickListener(R.id.tv_characters_name, BsItemClickListener(gameRole))
                if (gameRole.role_list.isNotEmpty()) {
                    holder.setText(R.id.tv_characters_name, "${gameRole.role_list[0].role_name}\n${gameRole.role_list[0].role_base.openid}")
                }
            }

            inner class BsItemClickListener(private val gameRole: GameRoleInfo) : View.OnClickListener {
                override fun onClick(p0: View) {
                    // This row passes an empty platform id, unlike the two platform-specific
                    // listeners in LayoutItemBinder.
                    openBindWeb(this@GameRoleListActivity, "",gameRole.game)
                }
            }
        }
    }

    companion object {
        // Joins the part of the partition name before the first "-" with the given name
        fun partitionRoleKey(partitionId: String, openid: String): String {
            return try {
                "${partitionId.split("-")[0]}-${openid}"
            } catch (e: Exception) {
                ""
            }
        }

        fun openBindWeb(context: GameRoleListActivity, platId: String, game: String) {
            // game and platId are given to format in that order, so the placeholders in
            // bindGameUrl take them positionally.
            BaseWebActivity.start(context, UrlConfig.bindGameUrl.format(game, platId), title = "游戏绑定")
        }
    }
}
