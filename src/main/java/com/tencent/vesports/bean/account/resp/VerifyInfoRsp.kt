/*
 * Response data class carrying an ID number, a name and a boolean is_verify flag.
 */
package com.tencent.vesports.bean.account.resp

data class VerifyInfoRsp(val id_number: String, val is_verify: Boolean, val name: String)
