/*
 * Mutable account model holding identity, profile and verification fields, with helpers that
 * classify the user by oauth_type. The companion's no-argument isVisitor reads the current user
 * from the account view model's live data and passes it to the overload, which counts a null user
 * as a visitor and otherwise calls the private instance check.
 */
package com.tencent.vesports.bean.account

import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.business.main.personalCenter.personalAccount.status.AccountStatus

class UserInfo {

    var uid: Long? = null
    var openid: String? = null

    // session id
    var sessionId: String? = null
    var keepLogin = false
    var nick_name: String? = ""
    var avatar_url: String? = null
    @AccountStatus
    var gender = 0
    var avatar_url_hd: String? = null
    var created_at: Long? = null

    var oauth_type: Int? = null

    var phone_number: String? = null
    var zone: String? = null

    var isRealName = false

    var wx_nick_name: String? = null
    var qq_nick_name: String? = null
    var realName: String? = null

    var idNumber: String? = null

    // no oauth type or type 42 counts as a visitor
    private fun isVisitor() = this.oauth_type == null || this.oauth_type == 42

    /**
     * Only types 1 and 2 count, so a non-null type such as 3 is neither a login user nor a
     * visitor.
     */
    fun isLoginUser() = this.oauth_type == 1 || this.oauth_type == 2

    companion object {
        @JvmStatic
        fun isVisitor(info: UserInfo?) = info == null || info.isVisitor()

        fun isVisitor() = isVisitor(AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value)
    }
}
