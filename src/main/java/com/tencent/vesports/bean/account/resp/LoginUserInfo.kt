package com.tencent.vesports.bean.account.resp

/**
 * 登录态获取
 */
data class LoginUserInfo(val created_at: String,
                         val headimgurl: String,
                         val headimgurl_hd: String,
                         val nickname: String,
                         val oauth_type: Int,
                         val openid: String,
                         val sex: Int,
                         val uid: String)
