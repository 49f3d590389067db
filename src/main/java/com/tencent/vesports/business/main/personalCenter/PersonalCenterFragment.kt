/*
 * Builds the personal center screen: a profile header, shortcut rows that report a click and open
 * other screens, and a three-tab message area whose TabLayout and ViewPager2 follow each other
 * through a listener on each side. Selecting the match or system tab resets that count on the
 * app-wide red-dot value and reposts it, and the red-dot observer then refreshes the dots. The
 * profile LiveData fills the header. For a visitor, onViewCreated returns early, so the user-info
 * query, setPageId and the red-dot observer are all skipped. The starting tab can come from a
 * SCHEvent on the bus or from the "defaultTab" argument.
 */
package com.tencent.vesports.business.main.personalCenter

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.vesports.R
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.appvm.VesAppViewModel
import com.tencent.vesports.base.view.RedDotImageView
import com.tencent.vesports.base.view.RedDotTextView
import com.tencent.vesports.base.view.VesBaseFragment
import com.tencent.vesports.bean.account.UserInfo
import com.tencent.vesports.business.main.a.SCHEvent
import com.tencent.vesports.business.main.homepage.livecenter.LiveCenterActivity
import com.tencent.vesports.business.main.personalCenter.myMatch.MyMatchActivity
import com.tencent.vesports.business.main.personalCenter.personalAccount.PersonalAccountActivity
import com.tencent.vesports.business.reddot.state.RedDotEvent
import com.tencent.vesports.business.report.ReportManager
import com.tencent.vesports.business.setting.SettingActivity
import com.tencent.vesports.business.web.BaseWebActivity
import com.tencent.vesports.logger.LoggerMgr
import com.tencent.vesports.logger.logI
import com.tencent.vesports.url.UrlConfig
import com.tencent.vesports.utils.FitsWindowInsetsUtil
import com.tencent.vesports.utils.ViewUtils

class PersonalCenterFragment : VesBaseFragment() {

    companion object {

        /**
         * Sends a click report only while the fragment has a context; once it is detached, the
         * click is dropped.
         */
        fun trackClick(fragment: PersonalCenterFragment, modelId: String, modelName: String) {
            fragment.context?.let {
                ReportManager.reportClick(it, modelId, modelName)
            }
        }
    }

    /**
     * Passed to setPageId, and only for non-visitors.
     */
    private val requestCode = 1005
    /**
     * These positions must match SettingTabAdapter's order (match, chat, system), because one
     * number serves as the pager page and as the choice of which red-dot count to reset.
     */
    private var matchTabIndex = 0
    private val chatTabIndex = 1
    private val systemTabIndex = 2


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_personal_center, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val personHeadRl = requireView().findViewById<ConstraintLayout>(R.id.person_fragment_head_rl)
        with(FitsWindowInsetsUtil) { personHeadRl.fixFitsWindowInsets() }


        // Selects a tab chosen elsewhere in the app; an index with no tab gives null, and nothing
        // is selected. The observer is bound to the view lifecycle, so it stops when the view is
        // destroyed.
        LiveEventBus.get(SCHEvent::class.java).observe(viewLifecycleOwner) { event ->
            val t = event.tabIndex
            val tab = requireView().findViewById<TabLayout>(R.id.my_setting_tabs).getTabAt(t)
            tab?.select()
            logI(this, "default tab = $t")
        }

        ViewUtils.setDebounceOnClickListener(requireView().findViewById<ImageButton>(R.id.btn_scan), ScanButtonListener(this))

        ViewUtils.setDebounceOnClickListener(requireView().findViewById<RedDotImageView>(R.id.btn_setting)) {
            trackClick(this, "hold-competition-setup", "设置")
            startActivity(Intent(activity, SettingActivity::class.java))
        }

        val adapter = SettingTabAdapter(activity as FragmentActivity)

        // The labels set next cast each tab's custom view to RedDotTextView, so all three tabs
        // must already carry one, or the cast throws.
        requireView().findViewById<ViewPager2>(R.id.my_setting_view_pager).adapter = adapter

        (requireView().findViewById<TabLayout>(R.id.my_setting_tabs).getTabAt(matchTabIndex)?.customView as RedDotTextView).text = "比赛通知"
        (requireView().findViewById<TabLayout>(R.id.my_setting_tabs).getTabAt(chatTabIndex)?.customView as RedDotTextView).text = "我的聊天"
        (requireView().findViewById<TabLayout>(R.id.my_setting_tabs).getTabAt(systemTabIndex)?.customView as RedDotTextView).text = "系统消息"

        requireView().findViewById<TabLayout>(R.id.my_setting_tabs).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Moves the pager to match a tapped tab; onPageSelected below does the reverse, so
                // the tab row and the pages stay aligned whichever one the user moves.
                requireView().findViewById<ViewPager2>(R.id.my_setting_view_pager).currentItem = tab.position

                (tab.customView as? TextView)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

