/*
 * Bundles the channel, data and system entry lists into one object.
 */
package com.tencent.vesports.bean.bindGame

data class ServerList(
    val STD_CHANNEL_DATA: List<STDCHANNELDATA>,
    val STD_DATA: List<STDDATA>,
    val STD_SYSTEM_DATA: List<STDSYSTEMDATA>
)
