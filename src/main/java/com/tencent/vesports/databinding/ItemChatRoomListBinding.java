/*
 * Binds the item_chat_room_list layout: a ConstraintLayout root with a RedDotImageView team image
 * and count, name, type and last-message text views. bind checks the five children in sequence and
 * builds the holder only when all are present; inflate creates a detached instance and passes it
 * to bind.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;
import com.tencent.vesports.base.view.RedDotImageView;

public final class ItemChatRoomListBinding implements ViewBinding {
    public final TextView countText;
    public final TextView lastMsgText;
    public final TextView nameText;
    private final ConstraintLayout root;
    public final RedDotImageView teamImage;
    public final TextView typeText;

    /**
     * Parameter order is image, count, name, type, last message, matching the lookup sequence in
     * bind; the fields are declared in a different order, so the positions have to be kept aligned
     * by hand.
     */
    private ItemChatRoomListBinding(ConstraintLayout constraintLayout, RedDotImageView redDotImageView, TextView countTextView, TextView nameTextView, TextView typeTextView, TextView lastMsgTextView) {
        this.root = constraintLayout;
        this.teamImage = redDotImageView;
        this.countText = countTextView;
        this.nameText = nameTextView;
        this.typeText = typeTextView;
        this.lastMsgText = lastMsgTextView;
    }

    /**
     * The first missing id among iv_team_img, tv_chat_group_count, tv_chat_group_name,
     * tv_chat_group_type and tv_last_chat_msg stops the chain; for instance, a missing
     * tv_chat_group_type leaves str as tvChatGroupType, and tv_last_chat_msg is never looked up.
     */
    public static ItemChatRoomListBinding bind(View view) {
        RedDotImageView redDotImageView = (RedDotImageView) view.findViewById(R.id.iv_team_img);
        String str;
        if (redDotImageView != null) {
            TextView textView = (TextView) view.findViewById(R.id.tv_chat_group_count);
            if (textView != null) {
                TextView nameTextView = (TextView) view.findViewById(R.id.tv_chat_group_name);
                if (nameTextView != null) {
                    TextView textView2 = (TextView) view.findViewById(R.id.tv_chat_group_type);
                    if (textView2 != null) {
                        TextView textView3 = (TextView) view.findViewById(R.id.tv_last_chat_msg);
                        if (textView3 != null) {
                            return new ItemChatRoomListBinding((ConstraintLayout) view, redDotImageView, textView, nameTextView, textView2, textView3);
                        }
                        str = "tvLastChatMsg";
                    } else {
                        str = "tvChatGroupType";
                    }
                } else {
                    str = "tvChatGroupName";
                }
            } else {
                str = "tvChatGroupCount";
            }
        } else {
            str = "ivTeamImg";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static ItemChatRoomListBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with a null parent and no attach, so the caller must add the returned root to a
        // container.
        return bind(layoutInflater.inflate(R.layout.item_chat_room_list, null, false));
    }
}
