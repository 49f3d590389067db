/*
 * Holds an event's id, name and mode, plus untyped groups, prizes, stages and relatives.
 */
package com.tencent.vesports.bean.main.resp.getSubLiveRes

data class Event(
    val event_id: String,
    val groups: List<Any>,
    val mode: String,
    val name: String,
    val prizes: List<Any>,
    val relatives: Any,
    val stages: List<Any>
)
