/*
 * Gives typed access to the views of the activity_identity_authen layout. inflate builds that
 * layout detached and forwards its root to bind, which looks up five views by id plus the root of
 * an included title layout. The included root is turned into its own TitleLayoutBinding, so title
 * views are reached through titleInclude rather than directly. If any lookup returns null, bind
 * throws naming the first missing view; otherwise the private constructor stores everything and
 * getRoot returns the RelativeLayout root.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ActivityIdentityAuthenBinding implements ViewBinding {
    public final Button btnSubmit;
    public final EditText emailEt;
    public final TextView emailHelpTv;
    public final TextView emailTv;
    public final TextView identityTips;
    private final RelativeLayout rootView;
    /**
     * A nested binding, not a view; its root is the view found under title_include.
     */
    public final TitleLayoutBinding titleInclude;

    private ActivityIdentityAuthenBinding(RelativeLayout rootView, Button btnSubmit, EditText emailEt, TextView emailHelpTv, TextView emailTv, TextView identityTips, TitleLayoutBinding titleInclude) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.emailEt = emailEt;
        this.emailHelpTv = emailHelpTv;
        this.emailTv = emailTv;
        this.identityTips = identityTips;
        this.titleInclude = titleInclude;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * A null parent and attachToRoot false leave the root detached, so the caller must attach it.
     */
    public static ActivityIdentityAuthenBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_identity_authen, null, false));
    }

    public static ActivityIdentityAuthenBinding bind(View rootView) {
        String missingId;
        Button btnSubmit = (Button) rootView.findViewById(R.id.btnSubmit);
        if (btnSubmit != null) {
            EditText emailEt = (EditText) rootView.findViewById(R.id.emailEt);
            if (emailEt != null) {
                TextView emailHelpTv = (TextView) rootView.findViewById(R.id.emailHelpTv);
                if (emailHelpTv != null) {
                    // The id is email_tv, while a missing view here is reported as emailTv, the
                    // field-style form of that id.
                    TextView emailTv = (TextView) rootView.findViewById(R.id.email_tv);
                    if (emailTv != null) {
                        TextView identity_tips = (TextView) rootView.findViewById(R.id.identity_tips);
                        if (identity_tips != null) {
                            // Fetched as a plain View because it serves only as the root passed to
                            // TitleLayoutBinding.bind.
                            View title_include = rootView.findViewById(R.id.title_include);
                            if (title_include != null) {
                                // The root is cast to RelativeLayout; a root of another class
                                // throws ClassCastException here.
                                return new ActivityIdentityAuthenBinding((RelativeLayout) rootView, btnSubmit, emailEt, emailHelpTv, emailTv, identity_tips, TitleLayoutBinding.bind(title_include));
                            }
                            missingId = "titleInclude";
                        } else {
                            missingId = "identityTips";
                        }
                    } else {
                        missingId = "emailTv";
                    }
                } else {
                    missingId = "emailHelpTv";
                }
            } else {
                missingId = "emailEt";
            }
        } else {
            missingId = "btnSubmit";
        }
        // Only the first absent view is named; for example, with both emailEt and titleInclude
        // missing, the message ends in emailEt.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
