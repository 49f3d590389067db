/*
 * Shows the live room's chat in a RecyclerView whose items come from a bounded queue. Single
 * messages arrive on the "chatMsg" event bus, and batches arrive from the activity-scoped view
 * model. While the user has scrolled up, autoScroll is off: single messages wait in a smaller
 * pending queue and a tips view appears. The touch and scroll listeners both call
 * updateAutoScroll, which moves pending messages across once the view nears the bottom again.
 * Tapping the input opens ChatPopwindow, and its result arms the send button to post the text on
 * the "send_chat_msg" bus.
 */
package com.tencent.vesports.business.live.bottom

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.tga.liveplugin.live.bottom.chat.ChatPopwindow
import com.tencent.vesports.R
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.base.BaseQuickAdapter
import com.tencent.vesports.base.BaseViewHolder
import com.tencent.vesports.base.ResourceUtil
import com.tencent.vesports.base.view.ChatTextView
import com.tencent.vesports.base.view.VesBaseFragment
import com.tencent.vesports.bean.live.ChatMsgBean
import com.tencent.vesports.business.live.LivePlayingViewModel
import com.tencent.vesports.business.live.LiveRoomState
import com.tencent.vesports.business.live.events.ChatMsgEvent
import com.tencent.vesports.business.live.events.SendChatMsgEvent
import com.tencent.vesports.business.live.player.HotWordDialog1
import com.tencent.vesports.databinding.FragmentChatBinding
import com.tencent.vesports.utils.BoundedQueue

