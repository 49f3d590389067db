/*
 * Profile of a bound account; uid and created_at are Strings, unlike UserInfo's Long fields.
 */
package com.tencent.vesports.bean.account.resp

data class BindUserInfo(
    val created_at: String,
    val headimgurl: String,
    val headimgurl_hd: String,
    val nickname: String,
    val oauth_type: Int,
    val openid: String,
    val sex: Int,
    val uid: String
)
