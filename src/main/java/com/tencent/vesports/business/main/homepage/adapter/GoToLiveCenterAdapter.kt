/*
 * Describes a list row whose only job is to open the live center screen. The Int item is never
 * read. Each bind gives the fl_live_center view one shared click listener, which starts
 * LiveCenterActivity with 0 as its second argument.
 */
package com.tencent.vesports.business.main.homepage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.tencent.vesports.R
import com.tencent.vesports.base.adapter.BaseViewHolder
import com.tencent.vesports.business.main.homepage.livecenter.LiveCenterActivity

class GoToLiveCenterAdapter : ItemViewDelegate<Int, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val inflateLayout = LayoutInflater.from(context)
            .inflate(R.layout.inflate_goto_live_center, parent, false)
        return BaseViewHolder(inflateLayout)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Int) {
        // The cast holds only for holders made by this delegate's onCreateViewHolder; any other
        // holder type throws ClassCastException here.
        val baseHolder = holder as BaseViewHolder
        baseHolder.setOnClickListener(R.id.fl_live_center, GoToLiveCenterClickListener)
    }

    /**
     * As a singleton object it keeps no row state, so every row shares it and it takes its context
     * from the clicked view.
     */
    object GoToLiveCenterClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            LiveCenterActivity.start(v.context, 0)
        }

    }

    companion object GoToLiveCenterCompanion {

    }

}
