/*
 * Fetches the bound roles once per loadGameRoles call and hands them to the activity's showRoles.
 * On success it passes true and the role list; on error it passes false and an empty list.
 */
package com.tencent.vesports.business.main.personalCenter.gameCharacters

import androidx.lifecycle.lifecycleScope
import com.tencent.vesports.base.mvp.getRoleListDefaultServiceCall
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.bindGame.GameRoleList
import com.tencent.vesports.logger.logE
import com.tencent.vesports.url.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mvp.ljb.kt.model.BaseModel
import mvp.ljb.kt.presenter.BaseMvpPresenter

/**
 * Loads the user's bound game roles (game/role/list) for GameRoleListActivity.
 */
class GameRoleListPresenter : BaseMvpPresenter<GameRoleListActivity, BaseModel>() {
    override fun getModelClass(): Class<BaseModel> = BaseModel::class.java

    fun loadGameRoles() {
        val callback = object : ResultCallback<GameRoleList> {
            override fun onSuccess(result: BaseResp<GameRoleList>) {
                getView()?.showRoles(true, result.data.game_role_info)
            }

            override fun onError(errorMsg: String, code: Int) {
                logE(this, "loadGameRoles errorMsg = $errorMsg code = $code")
                getView()?.showRoles(false, emptyList())
            }
        }
        // The request runs on the IO dispatcher inside the activity's lifecycleScope, so it is
        // cancelled when the activity is destroyed. The callbacks use getView()?., so a view that
        // is gone by then receives nothing.
        getView().lifecycleScope.launch(Dispatchers.IO) {
            getRoleListDefaultServiceCall(null, GameRoleList::class.java.simpleName, callback, true)
        }
    }
}
