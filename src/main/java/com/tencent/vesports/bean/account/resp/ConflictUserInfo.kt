/*
 * Holds one user record as eight read-only properties; the data class supplies equality, hashCode,
 * copy and componentN functions over all eight, in declaration order.
 */
package com.tencent.vesports.bean.account.resp

data class ConflictUserInfo(
    val created_at: String,
    val headimgurl: String,
    val headimgurl_hd: String,
    val nickname: String,
    val oauth_type: Int,
    val openid: String,
    val sex: Int,
    val uid: String
) {
    override fun toString(): String {
        return "ConflictUserInfo(created_at=$created_at, headimgurl=$headimgurl, headimgurl_hd=$headimgurl_hd, nickname=$nickname, oauth_type=$oauth_type, openid=$openid, sex=$sex, uid=$uid)"
    }
}
