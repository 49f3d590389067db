/*
 * Models a login result: user_info is required, while ves_user_info is nullable and the only var,
 * so it can be assigned or cleared after construction. Because it is a constructor property,
 * equals and hashCode change whenever it is reassigned.
 */
package com.tencent.vesports.bean.account.resp

data class LoginResp (
    val login_code: Int,
    val login_msg: String,
    val uid: Long,
    val session_key: String,
    val expire_at: Long,
    val login_type: Int,
    val user_info: UserResp,
    var ves_user_info: VesUserResp?
){
    /**
     * Prints ves_user_info as null when it is unset, and otherwise nests the UserResp and
     * VesUserResp strings.
     */
    override fun toString(): String {
        return "LoginResp(login_code=$login_code, login_msg=$login_msg, uid=$uid, session_key=$session_key, expire_at=$expire_at, login_type=$login_type, user_info=$user_info, ves_user_info=$ves_user_info)"
    }
    /**
     * created_at is a Long here, unlike the String created_at in ConflictUserInfo.
     */
    data class UserResp (
        val nickname: String,
        val headimgurl: String,
        val sex: Int,
        val headimgurl_hd: String,
        val oauth_type: Int,
        val created_at: Long,
        val openid: String
    ){
        override fun toString(): String {
            return "UserResp(nickname=$nickname, headimgurl=$headimgurl, sex=$sex, headimgurl_hd=$headimgurl_hd, oauth_type=$oauth_type, created_at=$created_at, openid=$openid)"
        }
    }

    data class VesUserResp(
        val nick_name: String,
        val avatar_url: String,
        val gender:Int,
        val avatar_url_hd: String,
        val phone_number: String,
        val qq_nick_name: String,
        val wx_nick_name: String
    ){
        override fun toString(): String {
            return "VesUserResp(nick_name=$nick_name, avatar_url=$avatar_url, gender=$gender, avatar_url_hd=$avatar_url_hd, phone_number=$phone_number, qq_nick_name=$qq_nick_name, wx_nick_name=$wx_nick_name)"
        }
    }
}
