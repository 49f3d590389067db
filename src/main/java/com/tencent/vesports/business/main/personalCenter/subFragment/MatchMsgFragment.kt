/*
 * Shows a paged list of match notification messages fetched through the activity-scoped
 * MessageViewModel. Pull-to-refresh and load-more only send requests; the results come back later
 * on the "person_match_msg" event bus channel. That handler updates the page token, the load-more
 * switch and the list the adapter reads from. Each row shows image or text content, share and
 * detail buttons, and an unread dot, and tapping the row or either button marks the message read.
 * Ids of bound rows are collected for exposure reporting and flushed on pause.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.vesports.R
import com.tencent.vesports.VesportsApplication
import com.tencent.vesports.base.adapter.BaseMultiAdapter
import com.tencent.vesports.base.adapter.BaseQuickAdapter
import com.tencent.vesports.base.adapter.BaseViewHolder
import com.tencent.vesports.base.view.RedDotImageView
import com.tencent.vesports.base.view.VesBaseFragment
import com.tencent.vesports.bean.main.resp.getMessageInfoRes.MessageInfo
import com.tencent.vesports.business.main.MainActivity
import com.tencent.vesports.business.main.a.PersonMatchMsgEvent
import com.tencent.vesports.business.message.MessageViewModel
import com.tencent.vesports.business.reddot.state.RedDotEvent
import com.tencent.vesports.business.report.ReportManager
import com.tencent.vesports.databinding.FragmentMatchMsgBinding
import com.tencent.vesports.utils.AppLauncher

class MatchMsgFragment : VesBaseFragment() {

  /**
   * This same list instance is handed to the adapter, so it is changed in place (clear/addAll) and
   * never reassigned.
   */
  private val messages = arrayListOf<MessageInfo>()
  /**
   * Only load-more sends this token; refreshMessages always asks for the first page with "".
   */
  private var nextPageToken = ""
  /**
   * Built when the fragment is constructed, so VesportsApplication.app must already be set by
   * then; it gathers ids during binding and sends them in onPause.
   */
  private val exposureReporter = SystemMsgReporter(
    VesportsApplication.app!!,
    "competition-notification-share",
    "比赛通知分享"
  )
  /**
   * Scoped to the host activity, so fragments of the same activity get the same MessageViewModel
   * instance.
   */
  private val viewModel by activityViewModels<MessageViewModel>()

  /**
   * Throws if getBinding returns null, so use it only after onCreateView has called setBinding.
   */
  private val matchMsgBinding: FragmentMatchMsgBinding
    get() = getBinding()!! as FragmentMatchMsgBinding

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    setPageId(1011)
    setBinding(FragmentMatchMsgBinding.inflate(inflater, container))
    return matchMsgBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    matchMsgBinding.refreshLayout.setOnRefreshListener { refreshMessages() }
    matchMsgBinding.refreshLayout.setOnLoadMoreListener {
      viewModel.getMessageInfo(
        MessageViewModel.CATEGORY_MATCH,
        nextPageToken,
        false
      )
    }

    // One channel carries both refresh and load-more results; isRefresh decides whether existing
    // rows are replaced or appended to.
    LiveEventBus.get<PersonMatchMsgEvent>("person_match_msg", PersonMatchMsgEvent::class.java)
      .observe(viewLifecycleOwner, Observer {
        if (it.isSuccess) {
          // On failure the old token is kept, so a retried load-more asks for the same page again.
          nextPageToken = it.messageInfoRes?.next_page_token ?: ""
        }
        // On success, load-more stays on only if a non-empty token came back (token "" turns it
        // off); on failure it stays on so the user can retry.
        matchMsgBinding.refreshLayout.setEnableLoadMore(if (it.isSuccess) !it.messageInfoRes?.next_page_token.isNullOrEmpty() else true)
        updateMessageList(it.isRefresh, it.messageInfoRes?.message_info_list, it.isSuccess)

      })
    // A red dot notify event marks all loaded messages read through the view model rather than
    // fetching again.
    LiveEventBus.get(RedDotEvent.NotifyEvent::class.java)
      .observe(viewLifecycleOwner, Observer {
        reloadMessages()
      })
    val recyclerView = matchMsgBinding.rvMatchMsg
    val adapter = object : BaseQuickAdapter<MessageInfo>(
      R.layout.item_match_msg_layout,
      messages
    ) {
      override fun convert(holder: BaseViewHolder, item: MessageInfo, position: Int) {
        holder.setText(R.id.tv_msg_time, item.created_at)
        holder.setText(R.id.tv_msg_title, item.tournament_name)
        holder.setText(R.id.tv_match_msg_desc, item.title)

        // Every visibility is set in both branches because a recycled holder keeps the previous
        // row's state.
        if (item.content_pic_url.isNotEmpty()) {
          val ivMsgImg = holder.requireView<View>(R.id.iv_msg_img) as ImageView
          ivMsgImg.visibility = View.VISIBLE
          Glide.with(ivMsgImg).load(item.content_pic_url)
            .apply(
              RequestOptions().transform(
                CenterCrop(), RoundedCorners(
                  12
                )
              )
            )
            .into(ivMsgImg)
          val tvMsgContent = holder.requireView<View>(R.id.tv_msg_content) as TextView
          tvMsgContent.visibility = View.VISIBLE
          tvMsgContent.text = item.content
          val tvMsg = holder.requireView<View>(R.id.tv_msg) as TextView
          tvMsg.visibility = View.GONE
        } else {
          val ivMsgImg = holder.requireView<View>(R.id.iv_msg_img) as ImageView
          ivMsgImg.visibility = View.GONE
          val tvMsgContent = holder.requireView<View>(R.id.tv_msg_content) as TextView
          tvMsgContent.visibility = View.GONE
          val tvMsg = holder.requireView<View>(R.id.tv_msg) as TextView
          tvMsg.visibility = View.VISIBLE
          tvMsg.text = item.content
        }

        val tvShare = holder.requireView<View>(R.id.tv_share)
        // A share value other than 0 or 1 leaves tv_share as the recycled holder had it.
        if (item.share == 0) {
          tvShare.visibility = View.GONE
        } else if (item.share == 1) {
          tvShare.visibility = View.VISIBLE
          tvShare.setOnClickListener {
            (activity as? MainActivity)?.loadUrl(item.share_info)
            markRead(item, position)
            ReportManager.reportClick(
              requireContext(),
              "competition-notification-share",
              "比赛通知分享",
              item.id
            )
          }
        }

        // findView allows this view to be absent; the dot shows only while status is 0 (unread).
        val ivMatchAvg = holder.findView<View>(R.id.iv_match_avg) as RedDotImageView?
        if (ivMatchAvg != null) {
          Glide.with(ivMatchAvg).load(item.tournament_logo_url)
            .placeholder(R.drawable.logo)
            .circleCrop()
            .into(ivMatchAvg)
          ivMatchAvg.showRedDot = item.status == 0
        }

        val tvDetail = holder.requireView<View>(R.id.tv_detail)
        // Hidden when there is no URL or the URL points to the main screen's my_match_list tab.
        tvDetail.visibility =
          if (TextUtils.isEmpty(item.android_url) || item.android_url.contains("/main?tab=my_match_list")) View.GONE else View.VISIBLE
        tvDetail.setOnClickListener {
          // Type 0 opens the app, and types 1 and 2 fire an implicit intent with the URL as data.
          // Any other type navigates nowhere but still marks the message read and reports the
          // click.
          when (item.click_type) {
            0 -> {
              AppLauncher.openApp(requireActivity())
            }
            1, 2 -> {
              try {
                val intent = Intent()
                intent.data = Uri.parse(item.android_url)
                // An unresolvable URL throws here; the exception is caught and only printed.
                startActivity(intent)
              } catch (e: Exception) {
                e.printStackTrace()
              }
            }
          }
          markRead(item, position)
          ReportManager.reportClick(
            requireContext(),
            "competition-notification-detail",
            "比赛通知详情",
            item.id
          )
        }
        // Must run after share and detail visibility are set above. v_bottom needs both visible,
        // v_line either; for example share 0 with a detail URL gives v_bottom GONE and v_line
        // VISIBLE.
        holder.requireView<View>(R.id.v_bottom).visibility =
          if (holder.requireView<View>(R.id.tv_share).visibility == View.VISIBLE && holder.requireView<View>(R.id.tv_detail).visibility == View.VISIBLE) View.VISIBLE else View.GONE
        holder.requireView<View>(R.id.v_line).visibility =
          if (holder.requireView<View>(R.id.tv_share).visibility == View.VISIBLE || holder.requireView<View>(R.id.tv_detail).visibility == View.VISIBLE) View.VISIBLE else View.GONE

        holder.itemView.setOnClickListener {
          markRead(item, position)
        }
        // Runs on every bind, so an id is added again each time its row scrolls back into view.
        exposureReporter.addId(item.id)
      }

      // Marks an unread (status 0) message as read and redraws its row
      private fun markRead(item: MessageInfo, position: Int) {
        // Setting status to 2 locally hides the dot on redraw and stops repeat taps from sending
        // readMessage again; position is the one captured at bind time.
        if (item.status == 0) {
          viewModel.readMessage(item)
          item.status = 2
          this.notifyItemChanged(position)
        }
      }
    }
    // The adapter starts in its empty state until the first result arrives.
    adapter.showEmpty()
    adapter.setEmptyText(resources.getString(R.string.none_have_match_msg), R.drawable.empty_notice_list_icon)
    adapter.setErrorAgainListener {
      refreshMessages()
    }
    recyclerView.adapter = adapter
  }

  override fun onResume() {
    super.onResume()
    // Auto-refreshes only when nothing is loaded, so coming back to the screen keeps the pages
    // already loaded.
    if (messages.isEmpty()) {
      matchMsgBinding.refreshLayout.autoRefresh()
    }
  }

  override fun onPause() {
    super.onPause()
    exposureReporter.flush()
  }

  private fun refreshMessages() {
    viewModel.getMessageInfo(MessageViewModel.CATEGORY_MATCH, "", true)
  }

  private fun reloadMessages() {
    viewModel.readAllMessage(messages)
  }

  private fun updateMessageList(
    isRefresh: Boolean,
    messageList: List<MessageInfo>?,
    isSuccess: Boolean
  ) {
    // Both are finished whichever action started the request, so any active indicator stops.
    matchMsgBinding.refreshLayout.finishRefresh(isSuccess)
    matchMsgBinding.refreshLayout.finishLoadMore(isSuccess)
    val view = matchMsgBinding.rvMatchMsg
    val adapter = view.adapter as? BaseMultiAdapter<*>
    // A null list counts as an error even when isSuccess is true.
    if (messageList != null && isSuccess) {
      adapter?.setErrorShown(false)
      if (isRefresh) {
        messages.clear()
      }
      messages.addAll(messageList)
      matchMsgBinding.rvMatchMsg.adapter?.notifyDataSetChanged()
    } else {
      adapter?.setErrorShown(true)
    }
  }

}
