/*
 * Groups a match's non-null Game and Tournament references together.
 */
package com.tencent.vesports.bean.main.resp.getManagerMatch

data class Relatives(
    val game: Game,
    val tournament: Tournament
)
