package com.tencent.vesports.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Creates and binds the rows of one item type of a multi-type adapter.
 */
interface ItemBinder {
    fun onCreateView(parent: ViewGroup, inflater: LayoutInflater): View

    fun convert(holder: BaseViewHolder, item: Any?, position: Int)
}
