/*
 * A sealed result type, so a when over Loading, Success and Failure needs no else branch; Success
 * carries any payload, which may be null.
 */
package com.tencent.vesports.base.mvp

/**
 * State of one request for a LiveData: Loading while it runs, then Success or Failure.
 */
sealed class Result {
    object Loading : Result()
    data class Success(val data: Any?) : Result()
    data class Failure(val msg: String, val code: Int) : Result()
}
