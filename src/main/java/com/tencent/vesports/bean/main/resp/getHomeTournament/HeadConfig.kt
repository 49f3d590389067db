/*
 * Holds a single head_image string, with data-class equality and copy.
 */
package com.tencent.vesports.bean.main.resp.getHomeTournament

data class HeadConfig(
    val head_image: String
)
