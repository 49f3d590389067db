/*
 * Pairs an ArrayList of Addr entries with an integer xp2p_switch; the list reference is val but
 * its contents stay mutable.
 */
package com.tencent.vesports.bean.live.resp.getPlayAddr

data class GetPlayAddrRes(
    val addr_list: ArrayList<Addr>,
    val xp2p_switch: Int
)
