/*
 * One page of list items, with refresh and load-more flags.
 */
package com.tencent.vesports.base.mvp

data class PageData<T>(
    val refresh: Boolean,
    val canLoadMore: Boolean,
    val data: List<T>,
)
