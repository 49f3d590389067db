package com.tencent.vesports.bean.account.resp

/**
 *
 * @Description: 发送短信验证返回对象
 *
 */


data class SendSmsRsp(val send_interval: Int, val debug_info: String)