/** 聊天列表组件 */
class ChatFragment : VesBaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding getter below reads and casts what is stored here, so any access to binding
        // before this call fails on its !!.
        setBinding(FragmentChatBinding.inflateWithParent(inflater, container))
        return binding.root
    }

    private val binding: FragmentChatBinding
        get() = getBinding()!! as FragmentChatBinding
    /**
     * Stays true from ACTION_DOWN until ACTION_UP; while it is set, the scroll listener skips
     * recomputing autoScroll.
     */
    private var touching = false
    /**
     * Its queue is handed to the adapter as the item list. It holds up to MAX_MESSAGE_SIZE (200)
     * entries.
     */
    private val mainMessages = BoundedQueue<ChatMsgBean>(MAX_MESSAGE_SIZE)
    /**
     * Holds at most 20 single messages that arrive while autoScroll is off; flushPendingMessages
     * moves them into mainMessages.
     */
    private val pendingMessages = BoundedQueue<ChatMsgBean>(20)
    private var autoScroll = true
    /**
     * Resetting both flags here means the chat follows new messages again after a resume, even if
     * the user had scrolled up before leaving.
     */
    override fun onResume() {
        super.onResume()
        touching = false
        autoScroll = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Returning false leaves the RecyclerView's own scrolling intact. A press stops
        // auto-scroll at once, and a release decides again from the visible range.
        binding.recyclerView.setOnTouchListener(object :View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if(event?.action == MotionEvent.ACTION_DOWN){
                    touching = true
                    autoScroll = false
                }else if(MotionEvent.ACTION_UP == event?.action){
                    touching = false
                    updateAutoScroll()
                }
                return false
            }
        })
        binding.recyclerView.addOnScrollListener(mChatScrollListener)
        // This refreshes the list and scrolls to the last message but neither hides the tips nor
        // flushes pending messages; that happens when the scroll listener's updateAutoScroll finds
        // the view near the bottom.
        binding.tipsText.setOnClickListener {
            binding.recyclerView.adapter?.notifyDataSetChanged()
            binding.recyclerView.smoothScrollToPosition(mainMessages.size() - 1)
        }
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = object : BaseQuickAdapter<Any>(
            R.layout.item_chat_view,
            mainMessages.queue
        ) {
            override fun convert(holder: BaseViewHolder, item: Any?, position: Int) {
                // The item may be null or fail to bind; errors are printed rather than thrown so
                // one bad message does not break binding.
                val data = item as ChatMsgBean?
                try {
                    val view = holder.getView<ChatTextView>(R.id.chat_context)
                    if (view != null && data != null) {
                        bindMessage(view, data)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
        // Each tap builds a fresh popup seeded with the current input text.
        binding.editText.setOnClickListener {
            val resultListener = object : ChatPopwindow.EditResultListener {
                override fun editResult(str: String) {
                    // An empty result clears the input, greys the send button (c4) and swaps in
                    // the no-op Clear listener, so a tap on send does nothing.
                    if (TextUtils.isEmpty(str)) {
                        binding.editText.setText("")
                        binding.sendText.setTextColor(
                            ResourceUtil.getColorRes(
                                context,
                                R.color.tga_color_c4,
                            )
                        )
                        binding.sendText.setOnClickListener(Clear())
                        return
                    }
                    binding.sendText.setTextColor(
                        ResourceUtil.getColorRes(
                            context,
                            R.color.tga_color_c1
                        )
                    )
                    // The text captured here is what gets posted. After posting, the input and
                    // button return to the same idle state as the empty case.
                    binding.sendText.setOnClickListener {
                        LiveEventBus.get("send_chat_msg", SendChatMsgEvent::class.java)
                            .post(SendChatMsgEvent(str))
                        binding.editText.setText("")
                        binding.sendText.setTextColor(
                            ResourceUtil.getColorRes(
                                context,
                                R.color.tga_color_c4,
                            )
                        )
                        binding.sendText.setOnClickListener(Clear())
                    }
                    binding.editText.setText(str)
                }
            }
            val chatPopwindow = ChatPopwindow(binding.recyclerView, resultListener)
            chatPopwindow.show(binding.editText.text.toString())
        }
        binding.hotWordImage.setOnClickListener {
            // Falls back to an empty list when playInfo, its config or hot_words is null.
            val hotWords: List<String> = LiveRoomState.playInfo?.config?.hot_words ?: ArrayList()
            val dialog = HotWordDialog1(hotWords)
            dialog.show(childFragmentManager, "hotWord")
        }
        // Resolved before the observers are registered so bindMessage has real colors; until then
        // both fields hold -0x1.
        normalColor = ResourceUtil.getColorRes(context, R.color.tga_color_c4)
        selfColor = ResourceUtil.getColorRes(context, R.color.chat_group_person_type_color_2)
        super.onViewCreated(view, savedInstanceState)
        // Both observers use the fragment's view as their lifecycle owner.
        LiveEventBus.get("chatMsg", ChatMsgEvent::class.java)
            .observe(
                viewLifecycleOwner,
                Observer {
                    addMessage(it.chatMsgBean)
                })
        // An empty list is ignored. With no logged-in uid, myId is "", so only items whose uid is
        // "" count as the user's own.
        liveViewModel.chatMessagesLive.observe(viewLifecycleOwner) { list ->
            if (list.isNotEmpty()) {
                val myId = AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value?.uid?.toString() ?: ""
                addMessages(list.map { ChatMsgBean(1, it.msg_content, isSelf = myId == it.uid, uName = it.nick_name) })
            }
        }
    }

    @Synchronized
    fun addMessage(bean: ChatMsgBean) {
        try {
            // Must be read before the offer, because afterwards the size equals capacity whether
            // or not an item was dropped.
            val wasFull = mainMessages.size() == mainMessages.capacity
            if (autoScroll) {
                mainMessages.offer(bean)
            } else {
                // Pending messages are not reported to the adapter; they stay out of the list
                // until flushPendingMessages runs.
                pendingMessages.offer(bean)
            }
            // The adapter is notified when auto-scroll is on; the list is scrolled only when
            // LiveRoomState.isFullScreen is false.
            if (!autoScroll) {
                return
            }
            // A queue that was already full dropped its head, so position 0 is reported
            // removed before the insert is reported.
            if (wasFull) {
                // Guards against reporting a removal from an adapter that has no items.
                if ((binding.recyclerView.adapter?.itemCount ?: 0) > 0) {
                    binding.recyclerView.adapter?.notifyItemRemoved(0)
                }
            }
            // With a full 200-item queue, this reports removal at 0 followed by an insert at 199.
            binding.recyclerView.adapter?.notifyItemInserted(mainMessages.size() - 1)
            if (LiveRoomState.isFullScreen) {
                return
            }
            // Posting defers the scroll until after the RecyclerView has handled the insert
            // notification.
            binding.recyclerView.post {
                binding.recyclerView.smoothScrollToPosition(mainMessages.size() - 1)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike addMessage, this ignores autoScroll and the pending queue and always refreshes and
     * scrolls. For a 250-item batch, only the last 200 stay.
     */
    @Synchronized
    fun addMessages(list: List<ChatMsgBean>) {
        if (list.isNotEmpty()) {
            for (item in list) {
                mainMessages.offer(item)
            }
            binding.recyclerView.adapter?.notifyDataSetChanged()
            binding.recyclerView.smoothScrollToPosition(mainMessages.size() - 1)
        }
    }

    /**
     * Pending messages are appended in arrival order after the current list; if mainMessages
     * overflows, its oldest entries go first.
     */
    @Synchronized
    private fun flushPendingMessages() {
        if (pendingMessages.size() > 0) {
            for (chatMsgEntity in pendingMessages.queue) {
                mainMessages.offer(chatMsgEntity)
            }
            pendingMessages.clear()
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Recomputes only when no finger is down and auto-scroll is off, as during a fling after
     * release or a programmatic scroll.
     */
    private val mChatScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (touching || autoScroll) {
                    return
                }
                updateAutoScroll()
            }
        }

    private val liveViewModel: LivePlayingViewModel by activityViewModels()

    /**
     * Auto-scroll stays on only while the last visible position plus 5 reaches the item count.
     * Example: first 10 and last 17 give 10 + 7 + 5 = 22; with 30 items, 22 < 30 turns auto-scroll
     * off and shows the tips; with 20 items it turns back on.
     */
    private fun updateAutoScroll() {
        val layoutManager: LinearLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        //最后一个可见item的位置
        val lastVisibleItemPosition: Int = layoutManager.findLastVisibleItemPosition()
        //第一个可见的item的位置
        val firstVisibleItemPosition: Int
        firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val visibleItemCount = lastVisibleItemPosition - firstVisibleItemPosition
        //最后一个可见item之后再留5条的位置
        val itemCount = visibleItemCount + firstVisibleItemPosition + 5
        if (itemCount < binding.recyclerView.adapter!!.itemCount) {
            autoScroll = false
            if (binding.tipsText.visibility != View.VISIBLE) {
                binding.tipsText.visibility = View.VISIBLE
            }
        } else {
            autoScroll = true
            if (binding.tipsText.visibility == View.VISIBLE) {
                binding.tipsText.visibility = View.GONE
                // Flushing only when the tips were showing means pending messages are moved just
                // once, on the change back to auto-scroll.
                flushPendingMessages()
            }
        }
    }

    /**
     * Every view property is set here, including type, bubble width, baseplate, drawables and
     * background, so a recycled view keeps nothing from an earlier message.
     */
    private fun bindMessage(
        chat: ChatTextView,
        data: ChatMsgBean
    ) {
        chat.uid = data.uid
        chat.setTextColor(data.textColor)
        chat.setMovementMethod(LinkMovementMethod.getInstance())
        chat.type = 0
        chat.bubbleWidth = 0f
        var uName = data.uName
        // A blank nickname falls back to uid. Names longer than 7 characters are cut, so
        // "abcdefghij" becomes "abcdefg...".
        if (TextUtils.isEmpty(uName?.trim())) {
            uName = data.uid
        }
        if ((uName?.length ?: 0) > 7) {
            uName = uName?.substring(0, 7) + "..."
        }
        val chatContext: SpannableStringBuilder =
            SpannableStringBuilder(uName).append("：")
                .append(data.text)
        uName?.let {
            // The span covers the name plus one character, so the full-width colon after it is
            // colored too; for "abcdefg..." that is characters 0 to 10.
            chatContext.setSpan(
                ForegroundColorSpan(if (data.isSelf) selfColor else normalColor),
                0, it.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        chat.setText(chatContext)
        chat.baseplateStart = 0
        chat.baseplateEnd = 0
        chat.setCompoundDrawables(null, null, null, null)
        chat.setBackgroundColor(0)
        activity?.let {
            chat.setHighlightColor(
                ContextCompat.getColor(
                    it,
                    R.color.transparent,
                )
            )
        }
    }

    /**
     * Color for other users' names, set in onViewCreated.
     */
    private var normalColor: Int = -0x1

    /**
     * Color for the current user's own name, set in onViewCreated.
     */
    private var selfColor: Int = -0x1

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A click listener that does nothing, used to disarm the send button while there is no text to
     * send.
     */
    private class Clear : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    companion object {
        /**
         * Capacity of mainMessages and so the most messages the list shows.
         */
        private const val MAX_MESSAGE_SIZE = 200
    }
}
