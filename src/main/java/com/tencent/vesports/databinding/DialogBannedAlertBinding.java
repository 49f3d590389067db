/*
 * Binds the dialog_banned_alert layout: it looks up a confirm TextView and a content TextView
 * under a LinearLayout root and keeps them in final fields. inflate builds the layout with no
 * parent and passes it to bind. bind throws a NullPointerException naming the first missing field,
 * and otherwise returns a filled instance.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class DialogBannedAlertBinding implements ViewBinding {
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvContent;

    /**
     * Both children are TextViews, so the argument order bind uses is what matches each view to
     * its field.
     */
    private DialogBannedAlertBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.btnConfirm = textView;
        this.tvContent = textView2;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogBannedAlertBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The root is inflated without a parent and not attached, so its layout_ attributes are
        // not applied until the caller adds it somewhere.
        return bind(layoutInflater.inflate(R.layout.dialog_banned_alert, null, false));
    }

    @NonNull
    public static DialogBannedAlertBinding bind(@NonNull View view) {
        String str;
        // btn_confirm is checked first, so if both ids are absent the message names btnConfirm.
        TextView textView = (TextView) view.findViewById(R.id.btn_confirm);
        if (textView != null) {
            TextView textView2 = (TextView) view.findViewById(R.id.tv_content);
            if (textView2 != null) {
                // Throws ClassCastException if the view passed to bind is not a LinearLayout.
                return new DialogBannedAlertBinding((LinearLayout) view, textView, textView2);
            }
            str = "tvContent";
        } else {
            str = "btnConfirm";
        }
        // The reported name is the field name, not the snake_case id checked above.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