                // The red-dot object is changed in place, then posted again so observers see the
                // change; if the LiveData has no value yet, nothing is reset. For example, tapping
                // position 2 clears only the system count, and the chat tab resets nothing.
                when (tab.position) {
                    matchTabIndex -> {
                        val liveData = VesAppViewModel.getInstance().redDotLiveData
                        liveData.value?.let {
                            it.resetMatchCount()
                            liveData.postValue(it)
                        }
                    }
                    chatTabIndex -> {

                    }
                    systemTabIndex -> {
                        val liveData = VesAppViewModel.getInstance().redDotLiveData
                        liveData.value?.let {
                            it.resetSystemCount()
                            liveData.postValue(it)
                        }
                    }
                }

            }

            // Returns the tab to normal weight, undoing the bold set on selection.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.customView as? TextView)?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }

            // Tapping a tab that is already selected does not reset counts; it posts NotifyEvent
            // for match and ClearEvent for system, and does nothing for chat.
            override fun onTabReselected(tab: TabLayout.Tab) {
                when (tab.position) {
                    matchTabIndex -> {
                        LiveEventBus.get(RedDotEvent.NotifyEvent::class.java)
                            .post(RedDotEvent.NotifyEvent())
                    }
                    chatTabIndex -> {

                    }
                    systemTabIndex -> {
                        LiveEventBus.get(RedDotEvent.ClearEvent::class.java)
                            .post(RedDotEvent.ClearEvent())
                    }
                }
            }
        })
        requireView().findViewById<ViewPager2>(R.id.my_setting_view_pager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Moves the indicator fully onto the page, then selects the tab so the tab
                // listener's bolding and count reset run for swipes too.
                requireView().findViewById<TabLayout>(R.id.my_setting_tabs).setScrollPosition(position, 0f, true)
                requireView().findViewById<TabLayout>(R.id.my_setting_tabs).getTabAt(position)?.select()
            }
        })

        ViewUtils.setDebounceOnClickListener(requireView().findViewById<TextView>(R.id.account_detail_tv)) {
            startActivity(Intent(requireContext(), PersonalAccountActivity::class.java))
        }

        ViewUtils.setDebounceOnClickListener(requireView().findViewById<TextView>(R.id.my_match_tv)) {
            trackClick(this, "my-game", "我的比赛")
            startActivity(Intent(requireContext(), MyMatchActivity::class.java))
        }

        ViewUtils.setDebounceOnClickListener(requireView().findViewById<TextView>(R.id.my_game_tv)) {
            trackClick(this, "my-character", "我的角色")
            BaseWebActivity.start(requireContext(), UrlConfig.gameRoleUrl)
        }

        ViewUtils.setDebounceOnClickListener(requireView().findViewById<TextView>(R.id.my_book_tv)) {
            trackClick(this, "my-book", "我的订阅")
            // Opens the live center with the value 1, passed as given.
            LiveCenterActivity.start(requireContext(), 1)
        }

        ViewUtils.setDebounceOnClickListener(requireView().findViewById<TextView>(R.id.help_tv)) {
            trackClick(this, "help-and-feedback", "帮助和反馈")
            // The feedback log is uploaded before the help page opens, on every tap.
            LoggerMgr.uploadFeedbackLog()
            BaseWebActivity.start(requireActivity(), UrlConfig.supportUrl, false, "帮助与反馈")
        }

        // getInt gives 0 when the key is missing, so a bundle without "defaultTab" still selects
        // the match tab; only null arguments skip the selection.
        val defaultTab = (arguments?.getInt("defaultTab"))
        defaultTab?.let {
            requireView().findViewById<TabLayout>(R.id.my_setting_tabs).getTabAt(it)?.select()
        }

        val live = AccountViewModelProvider.getAccountViewModel().userInfoLiveData
        // Redraws the whole header on each user-info update, whether cached or fresh.
        live.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.tv_username)?.apply {
                text = it.nick_name
            }
            requireView().findViewById<TextView>(R.id.tv_username)?.requestLayout()
            requireView().findViewById<ImageView>(R.id.iv_person_sex).apply {
                // The gender value is used as the drawable level, which picks the sex icon.
                setImageLevel(it!!.gender)
            }
            requireView().findViewById<TextView>(R.id.tv_account_uid).text =
                String.format("账号：%s", it.uid)
            // isEmpty is true for both null and "", so either one shows "未知".
            val zone = if (TextUtils.isEmpty(it.zone)) {
                "未知"
            } else {
                it!!.zone
            }
            requireView().findViewById<TextView>(R.id.tv_account_zone).text =
                "地区：$zone"
            // The avatar is circle-cropped, and default_heard is shown if loading fails.
            Glide.with(this)
                .load(it?.avatar_url)
                .apply(RequestOptions.bitmapTransform(CircleCrop()).error(R.drawable.default_heard))
                .into(requireView().findViewById<ImageView>(R.id.iv_avatar))
        }
        // Checks only the value held now. A visitor returns here with the header observer already
        // set, but gets no refresh, page id or red dots.
        if (UserInfo.isVisitor(live.value)) {
            return
        }
        // The result comes back through the header observer above, which is why that observer is
        // registered before this call.
        AccountViewModelProvider.getAccountViewModel().queryUserInfo()
        setPageId(requestCode)
        // Mirrors the shared red-dot state: one dot on the settings button plus one per tab. The
        // safe cast skips any tab whose custom view is not a RedDotTextView.
        VesAppViewModel.getInstance().redDotLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<RedDotImageView>(R.id.btn_setting).showRedDot = it.hasRedDotNotify()

            requireView().findViewById<TabLayout>(R.id.my_setting_tabs).getTabAt(matchTabIndex)?.customView?.apply {
                (this as? RedDotTextView)?.showRedDot = it.hasMatchNotify()
            }
            requireView().findViewById<TabLayout>(R.id.my_setting_tabs).getTabAt(chatTabIndex)?.customView?.apply {
                (this as? RedDotTextView)?.showRedDot = it.hasChatNotify()
            }
            requireView().findViewById<TabLayout>(R.id.my_setting_tabs).getTabAt(systemTabIndex)?.customView?.apply {
                (this as? RedDotTextView)?.showRedDot = it.hasSystemNotify()
            }
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
