/*
 * Holds only a sponsor name; each Tournament nests one Sponsor.
 */
package com.tencent.vesports.bean.main.resp.getApplyingMatchRes

data class Sponsor(
    val name: String
)
