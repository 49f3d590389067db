package com.tencent.vesports.bean.account.resp

//扫码登录
data class ScanRsp(val status: Int, val tips: String)
