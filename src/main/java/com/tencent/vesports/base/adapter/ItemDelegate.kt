/*
 * Defines how one row type is built and filled: createView makes the row view, and bindView writes
 * one item into its holder.
 */
package com.tencent.vesports.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.text.ParseException

interface ItemDelegate<T> {
    fun createView(parent: ViewGroup, inflater: LayoutInflater): View?

    @Throws(ParseException::class)
    fun bindView(holder: BaseViewHolder, item: T, position: Int)
}
