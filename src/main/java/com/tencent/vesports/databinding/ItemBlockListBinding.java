/*
 * Binds the item_block_list layout, a CardView root with a cancel button and a user name text, and
 * checks both children before building the holder.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ItemBlockListBinding implements ViewBinding {
    public final Button cancelButton;
    private final CardView root;
    public final TextView userNameText;

    private ItemBlockListBinding(CardView cardView, Button button, TextView textView) {
        this.root = cardView;
        this.cancelButton = button;
        this.userNameText = textView;
    }

    /**
     * Looks up btn_block_user_cancel before tv_block_userName, so when both are absent the message
     * names btnBlockUserCancel; the root is cast to CardView only after both are found.
     */
    public static ItemBlockListBinding bind(View view) {
        Button button = (Button) view.findViewById(R.id.btn_block_user_cancel);
        String str;
        if (button != null) {
            TextView textView = (TextView) view.findViewById(R.id.tv_block_userName);
            if (textView != null) {
                return new ItemBlockListBinding((CardView) view, button, textView);
            }
            str = "tvBlockUserName";
        } else {
            str = "btnBlockUserCancel";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * The root is inflated without a parent, so its layout attributes produce no LayoutParams
     * until a container adds it.
     */
    public static ItemBlockListBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.item_block_list, null, false));
    }
}
