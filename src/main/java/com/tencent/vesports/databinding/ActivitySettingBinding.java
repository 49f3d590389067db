/*
 * Gives the settings screen typed access to its logout text, an inner LinearLayout, six
 * SettingsItem rows and the included title bar. inflate creates the tree without a parent and
 * passes it to bind. bind checks the nine children in a fixed order and builds the instance only
 * when all are present; otherwise it throws, naming the first missing one.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;
import com.tencent.vesports.business.setting.widget.SettingsItem;

public final class ActivitySettingBinding implements ViewBinding {
    public final TextView quitLogin;
    /**
     * An inner container looked up by R.id.root; it is a separate field from rootView, which is
     * the view passed to bind.
     */
    public final LinearLayout root;
    private final LinearLayout rootView;
    public final SettingsItem settingsItemAbout;
    public final SettingsItem settingsItemCleanCache;
    public final SettingsItem settingsItemMessageNotification;
    public final SettingsItem settingsItemPrivacy;
    public final SettingsItem settingsItemRecommend;
    public final SettingsItem settingsItemVersion;
    public final TitleLayoutBinding titleInclude;

    /**
     * Arguments map by position, and the six SettingsItem parameters share a type, so reordering
     * them here would compile yet wire, say, settingsItemAbout to the version row.
     */
    private ActivitySettingBinding(LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2, SettingsItem settingsItem, SettingsItem settingsItem2, SettingsItem settingsItem3, SettingsItem settingsItem4, SettingsItem settingsItem5, SettingsItem settingsItem6, TitleLayoutBinding titleLayoutBinding) {
        this.rootView = linearLayout;
        this.quitLogin = textView;
        this.root = linearLayout2;
        this.settingsItemAbout = settingsItem;
        this.settingsItemCleanCache = settingsItem2;
        this.settingsItemMessageNotification = settingsItem3;
        this.settingsItemPrivacy = settingsItem4;
        this.settingsItemRecommend = settingsItem5;
        this.settingsItemVersion = settingsItem6;
        this.titleInclude = titleLayoutBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivitySettingBinding inflate(LayoutInflater layoutInflater) {
        // The null parent and false attach flag leave the returned root unattached; the caller
        // supplies it to the activity, for example through setContentView(binding.getRoot()).
        return bind(layoutInflater.inflate(R.layout.activity_setting, null, false));
    }

    public static ActivitySettingBinding bind(View view) {
        String str;
        // Lookups run from quitLogin down to titleInclude, and each happens only if the previous
        // one succeeded, so a layout missing several views reports just the earliest in this
        // order.
        TextView textView = (TextView) view.findViewById(R.id.quit_login);
        if (textView != null) {
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.root);
            if (linearLayout != null) {
                SettingsItem settingsItem = (SettingsItem) view.findViewById(R.id.settings_item_about);
                if (settingsItem != null) {
                    SettingsItem settingsItem2 = (SettingsItem) view.findViewById(R.id.settings_item_clean_cache);
                    if (settingsItem2 != null) {
                        SettingsItem settingsItem3 = (SettingsItem) view.findViewById(R.id.settings_item_message_notification);
                        if (settingsItem3 != null) {
                            SettingsItem settingsItem4 = (SettingsItem) view.findViewById(R.id.settings_item_privacy);
                            if (settingsItem4 != null) {
                                SettingsItem settingsItem5 = (SettingsItem) view.findViewById(R.id.settings_item_recommend);
                                if (settingsItem5 != null) {
                                    SettingsItem settingsItem6 = (SettingsItem) view.findViewById(R.id.settings_item_version);
                                    if (settingsItem6 != null) {
                                        // The include is fetched as a plain View and turned into a
                                        // TitleLayoutBinding only after every other lookup has
                                        // passed, inside the constructor call below.
                                        View findViewById = view.findViewById(R.id.title_include);
                                        if (findViewById != null) {
                                            // Casting view to LinearLayout ties this binding to
                                            // layouts whose top element is a LinearLayout; any
                                            // other root type throws ClassCastException.
                                            return new ActivitySettingBinding((LinearLayout) view, textView, linearLayout, settingsItem, settingsItem2, settingsItem3, settingsItem4, settingsItem5, settingsItem6, TitleLayoutBinding.bind(findViewById));
                                        }
                                        str = "titleInclude";
                                    } else {
                                        str = "settingsItemVersion";
                                    }
                                } else {
                                    str = "settingsItemRecommend";
                                }
                            } else {
                                str = "settingsItemPrivacy";
                            }
                        } else {
                            str = "settingsItemMessageNotification";
                        }
                    } else {
                        str = "settingsItemCleanCache";
                    }
                } else {
                    str = "settingsItemAbout";
                }
            } else {
                str = "root";
            }
        } else {
            str = "quitLogin";
        }
        // With both settings_item_privacy and settings_item_version missing, the privacy check
        // fails first, so the message is "Missing required view with ID: settingsItemPrivacy".
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
