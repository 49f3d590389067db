/*
 * Binds the inflate_chat_item_long_click_options layout, a LinearLayout root with block, copy and
 * report text options; inflate creates a detached instance, and bind checks that all three options
 * exist before building the holder.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class InflateChatItemLongClickOptionsBinding implements ViewBinding {
    public final TextView blockText;
    public final TextView copyText;
    public final TextView reportText;
    private final LinearLayout root;

    private InflateChatItemLongClickOptionsBinding(LinearLayout linearLayout, TextView blockTextView, TextView copyTextView, TextView reportTextView) {
        this.root = linearLayout;
        this.blockText = blockTextView;
        this.copyText = copyTextView;
        this.reportText = reportTextView;
    }

    /**
     * Checks tv_block, tv_copy and tv_report in that order; the first missing one ends the lookups
     * and is named in the NullPointerException, so a layout lacking both copy and report reports
     * only tvCopy.
     */
    public static InflateChatItemLongClickOptionsBinding bind(View view) {
        TextView blockTextView = (TextView) view.findViewById(R.id.tv_block);
        String str;
        if (blockTextView != null) {
            TextView copyTextView = (TextView) view.findViewById(R.id.tv_copy);
            if (copyTextView != null) {
                TextView reportTextView = (TextView) view.findViewById(R.id.tv_report);
                if (reportTextView != null) {
                    // The root is cast to LinearLayout last, so a root of another type fails with
                    // ClassCastException only after all three options are found.
                    return new InflateChatItemLongClickOptionsBinding((LinearLayout) view, blockTextView, copyTextView, reportTextView);
                }
                str = "tvReport";
            } else {
                str = "tvCopy";
            }
        } else {
            str = "tvBlock";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static InflateChatItemLongClickOptionsBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.inflate_chat_item_long_click_options, null, false));
    }
}
