/*
 * Renders chat-room messages in a RecyclerView, picking one of four row holders per message and
 * filling it from the message's fields and its JSON content. getItemViewType maps msg_type and
 * content_type to a view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder sends each holder to its own binder. Chat rows show an avatar, nickname, a
 * bracketed identity tag, text, time and a failure icon. The identity tag is chosen from the
 * room's identity_type in RoomViewModel and the sender's idType and tidType. Long-press and retry
 * actions are handed to the ChatMessageMenu given to the constructor.
 */
package com.tencent.vesports.business.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tencent.vesports.R
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.appvm.AppViewModels
import com.tencent.vesports.base.BaseViewHolder
import com.tencent.vesports.business.chat.bean.MsgContent
import com.tencent.vesports.business.chat.database.ChatRoomMessage
import com.tencent.vesports.business.chat.viewmodel.RoomViewModel
import com.tencent.vesports.json.JsonUtils
import com.tencent.vesports.utils.TimeUtils

class ChatRoomActivityAdapter(
    private var mDataset: List<ChatRoomMessage>,
    private val chatRoomItemHelper: ChatMessageMenu
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * 根据消息是否为自己发送，尝试显示不同的布局
         */
        fun isSelfMessage(roomChatMsgData: ChatRoomMessage): Boolean {
            // When no user info is loaded the right side is null, so a message counts as self only
            // if its sender is null too.
            return roomChatMsgData.sender == AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value?.uid?.toString()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).apply {
            itemView.apply {
                // Inside this block, bare names such as content resolve to the message at this
                // position.
                with(mDataset[position]) {
                    // The branches do not overlap: chat rows are ChatMessageHolder subclasses, and
                    // notice and unsupported rows are separate BaseViewHolder types.
                    when (holder) {
                        is ChatRoomMessageNoticeHolder -> holder.setText(R.id.tv_msg, content)
                        is ChatMessageHolder -> holder.bindMessage(this, chatRoomItemHelper)
                        is NotSupportHolder -> holder.setNotSupportTip()
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The numbers match getItemViewType; every other value, including 1000, falls through to
        // NotSupportHolder.
        return when (viewType) {
            // 他人发送的聊天消息
            1 -> OtherChatMessageHolder(parent)
            // 自己发送的聊天消息
            2 -> MyselfChatMessageHolder(parent)

            // 通知消息
            3 -> ChatRoomMessageNoticeHolder(parent)

            else -> NotSupportHolder(parent)
        }
    }

    override fun getItemCount(): Int {
        return mDataset.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example: msg_type 1 with content_type 1 sent by the current user gives 2, and a text
        // sent by someone else gives 1. Types 0, 2, 3 and 4 give 3 (notice), and anything else
        // gives 1000.
        return when (mDataset[position].msg_type) {
            0, 2, 3, 4 -> {
                3
            }

            1 -> {
                when (mDataset[position].content_type) {
                    1 -> {
                        if (isSelfMessage(mDataset[position])) 2 else 1
                    }

                    else -> {
                        1000
                    }
                }
            }

            else -> 1000
        }
    }

    /*-------------------------------- ViewHolder --------------------------------*/
    open class ChatMessageHolder(convertView: View) : BaseViewHolder(convertView) {

        /**
         * Binds one text chat row: avatar, nickname, identity tag, message text, long-press menu,
         * failure icon with retry, and time.
         */
        fun bindMessage(message: ChatRoomMessage, chatRoomItemHelper: ChatMessageMenu) {

            // With no room loaded, nothing is rebound, so a recycled row keeps whatever it showed
            // before.
            val roomDetail =
                AppViewModels.getViewModel(RoomViewModel::class.java).room
                    ?: return

            val ivAvatar = getView<ImageView>(R.id.iv_avatar)
            ivAvatar?.let { avatar ->
                Glide.with(avatar).load(message.avatar_url)
                    .fallback(R.drawable.default_heard)
                    .error(R.drawable.default_heard)
                    .placeholder(R.drawable.default_heard)
                    .circleCrop()
                    .into(avatar)
            }
            setText(R.id.tv_person_nick, message.nick_name)
            // Text and identity both come from this parsed body; when it is null, every identity
            // branch falls back to getIdentityStyle and the text is empty.
            var msgContent: MsgContent? =
                JsonUtils.fromJson(message.content, MsgContent::class.java)
            // This ends up holding the tag's colour resource id, taken from the second element of
            // the chosen pair.
            var identityTriple: Int
            val tvPersonType = getView<TextView>(R.id.tv_person_type)
            tvPersonType?.let { view ->
                //房间渲染
                identityTriple = when (roomDetail.identity_type) {
                    1 -> {
                        when (msgContent?.idType) {
                            1 -> {
                                when (msgContent.tidType) {
                                    //  普通用户
                                    1 -> {
                                        if (isSelfMessage(message)) {
                                            Pair(
                                                R.string.chat_team_identity_type_member_self,
                                                R.color.chat_group_person_type_color_1
                                            )
                                        } else {
                                            if (roomDetail.team_id == msgContent.tid) {
                                                Pair(
                                                    R.string.chat_team_identity_type_teammate,
                                                    R.color.chat_group_person_type_color_1
                                                )
                                            } else {
                                                Pair(
                                                    R.string.chat_team_identity_type_opponent,
                                                    R.color.chat_group_person_type_color_2
                                                )
                                            }
                                        }
                                    }
                                    //  队长
                                    2 -> {
                                        // A captain is labelled captain only on the viewer's own
                                        // team; on the other team, the label is opponent.
                                        if (roomDetail.team_id == msgContent.tid) {
                                            Pair(
                                                R.string.chat_team_identity_type_captain,
                                                R.color.chat_group_person_type_color_1
                                            )
                                        } else {
                                            Pair(
                                                R.string.chat_team_identity_type_opponent,
                                                R.color.chat_group_person_type_color_2
                                            )
                                        }
                                    }

                                    else -> {
                                        getIdentityStyle()
                                    }
                                }
                            }

                            2 -> {
                                Pair(
                                    R.string.chat_identity_type_judgment,
                                    R.color.chat_group_person_type_color_3
                                )
                            }

                            else -> {
                                getIdentityStyle()
                            }
                        }
                    }

                    // In this room type, senders are not split by team: idType 1 is member and 2
                    // is judgment, both in colour 3.
                    2 -> {
                        when (msgContent?.idType) {
                            1 -> {
                                Pair(
                                    R.string.chat_team_identity_type_member,
                                    R.color.chat_group_person_type_color_3
                                )
                            }

                            2 -> {
                                Pair(
                                    R.string.chat_identity_type_judgment,
                                    R.color.chat_group_person_type_color_3
                                )
                            }

                            else -> {
                                getIdentityStyle()
                            }
                        }
                    }

                    else -> {
                        getIdentityStyle()
                    }
                }.run {
                    // Set View Type
                    view.text = view.resources.getString(
                        R.string.bracket_format,
                        view.resources.getString(first)
                    )
                    Pair(first, second)
                }.second
                // The stored value is a resource id, so it must be resolved against the context
                // before setTextColor.
                ContextCompat.getColor(itemView.context, identityTriple)
                    .also { color -> view.setTextColor(color) }
            }

            val tvChatContent = getView<TextView>(R.id.tv_chat_content)

            tvChatContent?.apply {
                // Returning true consumes the long press, so no click handling runs after the menu
                // opens.
                setOnLongClickListener {
                    chatRoomItemHelper.showLongClickOptions(
                        it as TextView,
                        message,
                        isSelfMessage(message)
                    )
                    true
                }
            }

            // The displayed text is the txt field of the JSON body, not the raw content string.
            val chatDetail = msgContent?.txt.orEmpty()
            setText(R.id.tv_chat_content, chatDetail)

            //重新绘制当前文本
            getView<TextView>(R.id.tv_chat_content)?.requestLayout()

            //动态控制失败图标显示
            setStatusVisible(message.isFailed())

            //重新发送
            setOnClickListener(R.id.iv_msg_status) {
                // Tapping the status icon opens the retry dialog for this message; whether the
                // icon is visible depends on isFailed.
                chatRoomItemHelper.showRetryDialog(message)
            }
            // ts is multiplied by 1000 before formatting; for example, ts 1 becomes 1000.
            setText(
                R.id.tv_chat_time,
                TimeUtils.formatTime(message.ts * 1000, "MM-dd HH:mm")
            )
        }

        /**
         * Default tag for any unmatched identity combination: member label in colour 1.
         */
        private fun getIdentityStyle() = Pair(
            R.string.chat_team_identity_type_member,
            R.color.chat_group_person_type_color_1
        )
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches rows itself.
     */
    class OtherChatMessageHolder(parent: ViewGroup) : ChatMessageHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_chat_room_other_msg, parent, false)
    )

    class MyselfChatMessageHolder(parent: ViewGroup) : ChatMessageHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_chat_room_self_msg, parent, false)
    )

    class ChatRoomMessageNoticeHolder(parent: ViewGroup) : BaseViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_chat_room_notice_msg, parent, false)
    )

    /**
     * Reuses the notice layout; its text comes from setNotSupportTip in onBindViewHolder.
     */
    class NotSupportHolder(parent: ViewGroup) : BaseViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_chat_room_notice_msg, parent, false)
    )
}
