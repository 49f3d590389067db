/*
 * Immutable tournament record; data-class equality and copy cover all five fields.
 */
package com.tencent.vesports.bean.main.resp.getManagerMatch

data class Tournament(
    val is_series: Boolean,
    val logo_url: String,
    val name: String,
    val short_name: String,
    val tournament_id: String
)
