// Stand-in for the app's server (no backend can be had here): what a chat room's members hear over the
// long connection. Each new message of a room (a member's or the room's own notice) goes to the other
// members who hold a connection as a message-box notice; the app then pulls it with chat/pull_msg.
package com.tencent.vesports.stubserver

import com.google.gson.JsonObject
import com.tencent.protocol.tga.expressmsg.BusinessType
import com.tencent.protocol.tga.expressmsg.MsgBox
import okio.ByteString

/** message is a chat/pull_msg entry (its msg_box); members are the room's member entries. */
internal fun LongConnection.pushMessageBox(members: List<JsonObject>, message: JsonObject) {
    val box = message.getAsJsonObject("msg_box")
    val content = MsgBox.Builder().sender(ByteString.encodeUtf8(box.str("sender"))).recver(ByteString.encodeUtf8(box.str("recver")))
        .msg_type(box.long("msg_type")).msg(ByteString.encodeUtf8(box.str("msg"))).svr_seq(box.long("svr_seq"))
        .cli_seq(box.long("cli_seq")).ts(box.long("ts")).build()
    val others = members.map { it.str("uid") }.filter { it != box.str("sender") }.mapNotNull { it.toLongOrNull() }
    pushToUsers(others, box.str("recver"), BusinessType.BUSINESS_TYPE_MESSAGE_BOX_NOTIFY, content)
}
