/*
 * Binds the activity_login layout to typed fields: a text view under btnJump, two image views, an
 * agreement checkbox with its text, a ConstraintLayout and one more text view. inflate builds the
 * layout detached and hands the root to bind. bind looks up each view by id, then either
 * constructs the binding or throws naming the first missing view. Several field names differ from
 * their ids, and the exception reports the id-based name, so reading a failure means mapping back
 * to the field.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ActivityLoginBinding implements ViewBinding {
    public final CheckBox agreementCheckBox;
    public final TextView jumpButton;
    /**
     * Found under btn_qq_login; the field name does not follow the id.
     */
    public final ImageView loginButton;
    public final ConstraintLayout modeLayout;
    private final RelativeLayout rootView;
    public final TextView textView;
    /**
     * Holds the view found under xg_token_tv.
     */
    public final TextView testTokenText;
    public final ImageView wechatButton;

    /**
     * Parameter order differs from the field declaration order and instead follows the order in
     * which bind looks views up.
     */
    private ActivityLoginBinding(RelativeLayout rootView, TextView jumpButton, ImageView loginButton, ImageView wechatButton, CheckBox agreementCheckBox, ConstraintLayout modeLayout, TextView textView, TextView testTokenText) {
        this.rootView = rootView;
        this.jumpButton = jumpButton;
        this.loginButton = loginButton;
        this.wechatButton = wechatButton;
        this.agreementCheckBox = agreementCheckBox;
        this.modeLayout = modeLayout;
        this.textView = textView;
        this.testTokenText = testTokenText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // A null parent and attachToRoot false keep the root detached until the caller attaches
        // it.
        return bind(inflater.inflate(R.layout.activity_login, null, false));
    }

    /**
     * Looks ids up in the order btnJump, btn_qq_login, btn_wechat_login, cbAgreement, layout_mode,
     * tv_login_agreement, xg_token_tv; the first one absent ends the walk.
     */
    public static ActivityLoginBinding bind(View rootView) {
        String missingId;
        TextView jumpButton = (TextView) rootView.findViewById(R.id.btnJump);
        if (jumpButton != null) {
            ImageView loginButton = (ImageView) rootView.findViewById(R.id.btn_qq_login);
            if (loginButton != null) {
                ImageView wechatButton = (ImageView) rootView.findViewById(R.id.btn_wechat_login);
                if (wechatButton != null) {
                    CheckBox agreementCheckBox = (CheckBox) rootView.findViewById(R.id.cbAgreement);
                    if (agreementCheckBox != null) {
                        ConstraintLayout modeLayout = (ConstraintLayout) rootView.findViewById(R.id.layout_mode);
                        if (modeLayout != null) {
                            TextView textView = (TextView) rootView.findViewById(R.id.tv_login_agreement);
                            if (textView != null) {
                                TextView testTokenText = (TextView) rootView.findViewById(R.id.xg_token_tv);
                                if (testTokenText != null) {
                                    // The root is cast to RelativeLayout; a root of another class
                                    // throws ClassCastException.
                                    return new ActivityLoginBinding((RelativeLayout) rootView, jumpButton, loginButton, wechatButton, agreementCheckBox, modeLayout, textView, testTokenText);
                                }
                                // Names come from the ids rather than the fields; for example, a
                                // missing xg_token_tv is reported as xgTokenTv, not testTokenText,
                                // and a missing btn_qq_login as btnQqLogin.
                                missingId = "xgTokenTv";
                            } else {
                                missingId = "tvLoginAgreement";
                            }
                        } else {
                            missingId = "layoutMode";
                        }
                    } else {
                        missingId = "cbAgreement";
                    }
                } else {
                    missingId = "btnWechatLogin";
                }
            } else {
                missingId = "btnQqLogin";
            }
        } else {
            missingId = "btnJump";
        }
        // Only one name ever appears; with both cbAgreement and layout_mode missing, the message
        // ends in cbAgreement.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
