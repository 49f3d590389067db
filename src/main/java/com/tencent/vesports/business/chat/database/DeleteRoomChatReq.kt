/*
 * Carries the receiver id whose stored messages deleteByRecver removes.
 */
package com.tencent.vesports.business.chat.database

data class DeleteRoomChatReq(val recver: String)
