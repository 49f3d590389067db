/*
 * Binds the activity_login_keep layout to typed fields: three text views used as buttons, an
 * agreement checkbox with its text, a header image and a name text. inflate creates the layout
 * with no parent and passes the root to bind. bind looks up each id in order and builds the
 * binding, or throws naming the first missing view. Several fields are named differently from
 * their ids, so error messages use names that do not match the fields.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ActivityLoginKeepBinding implements ViewBinding {
    public final CheckBox agreementCheckBox;
    public final TextView agreementText;
    public final ImageView headerImage;
    public final TextView jumpButton;
    /**
     * A TextView here, while ActivityLoginBinding declares a field of the same name as an
     * ImageView, so code shared between the two screens cannot treat loginButton as one type.
     */
    public final TextView loginButton;
    public final TextView nameText;
    public final TextView otherButton;
    private final RelativeLayout rootView;

    /**
     * Parameter order follows bind's lookup order, not the field declaration order; the arguments
     * in bind must keep this sequence.
     */
    private ActivityLoginKeepBinding(RelativeLayout rootView, TextView jumpButton, TextView loginButton, TextView otherButton, CheckBox agreementCheckBox, ImageView headerImage, TextView agreementText, TextView nameText) {
        this.rootView = rootView;
        this.jumpButton = jumpButton;
        this.loginButton = loginButton;
        this.otherButton = otherButton;
        this.agreementCheckBox = agreementCheckBox;
        this.headerImage = headerImage;
        this.agreementText = agreementText;
        this.nameText = nameText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityLoginKeepBinding inflate(LayoutInflater inflater) {
        // Detached inflation; the caller attaches the returned root.
        return bind(inflater.inflate(R.layout.activity_login_keep, null, false));
    }

    /**
     * Looks ids up in the order btnJump, btn_login, btn_other, cbAgreement, ivHeader,
     * tv_login_agreement, tvName; a null at any step skips all later lookups.
     */
    public static ActivityLoginKeepBinding bind(View rootView) {
        String missingId;
        TextView jumpButton = (TextView) rootView.findViewById(R.id.btnJump);
        if (jumpButton != null) {
            TextView loginButton = (TextView) rootView.findViewById(R.id.btn_login);
            if (loginButton != null) {
                TextView otherButton = (TextView) rootView.findViewById(R.id.btn_other);
                if (otherButton != null) {
                    CheckBox agreementCheckBox = (CheckBox) rootView.findViewById(R.id.cbAgreement);
                    if (agreementCheckBox != null) {
                        ImageView headerImage = (ImageView) rootView.findViewById(R.id.ivHeader);
                        if (headerImage != null) {
                            TextView agreementText = (TextView) rootView.findViewById(R.id.tv_login_agreement);
                            if (agreementText != null) {
                                TextView nameText = (TextView) rootView.findViewById(R.id.tvName);
                                if (nameText != null) {
                                    // The root is cast to RelativeLayout; any other root class
                                    // throws ClassCastException here.
                                    return new ActivityLoginKeepBinding((RelativeLayout) rootView, jumpButton, loginButton, otherButton, agreementCheckBox, headerImage, agreementText, nameText);
                                }
                                // Reported names follow the ids; for example, a missing ivHeader
                                // reports ivHeader rather than headerImage, and tvName rather than
                                // nameText.
                                missingId = "tvName";
                            } else {
                                missingId = "tvLoginAgreement";
                            }
                        } else {
                            missingId = "ivHeader";
                        }
                    } else {
                        missingId = "cbAgreement";
                    }
                } else {
                    missingId = "btnOther";
                }
            } else {
                missingId = "btnLogin";
            }
        } else {
            missingId = "btnJump";
        }
        // Example: with btn_other and tvName both absent, the message reads Missing required view
        // with ID: btnOther.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
