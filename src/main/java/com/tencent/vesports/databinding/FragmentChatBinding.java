/*
 * Binds the fragment_chat layout, a RelativeLayout root with a RecyclerView, three text views, a
 * nested RelativeLayout, an image view and a LinearLayout, so callers use typed fields instead of
 * repeated lookups. inflate delegates to inflateWithParent with no parent. inflateWithParent
 * inflates without attaching and passes the tree to bind. bind checks seven children in order and
 * constructs the binding only when all exist, otherwise it throws naming the first one missing.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class FragmentChatBinding implements ViewBinding {
    public final TextView editText;
    public final ImageView hotWordImage;
    public final LinearLayout messageLayout;
    public final RecyclerView recyclerView;
    private final RelativeLayout rootView;
    /**
     * Holds the view found under fl_show, which is cast to RelativeLayout, so that ID must name a
     * RelativeLayout or subclass in the layout.
     */
    public final RelativeLayout showContainer;
    /**
     * Bound from send_iv, which bind casts to TextView. An ImageView under that ID would throw
     * ClassCastException.
     */
    public final TextView sendText;
    public final TextView tipsText;

    /**
     * Parameters follow bind's lookup order: recycler, tips, edit text, the fl_show layout, hot
     * word image, message row, send. The two RelativeLayouts, root first and then fl_show, share a
     * type, as do the three TextViews, so reordering them would compile but mislabel views.
     */
    private FragmentChatBinding(RelativeLayout relativeLayout, RecyclerView recyclerView2, TextView textView, TextView textView2, RelativeLayout relativeLayout2, ImageView imageView, LinearLayout linearLayout, TextView textView3) {
        this.rootView = relativeLayout;
        this.recyclerView = recyclerView2;
        this.tipsText = textView;
        this.editText = textView2;
        this.showContainer = relativeLayout2;
        this.hotWordImage = imageView;
        this.messageLayout = linearLayout;
        this.sendText = textView3;
    }

    /**
     * Returns the same root as getRoot, typed as RelativeLayout.
     */
    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentChatBinding inflate(LayoutInflater layoutInflater) {
        // Passing null drops the parent-derived layout params, so the root's layout_ attributes
        // are not applied.
        return inflateWithParent(layoutInflater, null);
    }

    public static FragmentChatBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The parent supplies only layout params. With attachToRoot false, the root is not added
        // to viewGroup, and the caller attaches it.
        return bind(layoutInflater.inflate(R.layout.fragment_chat, viewGroup, false));
    }

    public static FragmentChatBinding bind(View view) {
        String str;
        RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.chat_recycler_view);
        if (recyclerView2 != null) {
            TextView textView = (TextView) view.findViewById(R.id.chat_tips);
            if (textView != null) {
                TextView textView2 = (TextView) view.findViewById(R.id.edit_text_tv);
                if (textView2 != null) {
                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.fl_show);
                    if (relativeLayout != null) {
                        ImageView imageView = (ImageView) view.findViewById(R.id.hot_word_iv);
                        if (imageView != null) {
                            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_msg);
                            if (linearLayout != null) {
                                TextView textView3 = (TextView) view.findViewById(R.id.send_iv);
                                if (textView3 != null) {
                                    // Every child was found. The root cast to RelativeLayout can
                                    // still fail if the layout's root is of another type.
                                    return new FragmentChatBinding((RelativeLayout) view, recyclerView2, textView, textView2, relativeLayout, imageView, linearLayout, textView3);
                                }
                                str = "sendIv";
                            } else {
                                str = "llMsg";
                            }
                        } else {
                            str = "hotWordIv";
                        }
                    } else {
                        str = "flShow";
                    }
                } else {
                    str = "editTextTv";
                }
            } else {
                str = "chatTips";
            }
        } else {
            str = "chatRecyclerView";
        }
        // For example, a layout lacking hot_word_iv throws with "hotWordIv", and ll_msg and
        // send_iv are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
