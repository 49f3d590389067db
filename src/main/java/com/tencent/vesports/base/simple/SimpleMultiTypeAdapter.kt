package com.tencent.vesports.base.simple

import android.content.Context
import android.view.View
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.MutableTypes
import com.drakeet.multitype.Types
import com.drakeet.multitype.ViewDelegate
import com.tencent.vesports.R

/**
 * Keeps its own items and types, read back through items and types, so the lists passed in are the
 * ones the adapter uses.
 */
class SimpleMultiTypeAdapter(
    items: List<Any> = emptyList(),
    types: Types = MutableTypes()
) : MultiTypeAdapter(items, types = types) {

    override var items = items
    private val mode = 0
    override var types = types

    /**
     * The empty and error placeholders are registered up front, so showEmpty and showError need no
     * setup.
     */
    init {
        register(EmptyItem::class.java, EmptyViewDelegate())
        register(ErrorItem::class.java, ErrorViewDelegate())
    }

    private var emptyItem: EmptyItem? = null
    private var errorItem: ErrorItem? = null

    /**
     * The callback is used only once showError runs; until this is set, the error row gets a no-op
     * ErrorItem.
     */
    fun setOnReload(onReload: () -> Unit) {
        errorItem = ErrorItem(onReload = onReload)
    }


    /**
     * Replaces the whole list with one placeholder; the previous items are dropped.
     */
    @Synchronized
    fun showEmpty() {
        items = listOf(emptyItem ?: EmptyItem(R.drawable.img_def_empty, R.string.tip_no_data))
        notifyDataSetChanged()
    }

    @Synchronized
    fun showError() {
        items = listOf(errorItem ?: ErrorItem())
        notifyDataSetChanged()
    }

    /**
     * Registers the delegate again on every call and replaces all items with a single HeaderItem, shown at once.
     */
    @Synchronized
    fun addHeaderView(view: View) {
        register(HeaderItem::class.java, HeaderDelegate(view))
        items = listOf(HeaderItem())
        notifyDataSetChanged()
    }

    class HeaderItem

    class HeaderDelegate(private val view: View) : ViewDelegate<HeaderItem, View>() {
        override fun onBindView(view: View, item: HeaderItem) {
        }

        override fun onCreateView(context: Context): View {
            return view
        }
    }
}
