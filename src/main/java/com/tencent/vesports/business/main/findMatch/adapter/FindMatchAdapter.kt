/*
 * Adapts a list of tournament entries for a multi-type list, giving each entry one of five row
 * delegates based on its display_type and tournament_type. The live, series, single and subscribe
 * rows fill in titles, icons, a status badge and an action button. Entries with any other
 * display_type get a blank placeholder view. The shared helpers setMatchStatus, setButtonStatus
 * and bindButtonClick turn numeric status codes into badge text, button styling and click targets
 * (a web page or the live player), and several of these clicks are also reported through
 * ReportManager. The mode given to the constructor changes the separator in the sponsor line and
 * the label of the detail button.
 */
package com.tencent.vesports.business.main.findMatch.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.tencent.vesports.R
import com.tencent.vesports.base.DateUtil
import com.tencent.vesports.base.ResourceUtil
import com.tencent.vesports.base.adapter.BaseMultiAdapter
import com.tencent.vesports.base.adapter.BaseViewHolder
import com.tencent.vesports.base.adapter.ItemDelegate
import com.tencent.vesports.bean.main.resp.getHomeTournament.Info
import com.tencent.vesports.bean.main.resp.getHomeTournament.TournamentInfo
import com.tencent.vesports.business.live.LivePlayingActivity
import com.tencent.vesports.business.main.findMatch.subFragment.nearby.HoldMatchItem
import com.tencent.vesports.business.report.ReportManager
import com.tencent.vesports.business.web.BaseWebActivity
import com.tencent.vesports.logger.logD
import com.tencent.vesports.url.UrlConfig
import com.tencent.vesports.utils.TextEllipsisUtils
import com.tencent.vesports.utils.ViewUtils

/**
 * infoList goes to the base adapter and is also read directly by getItemType, so a position must
 * index the same entry in both. mode is compared against MODE_ONE and MODE_TWO.
 */
