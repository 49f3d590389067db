/*
 * Runs a chat room screen: the presenter owns the message list that the adapter reads, and it
 * reports changes back through onMessagesChanged, onMessageInserted and onMessageChanged, which
 * refresh the list and keep it scrolled to the newest message. Room details arrive through
 * bindRoom or a RoomChangedEvent, and the room notice is shown in two forms: a single shortened
 * line with an expand link, and a full panel with a collapse link. The back button and the panel's
 * background close the open panel before they leave the screen. The companion helpers give lambdas
 * and nested classes access to private members.
 */
package com.tencent.vesports.business.chat

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.vesport.arch.viewbinding.ActivityViewBindings
import com.tencent.vesports.R
import com.tencent.vesports.base.mvp.VesBaseMVPActivity
import com.tencent.vesports.business.chat.event.RoomChangedEvent
import com.tencent.vesports.business.chat.event.UpdateChatEvent
import com.tencent.vesports.business.chat.bean.resp.room.RoomRes
import com.tencent.vesports.business.chat.chatroom.ChatRoomActivityPresenter
import com.tencent.vesports.business.chat.database.ChatRoomMessage
import com.tencent.vesports.business.chat.sub.details.ChatRoomDetailActivity
import com.tencent.vesports.databinding.ActivityChatroomBinding
import com.tencent.vesports.utils.TextEllipsisUtils
import com.tencent.vesports.utils.showSuccessToast
import com.tencent.vesports.utils.ViewUtils
import com.tencent.vesports.utils.text.CallbackSpan
import kotlinx.coroutines.launch

class ChatRoomActivity : VesBaseMVPActivity<ChatRoomActivityPresenter>() {
  /**
   * The factory binds from the view with id root, so binding must not be read before the layout
   * from getLayoutId has been set.
   */
  private val binding: ActivityChatroomBinding by ActivityViewBindings.viewBinding(this, ActivityBindingFactory(R.id.root))

  /**
   * Set in initViews; the message callbacks and scrollToBottom assume initViews has already run.
   */
  private lateinit var chatRoomAdapter: ChatRoomActivityAdapter

  private lateinit var layoutManager: LinearLayoutManager

  override fun getPresenterClass(): Class<ChatRoomActivityPresenter> {
    return ChatRoomActivityPresenter::class.java
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_chatroom
  }

  override fun initViews() {
    super.initViews()
    binding.btnBack.setOnClickListener { onBackPressed() }
    binding.tvNotice.movementMethod = LinkMovementMethod.getInstance()
    binding.tvNoticeExpand.movementMethod = LinkMovementMethod.getInstance()
    ViewUtils.onClick(binding.vNoticeExpand) { onBackPressed() }
    ViewUtils.onClick(binding.operBtn) { startActivity(Intent(this@ChatRoomActivity, ChatRoomDetailActivity::class.java)) }
    // Caps the input at 500 characters; pasted text longer than that is cut.
    binding.etContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(500))
    binding.etContent.setOnEditorActionListener { _, actionId, _ ->
      // IME "send" (4) or "done" (6) acts like the send button
      if (actionId == 4 || actionId == 6) {
        requireBinding(this@ChatRoomActivity).tvSend.performClick()
      }
      // Returning true consumes every editor action, not only send and done.
      true
    }
    ViewUtils.onClick(binding.tvSend) {
      // Input that is only whitespace trims to empty and shows the toast instead of sending; the
      // field is cleared later, in onMessageInserted.
      val text = requireBinding(this@ChatRoomActivity).etContent.text.toString().trim()
      if (!TextUtils.isEmpty(text)) {
        getPresenter(this@ChatRoomActivity).sendTextMessage(text)
      } else {
        Toast.makeText(this@ChatRoomActivity, R.string.input_can_not_empty, Toast.LENGTH_SHORT).show()
      }
    }
    binding.etContent.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(editable: Editable?) = Unit

