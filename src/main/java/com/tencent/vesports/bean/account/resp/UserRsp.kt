/*
 * Response data class holding a user's profile: uid, phone number, nick name, avatar URLs at two
 * sizes, gender, zone, and qq and wx nick names.
 */
package com.tencent.vesports.bean.account.resp

data class UserRsp(val uid: String,
                   val phone_number: String,
                   val nick_name: String,
                   val avatar_url: String,
                   val avatar_url_hd: String,
                   val gender: Int,
                   val zone: String,
                   val qq_nick_name: String,
                   val wx_nick_name: String)
