/*
 * Live settings holding a list of hot words and a send_msg_interval value.
 */
package com.tencent.vesports.bean.live.resp.getLiveDetail

data class Config(
    val hot_words: List<String>,
    val send_msg_interval: Int
)
