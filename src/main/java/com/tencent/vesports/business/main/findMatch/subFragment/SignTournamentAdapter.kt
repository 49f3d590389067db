/*
 * Binds each sign-up tournament Info to a row with its title, icon, start time, organiser, a
 * day/hour/minute countdown to the sign-up deadline, and a button whose label follows
 * button_status. When the deadline has passed, binding writes button_status 4 into the item
 * itself. From then on that row stays in its details state. Taps open web pages, through
 * SignFragment.openTournamentPage for the button or BaseWebActivity directly for the row. The
 * reload button on the error view starts the fragment's refresh layout, and the fragment's
 * one-minute notify re-runs convert so the countdowns advance.
 */
package com.tencent.vesports.business.main.findMatch.subFragment

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.tencent.vesports.R
import com.tencent.vesports.base.DateUtil
import com.tencent.vesports.base.ResourceUtil
import com.tencent.vesports.base.adapter.BaseQuickAdapter
import com.tencent.vesports.base.adapter.BaseViewHolder
import com.tencent.vesports.bean.main.resp.getHomeTournament.Info
import com.tencent.vesports.business.main.MainActivity
import com.tencent.vesports.business.report.ReportManager
import com.tencent.vesports.business.web.BaseWebActivity
import com.tencent.vesports.url.UrlConfig
import com.tencent.vesports.utils.ViewUtils

/**
 * The fragment supplies the context, the activity and the refresh layout used by binding and the
 * click handlers.
 */
