/*
 * Callbacks the name screen implements, so a save request's answer either closes the screen or
 * shows an error.
 */
package com.tencent.vesports.business.main.personalCenter.personalAccount.nickname

import androidx.lifecycle.LifecycleOwner
import com.tencent.vesports.business.main.personalCenter.personalAccount.PersonalAccountView

interface ISetupNicknameView : LifecycleOwner, PersonalAccountView {

    fun onNicknameSaved(nickname: String)
    fun onNicknameError(nickname: String, msg: String)

}
