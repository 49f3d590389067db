package com.tencent.vesports.business.main.personalCenter.personalAccount.nickname

import com.tencent.vesports.business.main.personalCenter.personalAccount.BaseAccountPresenter
import com.tencent.vesports.business.main.personalCenter.personalAccount.UserInfoRepository

/**
 * UserInfoRepository is the model; the nickname update request is issued from the activity.
 */
class SetupNicknamePresenter : BaseAccountPresenter<ISetupNicknameView>() {

    override fun getModelClass(): Class<UserInfoRepository> {
        return UserInfoRepository::class.java
    }

}