class SignTournamentAdapter(
    private val fragment: SignFragment,
    data: List<Info>) :
    BaseQuickAdapter<Info>(R.layout.item_sigin_match, data) {




    /**
     * Every field comes from game_info_list[0]. An empty list hides the row, so it shows nothing of
     * an earlier item; any exception is caught at the end, and binding stops at the step that failed.
     */
    override fun convert(holder: BaseViewHolder, item: Info, position: Int) {
        val data = item
        try{
            // INVISIBLE, unlike GONE, keeps the row's height in the list.
            holder.itemView.visibility = if (data.tournament_info.game_info_list.isEmpty()) View.INVISIBLE else View.VISIBLE
            //title name
            val currentTitle = String.format(
                ResourceUtil.getStringRes(
                    fragment.context,
                    R.string.hold_single_match_name
                ), data.tournament_info.short_name, data.tournament_info.game_info_list[0].game_name
            )
            holder.setText(R.id.current_match_title, currentTitle)
            val ivMatchIcon = holder.requireView<ImageView>(R.id.match_head_iv)
            val gameIconUrl = data.tournament_info.game_info_list[0].game_icon_url
            // Draws the icon centre-cropped with 10dp rounded corners, showing game_default while
            // it loads.
            Glide.with(ivMatchIcon)
                .load(gameIconUrl)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            ViewUtils.dpToPx(
                                ivMatchIcon, 10f
                            )
                        )
                    ).centerCrop()
                )
                .placeholder(R.drawable.game_default)
                .error(0)
                .into(ivMatchIcon)
            val startTime = data.tournament_info.game_info_list[0].comp_begin_time
            var currentStartTime = DateUtil.formatDate(startTime) + "火热开启"
            holder.setText(R.id.current_hold_begin_time_tv, currentStartTime)
            var currentHoldFeeInfo = "举办方：" + data.tournament_info.sponsor.name
            if (data.tournament_info.is_public) {
                currentHoldFeeInfo += "|全国赛事"
            }
            holder.setText(R.id.current_hold_info_tv, currentHoldFeeInfo)
            // The deadline is stored in seconds; times 1000 gives milliseconds to compare with
            // currentTimeMillis.
            val endTime = data.tournament_info.game_info_list[0].sign_end_timestamp * 1000L
            val distime = (endTime - System.currentTimeMillis())

            // A deadline at or before now yields null, which hides the countdown and forces the
            // details state below.
            val countText = if (distime <= 0) {
                null
            } else {
                // All three parts come from DateUtil applied to the same remaining time.
                val day = DateUtil.millisToDays(distime)
                val hour = DateUtil.millisToHours(distime)
                val min = DateUtil.millisToMinutes(distime)
                var countText1: Spannable = SpannableString("")
                // The day and hour parts stay empty when zero, but minutes are always shown: with
                // day 2, hour 0, min 5 the text is "2天", a space, nothing, a space, "5分".
                if (day > 0) {
                    val value = "${day}天"
                    countText1 = SpannableString(value)
                    // Only the digits get the spans: for "12天" the length is 2, so "12" is
                    // enlarged 1.6 times and black while the unit keeps the default style.
                    val length = day.toString().count()
                    countText1.setSpan(
                        RelativeSizeSpan(1.6f),
                        0,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    countText1.setSpan(
                        ForegroundColorSpan(Color.BLACK),
                        0,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                var countText2: Spannable = SpannableString("")
                if (hour > 0) {
                    val value = "${hour}时"
                    countText2 = SpannableString(value)
                    val length = hour.toString().count()
                    countText2.setSpan(
                        RelativeSizeSpan(1.6f),
                        0,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    countText2.setSpan(
                        ForegroundColorSpan(Color.BLACK),
                        0,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                val value = "${min}分"
                val countText3 = SpannableString(value)
                val length = min.toString().count()
                countText3.setSpan(
                    RelativeSizeSpan(1.6f),
                    0,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                countText3.setSpan(
                    ForegroundColorSpan(Color.BLACK),
                    0,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The parts are joined with single spaces, and an empty part still keeps its
                // separator.
                SpannableStringBuilder(countText1).append(" ")
                    .append(countText2).append(" ").append(countText3)
            }
            // The item itself is changed here, so the status persists past this bind and the
            // button check just below reads it.
            if (countText == null) {
                //时间为 0
                data.tournament_info.game_info_list[0].button_status = 4
                holder.hide(R.id.tv_match_countdown_time)
                holder.hide(R.id.tv_match_countdown)
            } else {
                //倒计时赋值
                holder.requireView<View>(R.id.tv_match_countdown_time).visibility = View.VISIBLE
                holder.requireView<View>(R.id.tv_match_countdown).visibility = View.VISIBLE
                holder.setText(R.id.tv_match_countdown_time, countText)

            }
            // Status 4 gives the details label and style, and status 1 the sign-up one; other
            // statuses set no text or style here.
            val isDetail = data.tournament_info.game_info_list[0].button_status == 4
            if (isDetail) {
                holder.setText(R.id.tv_sign_up, "查看详情")
                holder.requireView<TextView>(R.id.tv_sign_up).setTextColor(
                    ResourceUtil.getColorRes(fragment.context, R.color.tga_color_c4)
                )
                holder.requireView<View>(R.id.tv_sign_up).setBackgroundResource(
                    R.drawable.hold_match_game_item_status_detail_bg
                )
            } else if (data.tournament_info.game_info_list[0].button_status == 1) {
                holder.setText(R.id.tv_sign_up, "立即报名")
                holder.requireView<TextView>(R.id.tv_sign_up).setTextColor(
                    ResourceUtil.getColorRes(fragment.context, R.color.white_normal)
                )
                holder.requireView<View>(R.id.tv_sign_up).setBackgroundResource(
                    R.drawable.hold_match_game_item_status_baoming_bg
                )
            }
            //点击事件
            holder.requireView<View>(R.id.tv_sign_up)
                ?.setOnClickListener(SignUpClickListener(isDetail,holder,data))

            // The whole row always opens the introduction page, whatever the button status.
            holder.requireView<View>(R.id.hold_mach_item_rl)
                ?.setOnClickListener(MatchDetailClickListener(holder,data))
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * The error view's reload button is hooked once per holder; findView may return null for
     * holders that lack it.
     */
    override fun onViewHolderCreated(holder: BaseViewHolder) {
        super.onViewHolderCreated(holder)
        holder.findView<TextView>(R.id.data_erroer_btn)
            ?.setOnClickListener(ReloadClickListener())
    }


    /**
     * isDetail is captured at bind time, and a missing game list sends an empty game id into the
     * URL.
     */
    private inner class SignUpClickListener(private val isDetail:Boolean,private val holder: BaseViewHolder,private val data:Info):View.OnClickListener{
        override fun onClick(v: View?) {
            val gameId= if(data.tournament_info.game_info_list.isEmpty()) ""
                         else data.tournament_info.game_info_list[0].game_id
            val activity = fragment.activity as MainActivity
            // The same sign-up click event is reported whether the button is in sign-up or details
            // mode.
            ReportManager.reportClick(activity, "competition-sign-up", "立即报名", data.tournament_info.tournament_id)
            SignFragment.openTournamentPage(activity, isDetail,
                data.tournament_info.tournament_id, gameId)
        }

    }
    private inner class ReloadClickListener: View.OnClickListener {
        override fun onClick(holder: View) {
            fragment.context?.let {
                ReportManager.reportClick(it, "reload", "重新加载")
            }
            // autoRefresh fires the fragment's refresh listener, which empties the cursor and
            // reloads the first page.
            SignFragment.getRefreshLayout(fragment).autoRefresh()
        }
    }
    private inner class MatchDetailClickListener(private val holder: BaseViewHolder,private val data:Info):View.OnClickListener{
        override fun onClick(v: View?) {
            // A null activity, as when the fragment is detached, makes the tap do nothing.
            val context = fragment.activity
            context?.apply{
                val gameId= if(data.tournament_info.game_info_list.isEmpty()) ""
                else data.tournament_info.game_info_list[0].game_id
                val url = String.format(
                    UrlConfig.matchIntroduceUrl,
                    data.tournament_info.tournament_id, gameId
                )
                // Uses the same introduction template that openTournamentPage uses for the details
                // case.
                BaseWebActivity.start(this, url, true)
                ReportManager.reportClick(this, "competition-moreinfo", "查看赛事详情", data.tournament_info.tournament_id)

            }


        }
    }
}
