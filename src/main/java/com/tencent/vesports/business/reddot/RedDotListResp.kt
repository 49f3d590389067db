/*
 * Used as query's reply and as check's request body; config defaults to null when absent.
 */
package com.tencent.vesports.business.reddot

data class RedDotListResp(
        val list: List<RedDotBean>,
        val config:RedDotConfig ?= null
)
