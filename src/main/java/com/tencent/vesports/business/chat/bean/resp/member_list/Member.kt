/*
 * Immutable record of one member: avatar URL, nickname, uid and an Int class code.
 */
package com.tencent.vesports.business.chat.bean.resp.member_list

data class Member(
    val avatar_url: String,
    val member_class: Int,
    val nick_name: String,
    val uid: String
)
