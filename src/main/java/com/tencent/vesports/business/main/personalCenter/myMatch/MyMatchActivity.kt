/*
 * Shows the user's joined matches as a paged, pull-to-refresh list whose cards change layout by
 * match status. Pages are requested from the presenter with a page token. setData merges each
 * result into teamEvents and then either creates MyMatchAdapter or notifies the existing one. When
 * the adapter is first created with items, a Timer is started that rebinds every row once a minute
 * on the UI thread, so registration countdowns are recomputed from the current clock. Each card's
 * info button opens a web page whose URL depends on the status, and onDestroy cancels the timer.
 */
package com.tencent.vesports.business.main.personalCenter.myMatch

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.superplayer.utils.ThreadUtil
import com.tencent.vesports.R
import com.tencent.vesports.base.DateUtil
import com.tencent.vesports.base.ResourceUtil
import com.tencent.vesports.base.adapter.BaseMultiAdapter
import com.tencent.vesports.base.adapter.BaseViewHolder
import com.tencent.vesports.base.adapter.ItemDelegate
import com.tencent.vesports.base.mvp.VesBaseMVPActivity
import com.tencent.vesports.bean.main.resp.getMatchList.GetMatchListRes
import com.tencent.vesports.bean.main.resp.getMatchList.TeamEvent
import com.tencent.vesports.business.web.BaseWebActivity
import com.tencent.vesports.logger.logI
import com.tencent.vesports.url.UrlConfig
import com.tencent.vesports.utils.TimeUtils
import kotlinx.android.synthetic.main.activity_my_match.*
import java.util.Timer
import java.util.TimerTask

class MyMatchActivity : VesBaseMVPActivity<MyMatchPresenter>() {

    /**
     * "0" marks the first page. setData replaces teamEvents while the token is "0" and appends
     * otherwise, and after a successful page it stores data.next_page_token here for the next
     * load-more request.
     */
    private var pageToken = "0"
    /**
     * The list handed to MyMatchAdapter when it is created. Later pages clear or extend this list
     * and then call notifyDataSetChanged.
     */
    private val teamEvents = mutableListOf<TeamEvent>()
    /**
     * Set only when the adapter is created from a non-empty first page, and cancelled and cleared
     * in onDestroy.
     */
    private var countDownTimer: Timer? = null

    override fun getLayoutId() = R.layout.activity_my_match

    override fun initViews() {
        super.initViews()
        tv_title.text = "我的比赛"
        // The first request uses token "0", so its result fills the list from scratch.
        presenter.loadMatchList(pageToken)
        // Refresh resets the token to "0" first, so the reply replaces the list instead of being
        // appended to it.
        refresh_layout.setOnRefreshListener { pageToken = "0"; presenter.loadMatchList(pageToken) }
        // Load-more sends the next_page_token stored by the previous successful setData.
        refresh_layout.setOnLoadMoreListener { presenter.loadMatchList(pageToken) }
        btn_back.setOnClickListener { onBackPressed() }

    }

