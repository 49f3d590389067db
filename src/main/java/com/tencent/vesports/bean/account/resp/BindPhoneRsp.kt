/*
 * Login status paired with a UserInfo for a conflicting account, which may be null.
 */
package com.tencent.vesports.bean.account.resp

import com.tencent.vesports.bean.account.UserInfo

data class BindPhoneRsp(
        val login_status: LoginResp,

        val conflict_user_info: UserInfo?
)