class FindMatchAdapter
constructor(
    private val context: Context, private val infoList: List<Info>,
    private val dataErrBtnListener: View.OnClickListener, private val mode: Int
) : BaseMultiAdapter<Info>(infoList) {

    // Runs once per created holder, whatever its type. findView returns null for layouts without
    // the error button, so only rows that contain it get dataErrBtnListener, and they get it once
    // rather than on every bind.
    override fun onViewHolderCreated(holder: BaseViewHolder) {
        super.onViewHolderCreated(holder)
        holder.findView<TextView>(R.id.data_erroer_btn)?.setOnClickListener(dataErrBtnListener)
    }

    // Live row: shows only the first entry of game_info_list, and tapping the row opens the player
    // for that game's vid.
    private val livingDelegate by lazy { object : ItemDelegate<Info> {
        override fun createView(parent: ViewGroup, inflater: LayoutInflater): View {
            return inflater.inflate(R.layout.item_living_match, parent, false)
        }

        override fun bindView(holder: BaseViewHolder, item: Info, position: Int) {
            val info = item
            // With an empty game list nothing here is bound, so the title, images and click
            // handler are left as they are in the view.
            if (info.tournament_info.game_info_list.isEmpty().not()) {
                // The string resource takes two arguments, short_name and the first game's
                // game_name, in that order.
                val title =
                    String.format(
                        ResourceUtil.getStringRes(
                            context,
                            R.string.hold_single_live_title
                        ), info.tournament_info.short_name,
                        info.tournament_info.game_info_list.get(0).game_name
                    )
                holder.setText(R.id.current_match_title, title)
                BaseViewHolder.loadImage(holder, R.id.match_head_iv, info.tournament_info.game_info_list.get(0).game_icon_url)
                // 10 is the radius of the screenshot's rounded corners.
                BaseViewHolder.loadRoundedImage(holder, R.id.hold_match_video_iv, info.tournament_info.game_info_list.get(0).live_screenshot_url, 10)
                // The click is reported first and then LivePlayingActivity is started with the
                // same vid.
                holder.requireView<View>(R.id.hold_mach_item_living_rl).setOnClickListener {
                    ReportManager.reportClick(context, "total-live-broadcast-watch", "点直播", info.tournament_info.game_info_list.get(0).vid)
                    LivePlayingActivity.start(context, info.tournament_info.game_info_list.get(0).vid)
                }
            }
        }
    } }

    // Series row: a tournament header plus one HoldMatchItem per game, inside a game list that can
    // be collapsed.
    private val seriesDelegate by lazy{ object : ItemDelegate<Info> {
        override fun createView(parent: ViewGroup, inflater: LayoutInflater): View {
            return inflater.inflate(R.layout.item_series_match, parent, false)
        }

        override fun bindView(holder: BaseViewHolder, item: Info, position: Int) {
            val info = item
            holder.findView<View>(R.id.title_ll)?.setOnClickListener {
                val url = String.format(UrlConfig.matchsIntroUrl, info.tournament_info.tournament_id)
                BaseWebActivity.start(context, url, true)
                ReportManager.reportClick(context, "total-competition-moreinfo", "查看赛事详情", info.tournament_info.tournament_id)
            }
            holder.setText(R.id.current_match_title, info.tournament_info.name)
            holder.loadImageWithFallback(R.id.match_head_iv, info.tournament_info.tournament_icon_url, R.drawable.logo)

            val holdItemRl = holder.requireView<LinearLayout>(R.id.hold_mach_game_item_rl)
            // The holder is reused across binds, so the old game rows are removed here; without
            // this, the rows from each bind would pile up under one another.
            holdItemRl?.removeAllViews()
            setMatchStatus(holder.requireView(R.id.current_match_status), info.tournament_info.tournament_status)

            info.tournament_info.game_info_list.forEach{
                this@FindMatchAdapter.logD("onBindViewHolder..... "+it.button_status)
                // Each game gets its own HoldMatchItem, built with the adapter's mode, and is
                // added before its icon, button and name are set.
                val itemView = HoldMatchItem(context, mode)
                holder.requireView<LinearLayout>(R.id.hold_mach_game_item_rl).addView(itemView)
                itemView?.apply {
                    Glide.with(context).load(it.game_icon_url).apply(RequestOptions.bitmapTransform(RoundedCorners(10))).into(mGameIcon)
                }
                setButtonStatus(it.button_status, itemView.mOperView)
                // isType1 is false, so a detail-status button here opens the per-game introduction
                // page rather than the series page.
                bindButtonClick(it.button_status, itemView.mOperView, it.vid, it.game_id, info.tournament_info.tournament_id, false)
                // The detail link always opens matchIntroduceUrl with this tournament id and this
                // game's id, whatever the button status.
                itemView.mDetailView.setOnClickListener { _ ->
                    val url = String.format(UrlConfig.matchIntroduceUrl, info.tournament_info.tournament_id, it.game_id)
                    BaseWebActivity.start(context, url, true)
                }
                itemView?.mGameName?.text = it.game_name
            }
            setTournamentInfo(holder.requireView(R.id.current_hold_info_tv), info.tournament_info)

            // Toggles the game list between GONE and VISIBLE. The label and arrow always show the
            // action the next tap will do: "展开" with the down arrow while the list is hidden, "收起"
            // with the up arrow while it is shown.
            holder.requireView<View>(R.id.current_hold_oper_ll).setOnClickListener {
                val holdMatchItemRl = holder.requireView<LinearLayout>(R.id.hold_mach_game_item_rl)
                if (holdMatchItemRl.visibility == View.VISIBLE) {
                    holdMatchItemRl.visibility = View.GONE
                    val openOrCloseTv = holder.requireView<TextView>(R.id.game_item_oper_tv)
                    openOrCloseTv.text = "展开"
                    val drawable = ResourceUtil.getDrawable(context, R.drawable.icon_arrow_down)
                    val w = ViewUtils.dp2px(context, 24f)
                    // setCompoundDrawables draws a drawable only within the bounds it already has,
                    // so a 24dp square is set before the call in both branches.
                    drawable?.setBounds(0, 0, w, w)
                    openOrCloseTv.setCompoundDrawables(null, null, drawable, null)
                } else {
                    holdMatchItemRl.visibility = View.VISIBLE
                    val openOrCloseTv = holder.requireView<TextView>(R.id.game_item_oper_tv)
                    openOrCloseTv.text = "收起"
                    val drawable = ResourceUtil.getDrawable(context, R.drawable.icon_arrow_up)
                    val w = ViewUtils.dp2px(context, 24f)
                    drawable?.setBounds(0, 0, w, w)
                    openOrCloseTv.setCompoundDrawables(null, null, drawable, null)
                }
            }
        }
    } }

    /**
     * tournament_status比赛状态 1-未开始 2-报名中 3-进行中 4-已结束
     */
    fun setMatchStatus(
        statusTv: TextView,
        status: Int
    ) {
        // Statuses 1 and 4 share the grey colour and background, while 2 and 3 each have their
        // own. Any other value only blanks the text and leaves the colour and background as they
        // were.
        when(status){
            1 -> {
                statusTv.text = "未开始"
                statusTv.setTextColor(ResourceUtil.getColorRes(context, R.color.tga_color_C9C9D4))
                statusTv.setBackgroundResource(R.drawable.match_status_endor_notstart)
            }
            2 -> {
                statusTv.text = "报名中"
                statusTv.setTextColor(ResourceUtil.getColorRes(context, R.color.my_sub_match_status_text_color))
                statusTv.setBackgroundResource(R.drawable.match_status_baoming)
            }
            3 -> {
                statusTv.text = "进行中"
                statusTv.setTextColor(ResourceUtil.getColorRes(context, R.color.tga_color_c8))
                statusTv.setBackgroundResource(R.drawable.match_status_starting)
            }
            4 -> {
                statusTv.text = "已结束"
                statusTv.setTextColor(ResourceUtil.getColorRes(context, R.color.tga_color_C9C9D4))
                statusTv.setBackgroundResource(R.drawable.match_status_endor_notstart)
            }
            else -> {
                statusTv.text = ""
            }
        }
    }

    // Builds "举办方：" plus the sponsor name, and a tail made from a mode-dependent separator. For
    // example, in MODE_ONE with status 2 and not public, the tail is " | " +
    // DateUtil.formatDate(begin_time) + "火热开启". With status 3 and not public, the tail is empty.
    fun setTournamentInfo(spNameTv: TextView, tournamentInfo: TournamentInfo) {
        val text = "举办方：" + tournamentInfo.sponsor.name
        var connectStr = ""
        if (mode == MODE_ONE) {
            connectStr = " | "
        } else {
            connectStr = " "
        }
        var rightText = ""
        if (tournamentInfo.tournament_status == 2) {
            rightText = connectStr + DateUtil.formatDate(tournamentInfo.begin_time) + "火热开启"
        }
        // Checked after the status case and assigned rather than appended, so a public tournament
        // always shows "全国赛事" even while registration is open.
        if (tournamentInfo.is_public) {
            rightText = connectStr + "全国赛事"
        }
        // doOnPreDraw waits until just before the next draw, after layout has sized the TextView.
        // The sponsor text goes through ellipsizeWithTail together with the tail, and the tail is
        // then appended after the result.
        spNameTv.doOnPreDraw {
            val span = TextEllipsisUtils.ellipsizeWithTail(spNameTv, text, rightText)
            spNameTv.text = span
            spNameTv.append(rightText)
        }
    }


    // Sets the click action for one of the four button statuses. For a status outside 1–4 no
    // listener is set here, so callers clear or hide the view themselves where needed.
    fun bindButtonClick(
        buttonStatus: Int,
        view: View,
        vid: String,
        gameId: String,
        tournamentId: String,
        isType1: Boolean
    ) {
        when (buttonStatus) {
            BUTTON_STATUS_SIGNUP -> //1-立即报名
            view.setOnClickListener {
                ReportManager.reportClick(context, "total-competition-sign-up", "立即报名", tournamentId)
                val url = String.format(UrlConfig.signupUrl, gameId, tournamentId)
                BaseWebActivity.start(context, url, true)
            }
            BUTTON_STATUS_WATCH -> //2-观看比赛
            view.setOnClickListener {
                ReportManager.reportClick(context, "total-live-broadcast-watch", "点直播", vid)
                LivePlayingActivity.start(context, vid)
            }
            BUTTON_STATUS_BOOK -> //3-直播预约
            view.setOnClickListener {
                val url = String.format(UrlConfig.matchIntroduceUrl, tournamentId, gameId)
                // The booking page is the game introduction URL with "&isSubLive=1" appended to
                // it.
                BaseWebActivity.start(context, "$url&isSubLive=1", true)
                ReportManager.reportClick(context, "total-live-broadcast-order", "直播预约", vid)
            }
            BUTTON_STATUS_DETAIL -> //4- 查看详情
            view.setOnClickListener {
                // isType1 chooses between the tournament-wide intro page (one id) and the per-game
                // intro page (tournament id and game id).
                if (isType1){
                    val url = String.format(UrlConfig.matchsIntroUrl, tournamentId)
                    BaseWebActivity.start(context, url, true)
                } else {
                    val url = String.format(UrlConfig.matchIntroduceUrl, tournamentId, gameId)
                    BaseWebActivity.start(context, url, true)
                }
            }
        }
    }


    // Subscribe card: driven by the first game in the list for its icon, badge, button and start
    // time. It falls back to the tournament-level fields where the list is empty.
    private val subscribeDelegate by lazy { object : ItemDelegate<Info> {
        override fun createView(parent: ViewGroup, inflater: LayoutInflater): View {
            return inflater.inflate(R.layout.item_live_subscribe_card, parent, false)
        }

        override fun bindView(holder: BaseViewHolder, item: Info, position: Int) {
            val info = item
            holder.requireView<View>(R.id.title_ll).setOnClickListener{
                // Only tournaments whose status is not 1 open a detail page. The arrow below
                // follows the same rule, so a tapable title is the only one that shows an arrow.
                if (info.tournament_info.tournament_status != 1){
                    val url = String.format(UrlConfig.matchIntroduceUrl, info.tournament_info.tournament_id, if (info.tournament_info.game_info_list.isEmpty()) "" else  info.tournament_info.game_info_list[0].game_id)
                    BaseWebActivity.start(context, url, true)
                }
            }
            // INVISIBLE rather than GONE, so the arrow keeps its space and the title layout does
            // not shift.
            holder.requireView<View>(R.id.right_arrow_iv).visibility = if(info.tournament_info.tournament_status != 1) View.VISIBLE else View.INVISIBLE
            if (info.tournament_info.game_info_list.isNotEmpty()) {
                holder.loadImageWithFallback(R.id.match_head_iv, info.tournament_info.game_info_list[0].game_icon_url, R.drawable.logo)
                setMatchStatus(holder.requireView(R.id.current_match_status), info.tournament_info.game_info_list[0].game_status)
            }
            // For example, a short_name of "A" with first game "G" gives "A G 直播间". With no games
            // it gives "A 直播间".
            val title = info.tournament_info.short_name + " " + (if (info.tournament_info.game_info_list.isEmpty()) "" else info.tournament_info.game_info_list[0].game_name + " ") + "直播间"
            holder.setText(R.id.current_match_title, title)

            var operView = holder.requireView<TextView>(R.id.current_match_oper)
            if (info.tournament_info.game_info_list.isNotEmpty()) {
                // isType1 is true only for tournament_type 1, so a detail-status button on a
                // series card opens the series page.
                bindButtonClick(info.tournament_info.game_info_list[0].button_status, operView, info.tournament_info.game_info_list[0].vid, info.tournament_info.game_info_list[0].game_id, info.tournament_info.tournament_id, info.tournament_info.tournament_type == 1)
                setButtonStatus(info.tournament_info.game_info_list[0].button_status, operView)
            } else {
                // No game means no action: the listener is cleared and the button hidden, so a
                // reused card does not keep a previous card's button.
                operView.setOnClickListener(null)
                operView.visibility = View.GONE
            }
            val tips = holder.requireView<TextView>(R.id.match_sponsor)
            val tipsTime = holder.requireView<TextView>(R.id.match_time)
            // 设置举办方文字
            tips.text = "举办方：" + info.tournament_info.sponsor.name
            // The start time is shown only when the first game's status is 1 or 2 and
            // comp_begin_time is non-empty. It is parsed as "yyyy-MM-dd HH:mm:ss" and shown as
            // "yyyy年MM月dd日".
            if (info.tournament_info.game_info_list.isNotEmpty() && (info.tournament_info.game_info_list[0].game_status == 1 || info.tournament_info.game_info_list[0].game_status == 2) && info.tournament_info.game_info_list[0].comp_begin_time.isNotEmpty()){
                tipsTime.visibility = View.VISIBLE
                tipsTime.text = "比赛开始时间：" + DateUtil.convert(info.tournament_info.game_info_list[0].comp_begin_time,"yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日")
            } else {
                tipsTime.visibility = View.GONE
            }
        }
    } }


    // Single-match row: tournament header, sponsor line and one action button taken from the first
    // game.
    private val singleDelegate by lazy { object : ItemDelegate<Info> {
        override fun createView(parent: ViewGroup, inflater: LayoutInflater): View {
            return inflater.inflate(R.layout.item_single_match, parent, false)
        }

        override fun bindView(holder: BaseViewHolder, item: Info, position: Int) {
            val info = item
            holder.findView<View>(R.id.title_ll)?.setOnClickListener {
                // An empty game list passes "" as the game id, so the intro URL is still formatted
                // with two arguments.
                val gameId = if (info.tournament_info.game_info_list.isEmpty()) "" else info.tournament_info.game_info_list[0].game_id
                val url = String.format(UrlConfig.matchIntroduceUrl, info.tournament_info.tournament_id, gameId)
                BaseWebActivity.start(context, url, true)
                ReportManager.reportClick(context, "total-competition-moreinfo", "查看赛事详情", info.tournament_info.tournament_id)
            }
            holder.loadImageWithFallback(R.id.match_head_iv, info.tournament_info.tournament_icon_url, R.drawable.logo)
            setMatchStatus(holder.requireView(R.id.current_match_status), info.tournament_info.tournament_status)
            holder.setText(R.id.current_match_title, info.tournament_info.name)
            setTournamentInfo(holder.requireView(R.id.current_hold_info_tv), info.tournament_info)
            if (info.tournament_info.game_info_list.isEmpty().not()) {
                val operView = holder.requireView<TextView>(R.id.current_match_oper)
                // Cleared before binding because bindButtonClick sets nothing for an unknown
                // status, and a reused view would otherwise keep the earlier handler.
                operView.setOnClickListener(null)
                bindButtonClick(info.tournament_info.game_info_list[0].button_status, operView, info.tournament_info.game_info_list[0].vid, info.tournament_info.game_info_list[0].game_id, info.tournament_info.tournament_id, false)
                setButtonStatus(info.tournament_info.game_info_list[0].button_status, operView)
            }
        }
    } }


    // Placeholder for entries that getItemType does not recognise: a bare View that binds nothing.
    private val emptyDelegate by lazy { object : ItemDelegate<Info> {
        override fun createView(parent: ViewGroup, inflater: LayoutInflater): View {
            return View(parent.context)
        }

        override fun bindView(holder: BaseViewHolder, item: Info, position: Int) {

        }
    } }

    fun setButtonStatus(buttonStatus: Int, textView: TextView) {
        // Made visible first because an unknown status hides the view at the end, and a reused
        // view may still be hidden from an earlier bind.
        textView.visibility = View.VISIBLE
        when(buttonStatus){
            BUTTON_STATUS_SIGNUP -> { //1-立即报名
                textView.text = "立即报名"
                textView.setBackgroundResource(R.drawable.hold_match_game_item_status_baoming_bg)
                textView.setTextColor(ResourceUtil.getColorRes(context, R.color.white_normal))
            }
            BUTTON_STATUS_WATCH -> { //2-观看比赛
                textView.text = "观看比赛"
                textView.setBackgroundResource(R.drawable.hold_match_game_item_status_watch_bg)
                textView.setTextColor(ResourceUtil.getColorRes(context, R.color.white_normal))
            }
            BUTTON_STATUS_BOOK -> { //3-直播预约
                textView.text = "直播预约"
                textView.setBackgroundResource(R.drawable.hold_match_game_item_status_book_bg)
                textView.setTextColor(ResourceUtil.getColorRes(context, R.color.white_normal))
            }
            BUTTON_STATUS_DETAIL ->  { //4- 查看详情
                // In MODE_TWO the detail status reads as "已预约" with the subscribed styling. In any
                // other mode it reads "查看详情" with the detail styling.
                if(mode == MODE_TWO){
                    textView.text = "已预约"
                    textView.setTextColor(ResourceUtil.getColorRes(context, R.color.tga_color_c6))
                    textView.setBackgroundResource(R.drawable.hold_match_game_item_status_subsribed_bg)
                } else {
                    textView.text = "查看详情"
                    textView.setTextColor(ResourceUtil.getColorRes(context, R.color.tga_color_c4))
                    textView.setBackgroundResource(R.drawable.hold_match_game_item_status_detail_bg)
                }
            }
            else -> textView.visibility = View.GONE
        }
    }

    // Each delegate is registered under the type key that getItemType returns for it.
    override fun initDelegates() {
        addItemDelegate(TYPE_LIVING, livingDelegate)
        addItemDelegate(TYPE_SERIES, seriesDelegate)
        addItemDelegate(TYPE_SUBSCRIBE, subscribeDelegate)
        addItemDelegate(TYPE_SINGLE, singleDelegate)
        addItemDelegate(TYPE_EMPTY, emptyDelegate)
    }

    // Returns the same key the placeholder delegate is registered under.
    override fun getDataItemType(): Int = TYPE_EMPTY

    // For example, display_type 3 with tournament_type 1 gives the series row, and with
    // tournament_type 0 the single row. Any other tournament_type with display_type 3, and any
    // display_type other than 1, 3 or 4, gives TYPE_EMPTY.
    override fun getItemType(position: Int): Int {
        return when{
            infoList[position].display_type == 1 -> TYPE_LIVING
            infoList[position].display_type == 3 && infoList[position].tournament_info.tournament_type == 1 -> TYPE_SERIES
            infoList[position].display_type == 3 && infoList[position].tournament_info.tournament_type == 0 -> TYPE_SINGLE
            infoList[position].display_type == 4 -> TYPE_SUBSCRIBE
            else -> TYPE_EMPTY
        }
    }

    // MODE_* are public for callers building the adapter. TYPE_* are the delegate keys, with -1
    // for the placeholder, and BUTTON_STATUS_* are the codes read from button_status.
    companion object {
        const val MODE_ONE = 1
        const val MODE_TWO = 2
        private const val TYPE_LIVING = 0
        private const val TYPE_SERIES = 1
        private const val TYPE_SINGLE = 2
        private const val TYPE_SUBSCRIBE = 3
        private const val TYPE_EMPTY = -1
        private const val BUTTON_STATUS_SIGNUP = 1
        private const val BUTTON_STATUS_WATCH = 2
        private const val BUTTON_STATUS_BOOK = 3
        private const val BUTTON_STATUS_DETAIL = 4
    }

}
