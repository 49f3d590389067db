/*
 * Wraps one GetPlayAddrRes response in a data class, so it can travel as a single event value.
 */
package com.tencent.vesports.business.live.events

import com.tencent.vesports.bean.live.resp.getPlayAddr.GetPlayAddrRes

data class VideoAddressChangeEvent(val playAddrRes: GetPlayAddrRes)
