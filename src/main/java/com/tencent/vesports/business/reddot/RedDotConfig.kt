/*
 * Optional settings that travel with the red dot list.
 */
package com.tencent.vesports.business.reddot

data class RedDotConfig(

    val fresh_interval: Int
)
