/*
 * Tournament plan values; live_devices and plan_files are List<Any>, so their element types go
 * unchecked.
 */
package com.tencent.vesports.bean.live.resp.getTournamentDetail

data class Plan(
    val estimated_participants_num: Int,
    val form: Int,
    val live_devices: List<Any>,
    val plan_files: List<Any>
)
