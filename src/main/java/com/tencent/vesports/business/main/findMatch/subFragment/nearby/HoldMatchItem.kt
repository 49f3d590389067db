/*
 * A compound view that inflates the hold_match_item layout into this RelativeLayout while it is
 * being built. It then exposes the game icon, name, action and tips views as public fields for
 * callers to fill.
 */
package com.tencent.vesports.business.main.findMatch.subFragment.nearby

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.vesports.R

class HoldMatchItem(context: Context?, type: Int) : RelativeLayout(context) {
    private val type = type
    lateinit var mGameIcon: ImageView
    lateinit var mGameName: TextView
    lateinit var mOperView: TextView
    lateinit var mDetailView: TextView

    init {
        val inflater = LayoutInflater.from(context)
        // Passing this as the parent attaches the layout's children to this view. The returned
        // rootView is therefore this layout, so initView's lookups find the child views before the
        // constructor returns.
        val rootView: View = inflater.inflate(R.layout.hold_match_item, this)
        initView(rootView)
    }

    private fun initView(rootView: View) {
        mGameIcon = rootView.findViewById<ImageView>(R.id.hold_series_match_game_icon_iv)
        mGameName = rootView.findViewById<TextView>(R.id.hold_series_match_game_name_tv)
        mOperView = rootView.findViewById<TextView>(R.id.current_hold_oper_tv)
        mDetailView = rootView.findViewById<TextView>(R.id.hold_series_match_game_tips_tv)
    }
}
