/*
 * Auth result event whose two-argument constructor sets loginMode to 1 and leaves openid empty.
 */
package com.tencent.vesports.business.account.event

import com.tencent.vesports.auth.AuthResult

data class AuthEvent(val result: AuthResult, val loginMode: Int, val code: String, val openid: String) {

    constructor(result: AuthResult, code: String) : this(
        result = result,
        loginMode = 1,
        code = code,
        openid = "")
}
