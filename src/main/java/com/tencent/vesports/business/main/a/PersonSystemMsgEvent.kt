/*
 * Has the same shape as the match message event: nullable message info, a refresh flag and a
 * success flag.
 */
package com.tencent.vesports.business.main.a

import com.tencent.vesports.bean.main.resp.getMessageInfoRes.GetMessageInfoRes

data class PersonSystemMsgEvent(
    val messageInfoRes: GetMessageInfoRes?,
    val isRefresh: Boolean,
    val isSuccess: Boolean
)