      override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit
      override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Keeps send disabled while the trimmed text is empty, so typing "  " leaves it off.
        requireBinding(this@ChatRoomActivity).tvSend.isEnabled = requireBinding(this@ChatRoomActivity).etContent.text.trim().length > 0
      }
    })
    layoutManager = LinearLayoutManager(this@ChatRoomActivity, LinearLayoutManager.VERTICAL, false)
    binding.rvChat.layoutManager =layoutManager
    binding.rvChat.setOnTouchListener(HideKeyboardOnTouchListener)
    // The adapter shares the presenter's chatMessages list, so the presenter's changes appear once
    // the notify calls below run; the menu lambdas route resend and block back here.
    chatRoomAdapter = ChatRoomActivityAdapter(getPresenter().chatMessages,ChatMessageMenu(this@ChatRoomActivity,{getPresenter(this@ChatRoomActivity).resendMessage(it)},{blockUser(this@ChatRoomActivity,it)}))
    binding.rvChat.adapter =chatRoomAdapter
    binding.rvChat.addOnLayoutChangeListener(object :View.OnLayoutChangeListener{
      override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
      ) {
        // Any resize of the list re-scrolls to the bottom so the newest message stays in view.
        refreshScroll(this@ChatRoomActivity)
      }

    })


  }

  override fun observeEvents() {
    super.observeEvents()
    LiveEventBus.get(RoomChangedEvent::class.java).observe(this, Observer {
      // Stores the notice through the presenter and then re-renders only the notice; the title and
      // member count are left as they were.
      ChatRoomActivityPresenter.saveRoomNotice(it.roomRes)
      renderRoom(this@ChatRoomActivity, it.roomRes)
    })
    LiveEventBus.get(UpdateChatEvent::class.java).observe(this, Observer {
      getPresenter(this@ChatRoomActivity).loadChatHistory()
    })
    // Loading starts after both observers are registered, so no event sent during the load is
    // missed.
    getPresenter().loadRoomFromIntent(intent)
  }

  override fun onBackPressed() {
    // An expanded notice is collapsed first instead of leaving the screen
    binding.llNoticeExpand.takeIf { it.visibility == View.VISIBLE }?.run {
      binding.llNoticeExpand.visibility = View.GONE
    } ?: run {
      super.onBackPressed()
    }
  }

  /**
   * chat_type 1 shows the team icon and hides the subtitle, and 2 shows the fight icon and the
   * union_id subtitle; any other value keeps the previous icon and subtitle.
   */
  fun bindRoom(roomRes: RoomRes) {
    binding.tvTitle.text = roomRes.chat_name
    binding.tvRoomCnt.text = getString(R.string.bracket_format, roomRes.member_num.toString())
    when (roomRes.chat_type) {
      1 -> {
        binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chat_room_team, 0, 0, 0)
        ViewUtils.gone(binding.tvSubTitle)
      }
      2 -> {
        binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chat_room_fight, 0, 0, 0)
        ViewUtils.visible(binding.tvSubTitle)
        binding.tvSubTitle.text = getString(R.string.chat_room_type_format, roomRes.union_id)
      }
    }
    renderNotice(roomRes)
  }

  private fun renderNotice(res: RoomRes) {
    // A null or empty notice hides the whole notice area.
    if (TextUtils.isEmpty(res.notice)) {
      ViewUtils.gone(binding.flNotice)
    } else {
      ViewUtils.visible(binding.flNotice)
      val text = getString(R.string.group_notice_format, res.notice)
      // Ellipsizing needs the measured width, so it is put off until tvNotice's next pre-draw pass
      // and runs once; the full text set just below is what gets measured.
      OneShotPreDrawListener.add(binding.tvNotice, NoticeExpandRunnable(binding.tvNotice, this, text))
      binding.tvNotice.text = text
      // The full panel's text ends with the collapse label, and the spans cover only that label:
      // for a 20-character notice and a 2-character label they span 20 to 22.
      binding.tvNoticeExpand.text = SpannableStringBuilder(text).apply {
        val transfer = arrayOf(ForegroundColorSpan(-8502017), CallbackSpan { ViewUtils.gone(requireBinding(this@ChatRoomActivity).llNoticeExpand) })
        val length = length
        append(getString(R.string.group_notice_pick_up))
        for (trans in transfer) {
          setSpan(trans, length, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
      }
    }
  }

  /**
   * Used for whole-list reloads; it rebinds every row and then jumps to the end.
   */
  fun onMessagesChanged(data: List<ChatRoomMessage>) {
    chatRoomAdapter.notifyDataSetChanged()
    scrollToBottom()
  }

  fun onMessageInserted(msg: ChatRoomMessage, i: Int) {
    // The input is cleared on every insertion, not only when it is the user's own send.
    binding.etContent.text.clear()
    chatRoomAdapter.notifyItemInserted(i)
    scrollToBottom()
  }

  fun onMessageChanged(msg: ChatRoomMessage, i: Int) {
    // Updates the row in place without scrolling, so a status change does not move the view.
    chatRoomAdapter.notifyItemChanged(i)
  }

  private fun scrollToBottom() {
    // An offset of Int.MIN_VALUE is LinearLayoutManager's invalid offset, so the last item is only
    // brought into view rather than aligned to an edge.
    layoutManager.scrollToPositionWithOffset(chatRoomAdapter.itemCount - 1, Int.MIN_VALUE)
  }

  // Once laid out, ellipsizes the notice and appends a clickable "expand" link if it was cut
  private class NoticeExpandRunnable(private val view: View, private val activity: ChatRoomActivity, private val text: String) : Runnable {
    override fun run() {
      val expand = activity.getString(R.string.group_notice_expand)
      // When the text fits, this returns it unchanged and no expand link is added.
      val ellipsizeText = TextEllipsisUtils.ellipsizeWithTail(requireBinding(activity).tvNotice, text, expand)
      requireBinding(activity).tvNotice.text = SpannableStringBuilder(ellipsizeText).also { builder ->
        if (ellipsizeText != text) {
          // The link reopens the full panel; the span covers only the appended expand label.
          val transfer = arrayOf(ForegroundColorSpan(-8502017), CallbackSpan { ViewUtils.visible(requireBinding(activity).llNoticeExpand) })
          val length = builder.length
          builder.append(expand)
          for (trans in transfer) {
            builder.setSpan(trans, length, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
          }
        }
      }
    }
  }

  private object HideKeyboardOnTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
      v?.run {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(windowToken, 0)
      }
      // Returning false lets the RecyclerView still scroll on the same touch.
      return false
    }
  }

  private class ActivityBindingFactory(private val viewBindingRootId: Int) : Function1<ComponentActivity, ActivityChatroomBinding> {

    override fun invoke(activity: ComponentActivity): ActivityChatroomBinding {
      // requireViewById throws if the activity has no view with this id.
      val view = ActivityCompat.requireViewById<View>(activity, viewBindingRootId)
      return ActivityChatroomBinding.bind(view)
    }
  }


  companion object {
    fun blockUser(activity: ChatRoomActivity, chatRoomMessage: ChatRoomMessage) {
      // The steps run in order in lifecycleScope, so they stop if the activity is destroyed;
      // history reloads after the block, and the toast comes last.
      activity.lifecycleScope.launch {
        getPresenter(activity).blockUser(chatRoomMessage)
        getPresenter(activity).loadChatHistory()
        activity.showSuccessToast(R.string.block_user_success)
      }
    }

    fun refreshScroll(activity: ChatRoomActivity) {
      activity.scrollToBottom()
    }

    fun getPresenter(activity: ChatRoomActivity): ChatRoomActivityPresenter{
      return activity.getPresenter()
    }

    /**
     * Renders only the notice, which matches what a RoomChangedEvent needs.
     */
    fun renderRoom(activity: ChatRoomActivity, res: RoomRes) {
      activity.renderNotice(res)
    }


    /**
     * Gives nested classes and listeners access to the private binding.
     */
    fun requireBinding(activity: ChatRoomActivity):ActivityChatroomBinding{
      return activity.binding
    }
  }
}
