/*
 * Binds the activity_bindphone layout, rooted at a RelativeLayout, with EditTexts for a phone
 * number and an SMS code, a TextView with ID btn_send_sms, a bind button, a back icon, two
 * LinearLayouts, and prefix and tip labels. inflate creates the view tree without a parent. bind
 * resolves all nine children in declaration order and returns a binding with all of them non-null,
 * or throws a NullPointerException naming the first missing one. getRoot returns the root.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ActivityBindphoneBinding implements ViewBinding {
    public final Button btnBindPhone;
    /**
     * Declared as TextView, so the layout may use any TextView subclass under btn_send_sms,
     * including Button.
     */
    public final TextView btnSendSms;
    public final EditText etPhoneNumber;
    public final EditText etSmsCode;
    public final ImageView iconBack;
    public final LinearLayout layoutPhone;
    public final LinearLayout layoutSmsCode;
    /**
     * The view passed to bind, exposed only through getRoot.
     */
    private final RelativeLayout rootView;
    public final TextView tvPrefix;
    public final TextView tvTip;

    /**
     * Private and reached only from bind, once every reference is known to be non-null.
     */
    private ActivityBindphoneBinding(RelativeLayout rootView, Button btnBindPhone, TextView btnSendSms, EditText etPhoneNumber, EditText etSmsCode, ImageView iconBack, LinearLayout layoutPhone, LinearLayout layoutSmsCode, TextView tvPrefix, TextView tvTip) {
        this.rootView = rootView;
        this.btnBindPhone = btnBindPhone;
        this.btnSendSms = btnSendSms;
        this.etPhoneNumber = etPhoneNumber;
        this.etSmsCode = etSmsCode;
        this.iconBack = iconBack;
        this.layoutPhone = layoutPhone;
        this.layoutSmsCode = layoutSmsCode;
        this.tvPrefix = tvPrefix;
        this.tvTip = tvTip;
    }

    /**
     * Each lookup is nested inside the previous null check, so the failure names the first missing
     * view in this order: btnBindPhone, btnSendSms, etPhoneNumber, etSmsCode, iconBack,
     * layoutPhone, layoutSmsCode, tvPrefix, tvTip. Example: if et_sms_code and tv_tip are both
     * absent, only "Missing required view with ID: etSmsCode" is thrown.
     */
    public static ActivityBindphoneBinding bind(View view) {
        String missingId;
        Button btnBindPhone = (Button) view.findViewById(R.id.btn_bind_phone);
        if (btnBindPhone != null) {
            TextView btnSendSms = (TextView) view.findViewById(R.id.btn_send_sms);
            if (btnSendSms != null) {
                EditText etPhoneNumber = (EditText) view.findViewById(R.id.et_phone_number);
                if (etPhoneNumber != null) {
                    EditText etSmsCode = (EditText) view.findViewById(R.id.et_sms_code);
                    if (etSmsCode != null) {
                        ImageView iconBack = (ImageView) view.findViewById(R.id.icon_back);
                        if (iconBack != null) {
                            LinearLayout layoutPhone = (LinearLayout) view.findViewById(R.id.layout_phone);
                            if (layoutPhone != null) {
                                LinearLayout layoutSmsCode = (LinearLayout) view.findViewById(R.id.layout_sms_code);
                                if (layoutSmsCode != null) {
                                    TextView tvPrefix = (TextView) view.findViewById(R.id.tv_prefix);
                                    if (tvPrefix != null) {
                                        TextView tvTip = (TextView) view.findViewById(R.id.tv_tip);
                                        if (tvTip != null) {
                                            // The root is cast to RelativeLayout last, so a wrong
                                            // root type surfaces as ClassCastException only when
                                            // all children exist.
                                            return new ActivityBindphoneBinding((RelativeLayout) view, btnBindPhone, btnSendSms, etPhoneNumber, etSmsCode, iconBack, layoutPhone, layoutSmsCode, tvPrefix, tvTip);
                                        }
                                        missingId = "tvTip";
                                    } else {
                                        missingId = "tvPrefix";
                                    }
                                } else {
                                    missingId = "layoutSmsCode";
                                }
                            } else {
                                missingId = "layoutPhone";
                            }
                        } else {
                            missingId = "iconBack";
                        }
                    } else {
                        missingId = "etSmsCode";
                    }
                } else {
                    missingId = "etPhoneNumber";
                }
            } else {
                missingId = "btnSendSms";
            }
        } else {
            missingId = "btnBindPhone";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityBindphoneBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the inflated root unattached.
        return bind(layoutInflater.inflate(R.layout.activity_bindphone, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
