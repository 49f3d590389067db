/*
 * Binds the widget_settings_item layout, a RelativeLayout holding a plain TextView and a
 * RedDotTextView. inflate builds it detached and hands it to bind, which looks up the end text
 * first and the main text second and throws NullPointerException naming the first field it cannot
 * find.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;
import com.tencent.vesports.base.view.RedDotTextView;

public final class WidgetSettingsItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView tvWidgetSettingsItemEnd;

    /**
     * Typed as RedDotTextView, so the view found at tv_widget_settings_item_text must be that
     * class or a subclass.
     */
    public final RedDotTextView tvWidgetSettingsItemText;

    private WidgetSettingsItemBinding(RelativeLayout rootView, TextView tvWidgetSettingsItemEnd, RedDotTextView tvWidgetSettingsItemText) {
        this.rootView = rootView;
        this.tvWidgetSettingsItemEnd = tvWidgetSettingsItemEnd;
        this.tvWidgetSettingsItemText = tvWidgetSettingsItemText;
    }

    /**
     * If tv_widget_settings_item_end is absent, the message names tvWidgetSettingsItemEnd and the
     * second lookup never runs; a root that is not a RelativeLayout fails the cast with
     * ClassCastException after both lookups succeed.
     */
    public static WidgetSettingsItemBinding bind(View rootView) {
        String missingId;
        TextView tvWidgetSettingsItemEnd = rootView.findViewById(R.id.tv_widget_settings_item_end);
        if (tvWidgetSettingsItemEnd != null) {
            RedDotTextView tvWidgetSettingsItemText = rootView.findViewById(R.id.tv_widget_settings_item_text);
            if (tvWidgetSettingsItemText != null)
                return new WidgetSettingsItemBinding((RelativeLayout)rootView, tvWidgetSettingsItemEnd, tvWidgetSettingsItemText);
            missingId = "tvWidgetSettingsItemText";
        } else {
            missingId = "tvWidgetSettingsItemEnd";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static WidgetSettingsItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.widget_settings_item, null, false));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
