package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;
import com.tencent.vesports.business.setting.widget.SettingsItem;

public final class ItemLoginDeviceBinding implements ViewBinding {
    private final CardView rootView;
    public final SettingsItem settingsItem;

    private ItemLoginDeviceBinding(CardView cardView, SettingsItem settingsItem) {
        this.rootView = cardView;
        this.settingsItem = settingsItem;
    }

    /**
     * Only the settings item is required, and the root must be a CardView. A missing item throws
     * NullPointerException naming "item".
     */
    public static ItemLoginDeviceBinding bind(View view) {
        SettingsItem settingsItem = (SettingsItem) view.findViewById(R.id.item);
        if (settingsItem != null) {
            return new ItemLoginDeviceBinding((CardView) view, settingsItem);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("item"));
    }

    public static ItemLoginDeviceBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the card's layout_* attributes are not applied against any container.
        return bind(layoutInflater.inflate(R.layout.item_login_device, null, false));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
