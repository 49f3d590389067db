/*
 * Lists the user's chat rooms, filling each row with a room-type label, a single or grouped
 * avatar, name, member count, last message preview and an unread red dot. Rows are built through
 * BaseQuickAdapter.convert. One GroupImageLoader is created lazily and shared by all rows. Tapping
 * a row passes the room to ChatRoomListCallback and clears its unread count locally. The error
 * view's retry button also reports back through onRetry.
 */
package com.tencent.vesports.business.chat

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.abbott.mutiimgloader.callback.DefaultImageLoadCallback
import com.abbott.mutiimgloader.loader.GroupImageLoader
import com.bumptech.glide.Glide
import com.tencent.vesports.R
import com.tencent.vesports.base.adapter.BaseQuickAdapter
import com.tencent.vesports.base.adapter.BaseViewHolder
import com.tencent.vesports.base.view.RedDotImageView
import com.tencent.vesports.business.chat.bean.ChatMessageFormatter.getShowContent
import com.tencent.vesports.business.chat.bean.RoomInfo
import com.tencent.vesports.business.chat.database.ChatRoom
import com.tencent.vesports.utils.setDebounceOnClickListener

class ChatRoomListAdapter(private val data: List<RoomInfo>, val callback: ChatRoomListCallback) :
    BaseQuickAdapter<RoomInfo>(R.layout.item_chat_room_list, data) {

    /**
     * Sets the empty-state message and icon that BaseQuickAdapter shows when the list has no
     * rooms.
     */
    init {
        showEmpty()
        setEmptyResources(R.string.none_have_chat_msg, R.drawable.empty_notice_list_icon)
    }

    /**
     * Created from the first bound row's context and reused for every row; it is cleared before
     * each multi-image load.
     */
    private var imageLoader: GroupImageLoader? = null
    override fun convert(holder: BaseViewHolder, data: RoomInfo, position: Int) {
        // Only types 1 and 2 set the label; for other types, a recycled row keeps its previous
        // label.
        when (data.chatRoom.chat_type) {
            1 -> {
                holder.requireView<TextView>(R.id.tv_chat_group_type).apply {
                    isSelected = true
                    text = "战队聊天室"
                }
            }

            2 -> {
                holder.requireView<TextView>(R.id.tv_chat_group_type).apply {
                    isSelected = false
                    text = "对战聊天室"
                }
            }

            else -> {
            }
        }
        //渲染群聊头像
        val urlList = data.chatRoom.chat_icon

        if (imageLoader == null) {
            imageLoader = GroupImageLoader(holder.itemView.context)
        }
        val size = urlList.size
        // A single URL goes straight to Glide with a circular crop. Two to four URLs use the group
        // loader as-is. Longer lists are cut to the first four, so seven URLs load indexes 0 to 3.
        if (size == 1) {
            holder.requireView<ImageView>(R.id.iv_team_img).apply {
                val url = urlList.first()
                Glide.with(this)
                    .load(url)
                    .fallback(R.drawable.default_heard)
                    .error(R.drawable.default_heard)
                    .placeholder(R.drawable.default_heard)
                    .circleCrop()
                    .into(
                        this
                    )
            }
        } else if (size == 2 || size == 3 || size == 4) {
            imageLoader?.clear()
            try {
                imageLoader?.load(
                    urlList, holder.requireView(R.id.iv_team_img),
                    DefaultImageLoadCallback()
                )
            } catch (e: Exception) {
            }
        } else {
            // An empty URL list also lands here; subList then throws, the catch swallows it, and
            // the image view keeps its old content.
            imageLoader?.clear()
            try {
                imageLoader?.load(
                    urlList.subList(0, 4), holder.requireView(R.id.iv_team_img),
                    DefaultImageLoadCallback()
                )
            } catch (e: Exception) {
            }
        }
        holder.setText(R.id.tv_chat_group_name, data.chatRoom.chat_name)
        // 重绘下
        holder.requireView<TextView>(R.id.tv_chat_group_name).requestLayout()
        // Wraps the member count in parentheses, so 12 shows as "(12)".
        holder.setText(R.id.tv_chat_group_count, "(${data.chatRoom.member_num}" + ")")
        // With no latest chat, null is passed and no preview is built.
        holder.setText(R.id.tv_last_chat_msg, data.latestChat?.run {
            //构建最后一条消息的文本信息
            getShowContent()
        })
        holder.requireView<RedDotImageView>(R.id.iv_team_img).apply {
            showRedDot = data.chatRoom.unreadCount > 0
        }
        // The position is captured at bind time; the row is redrawn after unreadCount is zeroed so
        // the red dot disappears.
        holder.itemView.setDebounceOnClickListener {
            callback.onChatRoomClicked(data.chatRoom)
            data.chatRoom.apply {
                unreadCount = 0
            }
            notifyItemChanged(position)
        }
    }

    interface ChatRoomListCallback {
        fun onRetry()
        fun onChatRoomClicked(room: ChatRoom)
    }

    /**
     * Keeps the base error-view binding, then routes its button to the fragment's onRetry.
     */
    override fun bindErrorButton(holder: BaseViewHolder) {
        super.bindErrorButton(holder)
        holder.setOnClickListener(R.id.data_erroer_btn, View.OnClickListener {
            callback.onRetry()
        })
    }
}
