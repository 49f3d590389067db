/*
 * Holds a list of Msg records plus an Int remain count.
 */
package com.tencent.vesports.business.chat.bean.resp.pullMsg

data class PullMsgResp(
    val msg_list: List<Msg>,
    val remain: Int
)
