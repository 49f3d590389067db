package com.tencent.vesports.url

/**
 * A screen that can show a loading indicator while a request runs. Both calls may come from any
 * thread.
 */
interface LoadingView {
    fun showLoading(loadingStr: String)

    fun hideLoading()
}
