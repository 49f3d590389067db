/*
 * Holds message text, two Int type codes, sender and receiver strings, and three Long values.
 */
package com.tencent.vesports.business.chat.bean.resp.pullMsg

data class MsgBox(
    val msg: String,
    val msg_type: Int,
    val appear_type: Int,
    val recver: String,
    val sender: String,
    val svr_seq: Long,
    val cli_seq: Long,
    val ts: Long
)
