/*
 * Immutable pairing of one Game value with one Tournament value.
 */
package com.tencent.vesports.bean.main.resp.getSubLiveRes

data class Relatives(
    val game: Game,
    val tournament: Tournament
)
