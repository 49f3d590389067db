/*
 * Carries a single room gid for a room deletion request.
 */
package com.tencent.vesports.business.chat.database

data class DeleteRoomReq(val gid: String)
