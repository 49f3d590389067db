/*
 * Response bean that carries a single notice string for a room.
 */
package com.tencent.vesports.business.chat.bean.resp

data class UpdateRoomResp(
    val notice: String
)
