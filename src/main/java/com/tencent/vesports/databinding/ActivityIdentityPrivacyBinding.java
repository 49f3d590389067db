/*
 * Binds the activity_identity_privacy layout to typed fields. inflate creates the layout without a
 * parent and passes its root to bind. bind looks up, in order, a button, two text views, a
 * CodeEditText, another text view and an included title layout. The included root becomes a
 * TitleLayoutBinding held in titleInclude. The first view not found ends the lookups with a
 * NullPointerException naming it; when all are present, the private constructor stores them and
 * getRoot exposes the RelativeLayout root.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;
import com.tencent.vesports.base.view.CodeEditText;

public final class ActivityIdentityPrivacyBinding implements ViewBinding {
    public final Button btnSubmit;
    public final TextView identityPrivacyTips;
    public final TextView privacyFailTv;
    /**
     * App-specific input class; bind casts the view under privacy_num to it, so the layout must
     * declare a compatible class under that id.
     */
    public final CodeEditText privacyNum;
    private final RelativeLayout rootView;
    /**
     * Holds the view found under privacy_tv; if that view is missing, the error reports privacyTv,
     * not this field's name.
     */
    public final TextView tvPrivate;
    public final TitleLayoutBinding titleInclude;

    private ActivityIdentityPrivacyBinding(RelativeLayout rootView, Button btnSubmit, TextView identityPrivacyTips, TextView privacyFailTv, CodeEditText privacyNum, TextView tvPrivate, TitleLayoutBinding titleInclude) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.identityPrivacyTips = identityPrivacyTips;
        this.privacyFailTv = privacyFailTv;
        this.privacyNum = privacyNum;
        this.tvPrivate = tvPrivate;
        this.titleInclude = titleInclude;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityIdentityPrivacyBinding inflate(LayoutInflater inflater) {
        // Detached inflation with a null parent; the caller must attach getRoot to the screen.
        return bind(inflater.inflate(R.layout.activity_identity_privacy, null, false));
    }

    public static ActivityIdentityPrivacyBinding bind(View rootView) {
        String missingId;
        Button btnSubmit = (Button) rootView.findViewById(R.id.btnSubmit);
        if (btnSubmit != null) {
            TextView identity_privacy_tips = (TextView) rootView.findViewById(R.id.identity_privacy_tips);
            if (identity_privacy_tips != null) {
                TextView privacy_fail_tv = (TextView) rootView.findViewById(R.id.privacy_fail_tv);
                if (privacy_fail_tv != null) {
                    CodeEditText privacy_num = (CodeEditText) rootView.findViewById(R.id.privacy_num);
                    if (privacy_num != null) {
                        TextView privacy_tv = (TextView) rootView.findViewById(R.id.privacy_tv);
                        if (privacy_tv != null) {
                            // Plain View used only as the root handed to TitleLayoutBinding.bind,
                            // whose result fills titleInclude.
                            View title_include = rootView.findViewById(R.id.title_include);
                            if (title_include != null) {
                                // The root is cast to RelativeLayout; a root of any other class
                                // throws ClassCastException.
                                return new ActivityIdentityPrivacyBinding((RelativeLayout) rootView, btnSubmit, identity_privacy_tips, privacy_fail_tv, privacy_num, privacy_tv, TitleLayoutBinding.bind(title_include));
                            }
                            missingId = "titleInclude";
                        } else {
                            missingId = "privacyTv";
                        }
                    } else {
                        missingId = "privacyNum";
                    }
                } else {
                    missingId = "privacyFailTv";
                }
            } else {
                missingId = "identityPrivacyTips";
            }
        } else {
            missingId = "btnSubmit";
        }
        // Names only the first absent view in lookup order, so with both privacyNum and
        // titleInclude missing, the message ends in privacyNum.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
