package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;
import com.tencent.vesports.business.setting.widget.SettingsItem;

public final class ActivityPersonalInfoQueryBinding implements ViewBinding {
    public final SettingsItem gameRole;
    public final SettingsItem loginDevice;
    public final SettingsItem other;
    public final SettingsItem personalInfo;
    private final LinearLayout rootView;
    public final TitleLayoutBinding titleInclude;

    private ActivityPersonalInfoQueryBinding(LinearLayout linearLayout, SettingsItem settingsItem, SettingsItem settingsItem2, SettingsItem settingsItem3, SettingsItem settingsItem4, TitleLayoutBinding titleLayoutBinding) {
        this.rootView = linearLayout;
        this.gameRole = settingsItem;
        this.loginDevice = settingsItem2;
        this.other = settingsItem3;
        this.personalInfo = settingsItem4;
        this.titleInclude = titleLayoutBinding;
    }

    /**
     * All five views are required. Checks run gameRole, loginDevice, other, personalInfo, then
     * titleInclude, and only the first absent view is reported. For example, with both other and
     * personalInfo missing, the message names "other".
     */
    public static ActivityPersonalInfoQueryBinding bind(View view) {
        String str;
        SettingsItem settingsItem = (SettingsItem) view.findViewById(R.id.game_role);
        if (settingsItem != null) {
            SettingsItem settingsItem2 = (SettingsItem) view.findViewById(R.id.login_device);
            if (settingsItem2 != null) {
                SettingsItem settingsItem3 = (SettingsItem) view.findViewById(R.id.other);
                if (settingsItem3 != null) {
                    SettingsItem settingsItem4 = (SettingsItem) view.findViewById(R.id.personal_info);
                    if (settingsItem4 != null) {
                        View titleView = view.findViewById(R.id.title_include);
                        if (titleView != null) {
                            TitleLayoutBinding titleLayoutBinding = TitleLayoutBinding.bind(titleView);
                            // The root is cast unchecked, so a layout whose root is not a
                            // LinearLayout fails here with ClassCastException.
                            return new ActivityPersonalInfoQueryBinding((LinearLayout) view, settingsItem, settingsItem2, settingsItem3, settingsItem4, titleLayoutBinding);
                        }
                        str = "titleInclude";
                    } else {
                        str = "personalInfo";
                    }
                } else {
                    str = "other";
                }
            } else {
                str = "loginDevice";
            }
        } else {
            str = "gameRole";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public static ActivityPersonalInfoQueryBinding inflate(LayoutInflater layoutInflater) {
        // The view is inflated without a parent and left unattached. Callers add getRoot() to
        // their own container.
        return bind(layoutInflater.inflate(R.layout.activity_personal_info_query, null, false));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
