/*
 * Models a call outcome as typed success data, an error message with code, or empty.
 */
package com.tencent.vesports.base.mvp

sealed class ApiResult {
    data class Success<out T>(val data: T) : ApiResult()
    data class Error(val errorMsg: String, val code: Int) : ApiResult()
    object Empty : ApiResult()
}
