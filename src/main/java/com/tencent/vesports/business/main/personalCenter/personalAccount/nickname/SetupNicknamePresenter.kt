package com.tencent.vesports.business.main.personalCenter.personalAccount.nickname

import com.tencent.vesports.business.main.personalCenter.personalAccount.BaseAccountPresenter
import com.tencent.vesports.business.main.personalCenter.personalAccount.UserInfoRepository
import com.tencent.vesports.url.LoadingView

/**
 * UserInfoRepository is the model; the nickname update request is issued from the activity.
 */
class SetupNicknamePresenter : BaseAccountPresenter<ISetupNicknameView>() {

    override fun getModelClass(): Class<UserInfoRepository> {
        return UserInfoRepository::class.java
    }

    /**
     * Shows the view's loading indicator while the nickname request runs; the view hides it when
     * the answer comes.
     */
    fun startLoading() {
        (getView() as? LoadingView)?.showLoading("")
    }

}
