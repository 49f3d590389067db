/*
 * Binds the widget_switch_account_info layout, a LinearLayout holding an ImageView and a TextView.
 * bind requires both children and throws NullPointerException naming the first one it cannot find,
 * and inflate builds the layout detached before calling bind.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class WidgetSwitchAccountInfoBinding implements ViewBinding {
    public final ImageView avatarImg;

    private final LinearLayout rootView;

    public final TextView userName;

    private WidgetSwitchAccountInfoBinding(LinearLayout rootView, ImageView avatarImg, TextView userName) {
        this.rootView = rootView;
        this.avatarImg = avatarImg;
        this.userName = userName;
    }

    /**
     * Returns the same object as getRoot, but typed as LinearLayout, so callers can use layout
     * methods without a cast.
     */
    public final LinearLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * avatar_img is looked up before user_name, so when both are missing the message names only
     * avatarImg; the LinearLayout cast runs last and throws ClassCastException for another root
     * type.
     */
    public static WidgetSwitchAccountInfoBinding bind(View rootView) {
        String missingId;
        ImageView avatarImg = rootView.findViewById(R.id.avatar_img);
        if (avatarImg != null) {
            TextView userName = rootView.findViewById(R.id.user_name);
            if (userName != null)
                return new WidgetSwitchAccountInfoBinding((LinearLayout)rootView, avatarImg, userName);
            missingId = "userName";
        } else {
            missingId = "avatarImg";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static WidgetSwitchAccountInfoBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.widget_switch_account_info, null, false));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
