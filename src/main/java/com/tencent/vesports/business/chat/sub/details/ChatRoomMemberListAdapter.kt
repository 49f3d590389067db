/*
 * Binds each Member to a row showing a round avatar, a nickname and a bracketed role label whose
 * text and color come from the viewer's room identity and the member's class. The room and the
 * current account are read from the app-wide view models at bind time, so each row reflects
 * whatever those hold when it is drawn. The errorAgain callback is wired to the error view's retry
 * button, and the one-argument constructor supplies a callback that does nothing.
 */
package com.tencent.vesports.business.chat.sub.details

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.tencent.vesports.R
import com.tencent.vesports.appvm.AccountViewModel
import com.tencent.vesports.appvm.AppViewModels
import com.tencent.vesports.base.adapter.BaseQuickAdapter
import com.tencent.vesports.base.adapter.BaseViewHolder
import com.tencent.vesports.business.chat.bean.resp.member_list.Member
import com.tencent.vesports.business.chat.viewmodel.RoomViewModel

class ChatRoomMemberListAdapter(mDataSet: List<Member>, private val errorAgain: () -> Unit) :
    BaseQuickAdapter<Member>(R.layout.item_chat_room_member_list, mDataSet) {

    constructor(mDataSet: List<Member>) : this(mDataSet, {})

    override fun convert(holder: BaseViewHolder, member: Member, position: Int) {

        // All binding happens inside this block, so a row layout without the avatar view is left
        // unbound.
        holder.findView<ImageView>(R.id.ivAvatar)?.let {
            val roomViewModel = AppViewModels.getViewModel(RoomViewModel::class.java)
            val accountViewModel = AppViewModels.getViewModel(AccountViewModel::class.java)
            val room = roomViewModel.room

            // Role label and its color depend on the viewer's identity in the room
            val (text, color) = when (room?.identity_type) {
                // No room, or an identity type other than 1 or 2, falls back to the opponent label
                // in the first color.
                null -> R.string.chat_team_identity_type_opponent to R.color.chat_group_person_type_color_1
                1 -> {
                    // For identity type 1 the member's class picks the label; for example, class 4
                    // gets the judgment label in the third color, and any class outside 1 to 6
                    // falls back to opponent.
                    when (member.member_class) {
                        1 -> R.string.chat_team_identity_type_teammate to R.color.chat_group_person_type_color_1
                        2 -> R.string.chat_team_identity_type_opponent to R.color.chat_group_person_type_color_2
                        3 -> R.string.chat_team_identity_type_captain to R.color.chat_group_person_type_color_1
                        4 -> R.string.chat_identity_type_judgment to R.color.chat_group_person_type_color_3
                        5 -> R.string.chat_team_identity_type_member_self to R.color.chat_group_person_type_color_1
                        6 -> R.string.chat_team_identity_type_member to R.color.chat_group_person_type_color_3
                        else -> R.string.chat_team_identity_type_opponent to R.color.chat_group_person_type_color_1
                    }
                }
                2 -> {
                    // For identity type 2, only the row whose uid equals the signed-in user's uid
                    // gets the judgment label; if no user info is loaded, the right side becomes
                    // the string "null".
                    if (member.uid == accountViewModel.userInfoLiveData.value?.uid.toString()) {
                        R.string.chat_identity_type_judgment to R.color.chat_group_person_type_color_3
                    } else {
                        R.string.chat_team_identity_type_member to R.color.chat_group_person_type_color_3
                    }
                }
                else -> R.string.chat_team_identity_type_opponent to R.color.chat_group_person_type_color_1
            }

            // The default avatar covers a null URL, a failed load and the wait while loading.
            Glide.with(it)
                .load(member.avatar_url)
                .fallback(R.drawable.default_heard)
                .error(R.drawable.default_heard)
                .placeholder(R.drawable.default_heard)
                .circleCrop()
                .into(it)
            holder.setText(R.id.tv_person_nick, member.nick_name)

            holder.findView<TextView>(R.id.tv_person_type)?.apply {
                this.text =
                    this.resources.getString(R.string.bracket_format, this.resources.getString(text))
                this.setTextColor(ContextCompat.getColor(this.context, color))
            }

        }
    }

    override fun bindErrorButton(holder: BaseViewHolder) {
        super.bindErrorButton(holder)
        holder.setOnClickListener(R.id.data_erroer_btn, View.OnClickListener {
            errorAgain()
        })
    }
}
