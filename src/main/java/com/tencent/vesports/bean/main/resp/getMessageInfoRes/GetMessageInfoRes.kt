/*
 * Pairs a list of MessageInfo records with a next_page_token string.
 */
package com.tencent.vesports.bean.main.resp.getMessageInfoRes

data class GetMessageInfoRes(
    val message_info_list: List<MessageInfo>,
    val next_page_token: String
)
