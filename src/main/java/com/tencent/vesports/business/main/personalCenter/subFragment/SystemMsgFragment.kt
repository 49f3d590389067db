/*
 * Shows the system-message list with pull-to-refresh and paging. The refresh and load-more
 * listeners ask MessageViewModel for a page. The results arrive later as "person_system_msg" bus
 * events. Each event stores the next-page token, turns load-more on or off, and merges the page
 * into messageList, which is the same list the adapter draws. Binding an item queues its id in the
 * reporter, and onPause flushes that queue. A RedDot clear event sends every loaded message to
 * readAllMessage.
 */
package com.tencent.vesports.business.main.personalCenter.subFragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.vesports.R
import com.tencent.vesports.VesportsApplication
import com.tencent.vesports.base.adapter.BaseMultiAdapter
import com.tencent.vesports.base.adapter.BaseQuickAdapter
import com.tencent.vesports.base.adapter.BaseViewHolder
import com.tencent.vesports.base.view.RedDotTextView
import com.tencent.vesports.base.view.VesBaseFragment
import com.tencent.vesports.bean.main.resp.getMessageInfoRes.MessageInfo
import com.tencent.vesports.business.main.MainActivity
import com.tencent.vesports.business.main.a.PersonSystemMsgEvent
import com.tencent.vesports.business.message.MessageViewModel
import com.tencent.vesports.business.reddot.state.RedDotEvent
import com.tencent.vesports.business.report.ReportManager
import com.tencent.vesports.databinding.FragmentSystemMsgBinding
import com.tencent.vesports.utils.AppLauncher

class SystemMsgFragment : VesBaseFragment() {


    /**
     * Scoped to the hosting activity, so this fragment shares one MessageViewModel instance with
     * anything else in that activity that asks for it.
     */
    private val viewModel by activityViewModels<MessageViewModel>()

    /**
     * This same instance is handed to the adapter, so it is changed in place and then followed by
     * notifyDataSetChanged; replacing it would leave the adapter on the old list.
     */
    private val messageList = ArrayList<MessageInfo>()

    /**
     * refreshMessages always sends an empty token itself; this field is read only by
     * loadMoreMessages.
     */
    private var nextPageToken = ""


    /**
     * Only valid after setBinding in onCreateView has run.
     */
    private val binding: FragmentSystemMsgBinding
        get() = super.getBinding() as FragmentSystemMsgBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setPageId(1012)
        setBinding(FragmentSystemMsgBinding.inflate(inflater, container))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setOnRefreshListener {
            refreshMessages()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            loadMoreMessages()
        }

        // The token is stored only on success, so a failed load-more retries with the same token.
        // Load-more is switched off only when a successful reply carries no token; after a failure
        // it stays on so the user can try again.
        LiveEventBus.get("person_system_msg", PersonSystemMsgEvent::class.java).observe(viewLifecycleOwner, Observer { messageRes ->
            if (messageRes.isSuccess) setNextPageToken(messageRes.messageInfoRes?.next_page_token ?: "")
            if (messageRes.isSuccess) {

                if (messageRes.messageInfoRes?.next_page_token.isNullOrEmpty()) {
                    binding.refreshLayout.setEnableLoadMore(false)

                } else {
                    binding.refreshLayout.setEnableLoadMore(true)

                }
            } else {
                binding.refreshLayout.setEnableLoadMore(true)

            }

            // A reply without messageInfoRes passes a null list, which updateMessageList treats as
            // an error.
            updateMessageList(
                messageRes.isRefresh,
                messageRes.messageInfoRes?.message_info_list,
                messageRes.isSuccess
            )

        })

        // Only the pages loaded so far are in messageList, so only those are passed on.
        LiveEventBus.get(RedDotEvent.ClearEvent::class.java).observe(viewLifecycleOwner, Observer {

            saveMessageList()
        })

