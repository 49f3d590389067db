package com.tencent.vesports.business.main.homepage.adapter

import android.view.View

/**
 * Adds nothing; all click handling comes from BaseHomeMatchItemViewHolder.
 */
class HomeMatchItemLiveViewHolder(itemView: View) : BaseHomeMatchItemViewHolder(itemView) {

}