    /**
     * Ends both the refresh and the load-more animations on every call, whichever action started
     * it. Load-more stays enabled after a failure so the user can retry, but after a success it is
     * enabled only if another page exists.
     */
    fun setData(data: GetMatchListRes?, isRefresh: Boolean, success: Boolean) {
        if (success) {
            // An empty or missing next_page_token, or null data, disables load-more. For example,
            // next_page_token "" gives false.
            refresh_layout.setEnableLoadMore(data?.next_page_token?.isNotEmpty() == true)
        } else {
            refresh_layout.setEnableLoadMore(true)
        }
        refresh_layout.finishRefresh(success)
        refresh_layout.finishLoadMore(success)
        // This is null before the first successful page creates the adapter, so the setErrorShown
        // calls below do nothing then.
        val adapter = rv_my_match.adapter as? BaseMultiAdapter<*>
        // A failed call, or a reply without team_events, goes to the error branch and leaves the
        // current items unchanged.
        if (data?.team_events != null && success) {
            adapter?.setErrorShown(false)
            if (isRefresh) {
                teamEvents.clear()
            }
            logI("setData == ${teamEvents.size}")
            try {
                // The replace-or-append choice follows pageToken, not isRefresh. The token is "0"
                // on the first load and after each refresh.
                if ("0" == pageToken) {
                    teamEvents.clear()
                    teamEvents.addAll(data.team_events)
                    // Once the adapter exists, new data only needs a rebind.
                    if (rv_my_match.adapter != null) {
                        rv_my_match.adapter?.notifyDataSetChanged()
                    } else {
                        // The timer is started only while the adapter is being created and
                        // the first page holds items.
                        if (teamEvents.isNotEmpty() && rv_my_match.adapter == null) {
                            // A non-daemon timer thread. It is started with delay 0 and period 60
                            // * 1000 = 60000 ms, so the first refresh runs at once and then once
                            // every minute.
                            countDownTimer = Timer("countDownUpdate", false)
                            val countDownTimerTask = CountDownTimerTask(this)
                            countDownTimer?.scheduleAtFixedRate(countDownTimerTask, 0, 60 * 1000L)
                        }
                        // The empty state shows the none_have_match text with
                        // empty_match_list_icon.
                        rv_my_match.adapter = MyMatchAdapter(this, teamEvents).apply {
                            showEmpty()
                            setEmptyText(
                                resources.getString(
                                    R.string.none_have_match
                                ), R.drawable.empty_match_list_icon
                            )
                        }
                    }
                } else {
                    // A later page is appended after the items already loaded.
                    teamEvents.addAll(data.team_events)
                    rv_my_match.adapter?.notifyDataSetChanged()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            if (success) {
                // Advancing the token makes the next load-more continue after this page. It also
                // makes later pages take the append branch, because the token is no longer "0".
                pageToken = data.next_page_token
            }

            logI("setData == $pageToken")
        } else {
            // Turns on the adapter's error state. The items already shown are kept.
            adapter?.setErrorShown(true)
        }
    }


    /**
     * 每分钟刷新倒计时信息
     */
    class CountDownTimerTask(private val activity: MyMatchActivity) : TimerTask() {

        /**
         * Runs on the Timer's own thread, so the view update is posted to the UI thread rather
         * than done here.
         */
        override fun run() {
            ThreadUtil.runOnUiThread(CountDownRefreshRunnable(this))
        }

        /**
         * Reaches the activity through the task that posted it.
         */
        class CountDownRefreshRunnable(private val timerTask: CountDownTimerTask) : Runnable {

            override fun run() {
                // The synthetic view lookup can return null, and ?.let then skips the refresh.
                // Rebinding all rows recomputes each countdown from System.currentTimeMillis().
                timerTask.activity.rv_my_match?.let {
                    it.adapter?.notifyDataSetChanged()
                }
            }


        }
    }


    /**
     * Every item uses the single view type, so MatchItemBinder renders all rows.
     */
    class MyMatchAdapter(val activity: MyMatchActivity, data: MutableList<TeamEvent>) :
        BaseMultiAdapter<TeamEvent>(data) {

        override fun getDataItemType(): Int = viewType

        override fun initDelegates() {
            addItemDelegate(viewType, MatchItemBinder(this))
        }

        private val viewType = 1


        /**
         * Each bind sets every status-dependent part of the card, because recycled views may still
         * hold another status's layout.
         */
        class MatchItemBinder(private val adapter: MyMatchAdapter) : ItemDelegate<TeamEvent> {

            override fun createView(parent: ViewGroup, inflater: LayoutInflater): View {
                return inflater.inflate(R.layout.item_my_match_layout, parent, false)
            }

            override fun bindView(viewHolder: BaseViewHolder, data: TeamEvent, position: Int) {
                viewHolder.apply {
                    //                    加入的比赛详情
                    var matchInfoUrl: String = UrlConfig.myJoinMatchUrl
                    // Used only for the date range shown below the status-specific part.
                    val beginTimeDateMillis = DateUtil.parseDateToMillis(data.begin_time)
                    //                    当前时间戳
                    val serviceTime = System.currentTimeMillis()
                    // The status values map to the labels in setStatusView: 3 ended, 2 in
                    // progress, 1 registration. Any other value changes no group visibility and
                    // links to the unformatted myJoinMatchUrl template.
                    if (data.status == 3) {
                        //                        已结束
                        val mStateTxtView = viewHolder.requireView(R.id.iv_match_status) as TextView
                        // Ended matches show the end group with team, account and rank, and link
                        // to myJoinMatchUrl formatted with "current", tournament_id and event_id.
                        adapter.setStatusView(mStateTxtView, 3)
                        hide(R.id.group_match_countdown)
                        hide(R.id.group_match_run)
                        show(R.id.group_match_end)
                        setText(R.id.tv_match_team_name, "团队：${data.team}")
                        setText(R.id.tv_match_account_name, "账号：${data.game_role_name}")
                        // A rank that is blank after trimming gets empty text and background color
                        // 0 (transparent). A rank such as "3" gets match_rank_bg.
                        val finalResultRank = data.final_result_rank
                        //                                    排名为空 背景色为空  否则显示排名 设置背景色
                        if (!TextUtils.isEmpty(finalResultRank.trim())) {
                            setText(R.id.tv_match_rank, data.final_result_rank)
                            (viewHolder.requireView(R.id.tv_match_rank) as TextView).setBackgroundResource(
                                R.drawable.match_rank_bg
                            )
                        } else {
                            setText(R.id.tv_match_rank, "")
                            (viewHolder.requireView(R.id.tv_match_rank) as TextView).setBackgroundColor(
                                0
                            )
                        }
                        viewHolder.setTextResource(R.string.my_match_look_match_info)
                        matchInfoUrl = String.format(
                            UrlConfig.myJoinMatchUrl,
                            "current",
                            data.tournament_id,
                            data.event_id
                        )
                    } else if (data.status == 2) {
                        //                    比赛进行中
                        val mStateTxtView = viewHolder.requireView(R.id.iv_match_status) as TextView
                        // In-progress matches show the current stage name and the opponent, and
                        // use the same "current" URL as ended matches.
                        adapter.setStatusView(mStateTxtView, 2)
                        hide(R.id.group_match_countdown)
                        show(R.id.group_match_run)
                        hide(R.id.group_match_end)
//                                                比赛进行中，显示比赛中的轮次信息
                        viewHolder.setText(R.id.tv_last_match, data.current_stage_name)
//                                                对手为空，不显示
                        if (!TextUtils.isEmpty(data.current_opponent)) {
                            viewHolder.setText(R.id.tv_last_match_opponent, "对手：${data.current_opponent}")
                        } else {
                            viewHolder.setText(R.id.tv_last_match_opponent, "")
                        }
                        viewHolder.setTextResource(R.string.my_match_look_match_info)
                        matchInfoUrl = String.format(
                            UrlConfig.myJoinMatchUrl,
                            "current",
                            data.tournament_id,
                            data.event_id
                        )
                    } else if (data.status == 1) {
//                        比赛报名中
                        matchInfoUrl = String.format(
                            UrlConfig.matchDetailUrl,
                            data.game_id,
                            data.tournament_id,
                            data.event_id
                        )
                        //                    比赛未开始 报名中
                        val mStateTxtView = viewHolder.requireView(R.id.iv_match_status) as TextView
                        // Registration rows link to matchDetailUrl built from game_id,
                        // tournament_id and event_id. The countdown group is shown or hidden
                        // further down, depending on the time left.
                        adapter.setStatusView(mStateTxtView, 1)
                        hide(R.id.group_match_run)
                        hide(R.id.group_match_end)
                        viewHolder.setTextResource(R.string.my_match_look_reg_info)
//                        倒计时刷新
                        val kickOffTimeMillis = DateUtil.parseDateToMillis(data.kick_off_time)
                        // The countdown is the time left in milliseconds until kick-off. Zero or a
                        // negative value means kick-off has passed, and the countdown group is
                        // hidden.
                        val countDownTime = kickOffTimeMillis - serviceTime
                        val days = DateUtil.millisToDays(countDownTime)
                        val hours = DateUtil.millisToHours(countDownTime)
                        val minutes = DateUtil.millisToMinutes(countDownTime)
                        if (countDownTime > 0) {
                            var daysOutput: SpannableString = SpannableString("")
                            // The span covers only the digits. For example, days = 12 gives "12天",
                            // and the span runs over indices 0 to 2, so "12" is 1.6x size and
                            // black while "天" keeps the default style.
                            if (days > 0) {
                                daysOutput = SpannableString("${days}天")
                                val daysLength = days.toString().length
                                daysOutput.setSpan(
                                    RelativeSizeSpan(1.6f),
                                    0,
                                    daysLength,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                daysOutput.setSpan(
                                    ForegroundColorSpan(Color.BLACK),
                                    0,
                                    daysLength,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }

                            var hoursOutput: SpannableString = SpannableString("")
                            // A zero unit stays an empty string, but the separating spaces are
                            // still appended later. For example, days 0, hours 3 and minutes 5
                            // give " 3时 5分".
                            if (hours > 0) {
                                hoursOutput = SpannableString("${hours}时")
                                val hoursLength = hours.toString().length
                                hoursOutput.setSpan(
                                    RelativeSizeSpan(1.6f),
                                    0,
                                    hoursLength,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                hoursOutput.setSpan(
                                    ForegroundColorSpan(Color.BLACK),
                                    0,
                                    hoursLength,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }


                            // Minutes are always included, even when the value is 0, so a positive
                            // countdown never shows an empty text.
                            val minutesOutput = SpannableString("${minutes}分")
                            val minutesLength = minutes.toString().length
                            minutesOutput.setSpan(
                                RelativeSizeSpan(1.6f),
                                0,
                                minutesLength,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            minutesOutput.setSpan(
                                ForegroundColorSpan(Color.BLACK),
                                0,
                                minutesLength,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )

                            // The result is days, a space, hours, a space and then minutes, and
                            // each part keeps its own spans.
                            val timeString = SpannableStringBuilder(daysOutput)
                                .append(" ")
                                .append(hoursOutput)
                                .append(" ")
                                .append(minutesOutput)
                            viewHolder.setText(R.id.tv_match_countdown_time, timeString)
                            show(R.id.group_match_countdown)
                        } else {
                            hide(R.id.group_match_countdown)
                        }
                    }
                    // Title, date range and logo are set for every status, including values
                    // outside 1 to 3.
                    viewHolder.setText(R.id.tv_match_name, data.title)
                    // Begin and end times are each formatted as "yyyy.MM.dd" and put into the
                    // my_match_match_time string.
                    viewHolder.setText(
                        R.id.tv_match_time, adapter.activity.resources.getString(
                            R.string.my_match_match_time,
                            TimeUtils.formatMillis(
                                beginTimeDateMillis,
                                "yyyy.MM.dd"
                            ),
                            TimeUtils.formatMillis(
                                DateUtil.parseDateToMillis(data.end_time),
                                "yyyy.MM.dd"
                            )
                        )
                    )

                    BaseViewHolder.loadImage(this, R.id.iv_match_img, data.logo_url)

                    // A new listener is created on each bind with the URL worked out for this
                    // row's status, so a recycled view opens the page of its current item.
                    setOnClickListener(R.id.tv_look_info, MatchInfoClickListener(this@MatchItemBinder, matchInfoUrl))

                }
            }

            class MatchInfoClickListener(
                private val binder: MatchItemBinder,
                private val matchInfo: String
            ) : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Opens the web activity with the row's URL, using the adapter's activity as
                    // the context.
                    BaseWebActivity.start(binder.adapter.activity, matchInfo, true)
                }

            }

        }

        /**
         * Sets the status label's text, color, background and visibility for statuses 1 to 3. Any
         * other value hides the label.
         */
        fun setStatusView(mStateTxtView: TextView, mCurrentStatus: Int) {
            when (mCurrentStatus) {
                1 -> {
                    //                    比赛未开始 = 待开赛
                    mStateTxtView.text = "待开赛"
                    mStateTxtView.setTextColor(
                        ResourceUtil.getColorRes(
                            activity,
                            R.color.my_sub_match_status_text_color
                        )
                    )
                    mStateTxtView.setBackgroundResource(R.drawable.match_status_baoming)
                    mStateTxtView.visibility = View.VISIBLE
                }
                2 -> {
                    //                    比赛中 = 进行中
                    mStateTxtView.text = "进行中"
                    mStateTxtView.setTextColor(ResourceUtil.getColorRes(activity, R.color.tga_color_c8))
                    mStateTxtView.setBackgroundResource(R.drawable.match_status_starting)
                    mStateTxtView.visibility = View.VISIBLE
                }
                3 -> {
                    //                    比赛结束
                    mStateTxtView.text = "已结束"
                    mStateTxtView.setTextColor(ResourceUtil.getColorRes(activity, R.color.tga_color_C9C9D4))
                    mStateTxtView.setBackgroundResource(R.drawable.match_status_endor_notstart)
                    mStateTxtView.visibility = View.VISIBLE
                }
                else -> {
                    mStateTxtView.visibility = View.GONE  //别传奇怪的值，防止显示错乱
                    mStateTxtView.text = ""
                }
            }
        }
    }

    /**
     * Cancelling the timer stops further scheduled runs after the activity is gone. A refresh that
     * was already posted still goes through the null check on rv_my_match.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * The base MVP activity uses this class for its presenter.
     */
    override fun getPresenterClass() = MyMatchPresenter::class.java
}
