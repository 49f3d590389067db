/*
 * Carries match message info, which may be null, plus flags for whether this was a refresh and
 * whether it succeeded.
 */
package com.tencent.vesports.business.main.a

import com.tencent.vesports.bean.main.resp.getMessageInfoRes.GetMessageInfoRes

data class PersonMatchMsgEvent(
    val messageInfoRes: GetMessageInfoRes?,
    val isRefresh: Boolean,
    val isSuccess: Boolean
)
