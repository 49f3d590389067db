/*
 * Inflates item_home_match_list_type1 into a HomeMatchItemViewHolder and hands each Info to its
 * bindItem, so all binding logic lives in the holder. HomeMatchItemType2Binder differs only in the
 * layout it inflates.
 */
package com.tencent.vesports.business.main.homepage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewDelegate
import com.tencent.vesports.R
import com.tencent.vesports.bean.main.resp.getHomeTournament.Info
import com.tencent.vesports.logger.logI

class HomeMatchItemType1Binder : ItemViewDelegate<Info, HomeMatchItemViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): HomeMatchItemViewHolder {
        return HomeMatchItemViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_home_match_list_type1, parent, false
            )
        )
    }

    override fun onViewRecycled(holder: HomeMatchItemViewHolder) {
        super.onViewRecycled(holder)
        // Recycling only logs here, and no per-holder state is cleared.
        logI("onViewRecycled $holder")
    }

    override fun onBindViewHolder(holder: HomeMatchItemViewHolder, item: Info) {
        holder.bindItem(item)
    }
}
