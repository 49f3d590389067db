/*
 * Holds a text message's JSON payload; the formatter reads only txt.
 */
package com.tencent.vesports.business.chat.bean

data class MsgContent(
    val txt: String,
    val tid: String,
    val tidType: Int,
    val idType: Int
) {
    companion object
}
