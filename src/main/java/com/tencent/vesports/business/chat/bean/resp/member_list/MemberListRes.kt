/*
 * Holds a list of Member records together with a next-page token string.
 */
package com.tencent.vesports.business.chat.bean.resp.member_list

data class MemberListRes(
    val member_list: List<Member>,
    val next_page_token: String
)
