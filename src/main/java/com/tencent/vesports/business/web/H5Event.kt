/*
 * Event posted through LiveEventBus for web pages, with a type code and an optional JSON payload.
 */
package com.tencent.vesports.business.web

import com.jeremyliao.liveeventbus.core.LiveEvent
import org.json.JSONObject

data class H5Event(val type: String, val data: JSONObject?): LiveEvent {
    companion object {
        const val TYPE_SUBSCRIBE_SUCCESS = "1" //订阅成功
    }
}
