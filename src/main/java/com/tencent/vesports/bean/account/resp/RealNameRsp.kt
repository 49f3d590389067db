/*
 * Response data class holding only one integer status value.
 */
package com.tencent.vesports.bean.account.resp

data class RealNameRsp(val status: Int)
