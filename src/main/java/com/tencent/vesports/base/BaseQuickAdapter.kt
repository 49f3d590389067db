/*
 * Binds a list to one row layout, with the subclass filling each row through convert. When the
 * list is null or empty and one of the two private flags is set, a single placeholder row is shown
 * using the error or empty layout. getItemCount, getItemViewType and onCreateViewHolder all read
 * the same null-or-empty test, so they agree on whether that placeholder row exists.
 */
package com.tencent.vesports.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.vesports.R


abstract class BaseQuickAdapter<T : Any>(private val layoutResId: Int, private val data: List<T>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * data==null || data.isNullOrEmpty() 时使用  errorLayout
         */
        const val ERROR_VIEW_TYPE = 10

        /**
         * data==null || data.isNullOrEmpty() 时使用  empty layout
         */
        const val EMPTY_VIEW_TYPE = 11

    }

    /**
     * data==null || data.isNullOrEmpty() 时使用  errorLayout
     */
    private var showErrorOnEmpty = false

    /**
     * data==null || data.isNullOrEmpty() 时使用  empty layout
     */
    private var showEmptyOnEmpty = false

    private val TAG = BaseQuickAdapter::class.java.name


    abstract fun convert(holder: BaseViewHolder, item: T?, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            ERROR_VIEW_TYPE -> {
                BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.fragment_err_data, parent, false))
            }
            EMPTY_VIEW_TYPE -> {
                BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_empty_layout, parent, false))
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                BaseViewHolder(inflater.inflate(layoutResId, parent, false))
            }
        }

    override fun getItemViewType(position: Int) = when {
        // The error case is checked first, so if both flags were true the error layout would win.
        data.isNullOrEmpty() && showErrorOnEmpty -> {
            ERROR_VIEW_TYPE
        }
        data.isNullOrEmpty() && showEmptyOnEmpty -> {
            EMPTY_VIEW_TYPE
        }
        else -> {
            // The base method returns 0, so every normal row shares one view type that cannot
            // collide with 10 or 11.
            super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int {
        // An empty list with showEmptyOnEmpty gives exactly 1 row of EMPTY_VIEW_TYPE; a null list
        // with neither flag set gives 0 rows.
        if (data.isNullOrEmpty() && (showErrorOnEmpty || showEmptyOnEmpty)) return 1
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates BaseViewHolder instances.
        val baseHolder: BaseViewHolder = holder as BaseViewHolder
        val viewType = getItemViewType(position)
        when (viewType) {
            // Placeholder rows are static layouts and get no binding.
            ERROR_VIEW_TYPE -> {
            }
            EMPTY_VIEW_TYPE -> {
            }
            else -> {
                // This branch runs only for real rows, so data is non-null and position is within
                // its size here.
                convert(baseHolder, data?.get(position), position)
            }
        }
    }


}
