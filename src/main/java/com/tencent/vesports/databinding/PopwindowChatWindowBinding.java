/*
 * Holds typed references into the chat popup layout, whose root is a ResizeLinerlayout containing
 * an empty area, a chat container and a preview container with an edit field. bind checks the four
 * children in a fixed order and builds the binding only when all of them exist; inflate first
 * creates the tree, then delegates to bind.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;
import com.tencent.vesports.base.view.ResizeLinerlayout;

public final class PopwindowChatWindowBinding implements ViewBinding {
    public final ResizeLinerlayout chatContainer; // 聊天布局
    public final View emptyView; // 空白布局
    public final LinearLayout previewContainer; // 预览布局
    public final EditText previewEditText; // 预览输入区域
    /**
     * Kept private and exposed only through getRoot(); it is the view passed to bind, cast to
     * ResizeLinerlayout.
     */
    private final ResizeLinerlayout rootView;

    private PopwindowChatWindowBinding(ResizeLinerlayout resizeLinerlayout, View view, ResizeLinerlayout resizeLinerlayout2, LinearLayout linearLayout, EditText editText) {
        this.rootView = resizeLinerlayout;
        this.emptyView = view;
        this.chatContainer = resizeLinerlayout2;
        this.previewContainer = linearLayout;
        this.previewEditText = editText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * No parent is given, so root layout attributes are dropped and the result stays detached
     * until the caller adds getRoot() somewhere.
     */
    public static PopwindowChatWindowBinding inflate(LayoutInflater from) {
        return bind(from.inflate(R.layout.popwindow_chat_window, null, false));
    }

    public static PopwindowChatWindowBinding bind(View view) {
        String str;
        View findViewById = view.findViewById(R.id.empty_view);
        if (findViewById != null) {
            // findViewById also matches the view it is called on, so if the root itself carried
            // pop_chat_tainer, chatContainer and rootView would be the same object.
            ResizeLinerlayout resizeLinerlayout = (ResizeLinerlayout) view.findViewById(R.id.pop_chat_tainer);
            if (resizeLinerlayout != null) {
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.preview_container);
                if (linearLayout != null) {
                    EditText editText = (EditText) view.findViewById(R.id.preview_edit_text);
                    if (editText != null) {
                        return new PopwindowChatWindowBinding((ResizeLinerlayout) view, findViewById, resizeLinerlayout, linearLayout, editText);
                    }
                    str = "previewEditText";
                } else {
                    str = "previewContainer";
                }
            } else {
                str = "popChatTainer";
            }
        } else {
            str = "emptyView";
        }
        // Reached only when a lookup returns null; the message gives the camelCase name of the
        // first missing ID, e.g. popChatTainer when pop_chat_tainer is absent, even if later IDs
        // are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
