/*
 * Two boolean flags and a StopService detail record, each declared non-null.
 */
package com.tencent.vesports.bean.account.resp

data class CheckStopServiceRsp(
    /**
     *  服务是否开启停服公告
     */
    val config: Boolean,

    /**
     * 是否处于停服状态
     */
    val stop: Boolean,

    /**
     * 停服信息
     */
    val info: StopService

)