        binding.rvSystemMsg.apply {
            val adapter = object :
                BaseQuickAdapter<MessageInfo>(R.layout.item_system_msg_layout, messageList) {
                override fun convert(holder: BaseViewHolder, info: MessageInfo, position: Int) {


                    holder.setText(R.id.tv_msg_time, info.created_at)
                    holder.setText(R.id.tv_msg_title, info.title)
                    (holder.requireView<View>(R.id.tv_msg_title) as RedDotTextView?)?.run {
                        // Status 0 is the only value that shows the dot; markAsRead changes it to
                        // 2, which clears the dot on rebind.
                        showRedDot = info.status == 0
                    }
                    with(holder.requireView<View>(R.id.iv_msg_img) as ImageView) {
                        // An empty URL hides the view and skips the load; the 12 is the corner
                        // radius handed to Glide's RoundedCorners.
                        visibility = if (info.content_pic_url.isEmpty()) View.GONE else View.VISIBLE
                        if (info.content_pic_url.isNotEmpty()) {
                            Glide.with(this).load(
                                info.content_pic_url
                            ).apply(RequestOptions.bitmapTransform(RoundedCorners(12))).into(this)
                        }
                    }

                    with(holder.requireView<View>(R.id.tv_msg) as TextView) {
                        visibility = if (TextUtils.isEmpty(info.content)) View.GONE else View.VISIBLE
                        text = info.content
                    }

                    // Captures this bind's info and position. Because status leaves 0 after the
                    // first call, readMessage is sent at most once per message; notifyItemChanged
                    // rebinds the row to drop the red dot.
                    fun markAsRead() {
                        if (info.status == 0) {
                            viewModel.readMessage(info)
                            info.status = 2
                            notifyItemChanged(position)
                        }
                    }

                    // The button is hidden when there is no URL, or when the URL contains the
                    // main-page link to this list.
                    with(holder.requireView<View>(R.id.tv_detail)) {
                        visibility =
                            if (TextUtils.isEmpty(info.android_url) || info.android_url.contains(
                                    "/main?tab=my_system_list"
                                )
                            ) View.GONE else View.VISIBLE
                        setOnClickListener {
                            // Type 0 opens the app through AppLauncher. Types 1 and 2 both send an
                            // Intent carrying only the parsed URL as data; a failure such as no
                            // matching activity is caught and printed. Any other type opens
                            // nothing but still marks the message read and reports the click.
                            when (info.click_type) {
                                //跳转到app
                                0 -> {


                                    AppLauncher.openApp(requireActivity())

                                }
                                1 -> {
                                    try {

                                        val intent = Intent()
                                        val uri: Uri = Uri.parse(info.android_url)
                                        intent.data = uri
                                        startActivity(intent)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                2 -> {
                                    try {

                                        val intent = Intent()
                                        val uri: Uri = Uri.parse(info.android_url)
                                        intent.data = uri
                                        startActivity(intent)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                }

                            }

                            // 标记为已读
                            markAsRead()


                            ReportManager.reportClick(
                                requireContext(),
                                "system-notification-detail",
                                "\u6bd4\u8d5b\u901a\u77e5\u8be6\u60c5",
                                info.id
                            )
                        }
                    }
                    with(holder.requireView<View>(R.id.tv_share)) {

                        // The share button works only when the fragment sits in a MainActivity;
                        // otherwise the click just marks the message read and reports it.
                        if (info.share == 0) {

                            visibility = View.GONE
                        } else if(info.share == 1) {
                            visibility = View.VISIBLE
                            setOnClickListener {
                                (activity as? MainActivity)?.run {
                                    loadUrl(info.share_info)
                                }

                                markAsRead()


                                ReportManager.reportClick(
                                    requireContext(),
                                    "system-notification-share",
                                    "\u6bd4\u8d5b\u901a\u77e5\u5206\u4eab",
                                    info.id
                                )
                            }
                        }
                    }

                    // This must run after both visibility assignments above: v_bottom shows only
                    // when both buttons are visible, while v_line shows when either one is.
                    holder.requireView<View>(R.id.v_bottom).visibility =
                        if (holder.requireView<View>(R.id.tv_share).visibility == View.VISIBLE
                            && holder.requireView<View>(R.id.tv_detail).visibility == View.VISIBLE
                        ) View.VISIBLE else View.GONE
                    holder.requireView<View>(R.id.v_line).visibility =
                        if (holder.requireView<View>(R.id.tv_share).visibility == View.VISIBLE
                            || holder.requireView<View>(R.id.tv_detail).visibility == View.VISIBLE
                        ) View.VISIBLE else View.GONE

                    holder.itemView.setOnClickListener {
                        markAsRead()
                    }

                    // Every bind queues the id, including rebinds after scrolling or
                    // notifyItemChanged, so the same id can be reported more than once.
                    reporter.addId(info.id)
                }
            }.apply {
                // The retry action on the empty/error view uses the same first-page request as
                // pull-to-refresh.
                showEmpty()
                val str: String = this@SystemMsgFragment.resources.getString(R.string.none_have_system_msg)
                val errorImg = R.drawable.empty_notice_list_icon
                this.setEmptyText(str, errorImg)
                setErrorAgainListener {
                    refreshMessages()
                }
            }

            this.adapter = adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // autoRefresh fires the refresh listener, and so calls refreshMessages. This happens on
        // first show and whenever the list is still empty, for example after a failed first load.
        if (messageList.isEmpty()) {
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Built when the fragment is constructed, from the application context, so it does not depend
     * on the fragment being attached; app!! throws if the application is not set yet.
     */
    private val reporter = SystemMsgReporter(
        context = VesportsApplication.app!!,
        eventName = "system-notification-browse",
        CHName = "\u7cfb\u7edf\u901a\u77e5\u6d4f\u89c8"
    )

    override fun onPause() {
        super.onPause()
        // Sends any partial batch of fewer than ten ids that addId has not yet flushed.
        reporter.flush()
    }

    private fun refreshMessages() {
        // An empty token with isRefresh true asks for the first page, and the reply replaces the
        // list.
        viewModel.getMessageInfo(MessageViewModel.CATEGORY_SYSTEM, "", true)
    }

    private fun loadMoreMessages() {
        // isRefresh false makes updateMessageList append the reply rather than replace the list.
        viewModel.getMessageInfo(MessageViewModel.CATEGORY_SYSTEM, nextPageToken, false)
    }

    private fun setNextPageToken(nextPageToken: String) {
        this.nextPageToken = nextPageToken
    }

    private fun updateMessageList(
        isRefresh: Boolean,
        data: List<MessageInfo>?,
        isSuccess: Boolean
    ) {
        // Both are finished whichever one was active, so neither spinner is left running.
        binding.refreshLayout.finishRefresh(isSuccess)
        binding.refreshLayout.finishLoadMore(isSuccess)
        binding.rvSystemMsg.apply {
            // If the adapter is not a BaseMultiAdapter, the safe cast gives null and the
            // error-view toggles are skipped.
            val adapter = adapter as? BaseMultiAdapter<*>
            if (data != null && isSuccess) {
                adapter?.setErrorShown(false)
                // For example, a refresh returning 5 items turns a 20-item list into 5; a
                // load-more returning 5 then makes it 10.
                if (isRefresh) {
                    messageList.clear()
                }
                messageList.addAll(data)
                binding.rvSystemMsg.adapter?.notifyDataSetChanged()
            } else {

                adapter?.setErrorShown(true)
            }
        }
    }

    private fun saveMessageList() {
        // Passes the live list, not a copy.
        viewModel.readAllMessage(messageList)
    }
}
