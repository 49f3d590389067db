/*
 * Specializes the multi-type adapter for a single row layout. initDelegates registers one delegate
 * under type 0, and 0 is also the only data type it reports, so every data row is inflated from
 * layoutResId and filled by the subclass's convert.
 */
package com.tencent.vesports.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseQuickAdapter<T>(private val layoutResId: Int, private val data: List<T>) :
    BaseMultiAdapter<T>(data) {

    private val itemView: View? = null

    final override fun initDelegates() {
        addItemDelegate(0, object : ItemDelegate<T> {
            override fun bindView(holder: BaseViewHolder, item: T, position: Int) {
                convert(holder, item, position)
            }

            override fun createView(parent: ViewGroup, inflater: LayoutInflater): View? {
                if (layoutResId != 0) {
                    return inflater.inflate(layoutResId, parent, false)
                } else if (itemView != null) {
                    return itemView
                }
                // Thrown when there is neither a layout id nor a view from which to build the row.
                throw IllegalArgumentException("layoutResId and itemView are empty")
            }
        })
    }

    abstract fun convert(holder: BaseViewHolder, item: T, positionInAdapter: Int)

    final override fun getDataItemType(): Int {
        return 0
    }
}
