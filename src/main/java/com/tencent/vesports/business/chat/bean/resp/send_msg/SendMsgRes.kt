/*
 * Holds the client and server sequence numbers of one sent message, with its receiver.
 */
package com.tencent.vesports.business.chat.bean.resp.send_msg

data class SendMsgRes(
    val cli_seq: Long,
    val recver: String,
    val svr_seq: Long
)
