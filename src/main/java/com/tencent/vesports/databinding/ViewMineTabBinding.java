/*
 * Wraps the view_mine_tab layout, whose top-level view is a RedDotTextView with no child lookups,
 * so bind only checks for null and casts.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;
import com.tencent.vesports.base.view.RedDotTextView;

public final class ViewMineTabBinding implements ViewBinding {
    private final RedDotTextView rootView;

    private ViewMineTabBinding(RedDotTextView rootView) {
        this.rootView = rootView;
    }

    /**
     * A null argument throws NullPointerException with the message rootView; a view of another
     * type fails the cast with ClassCastException.
     */
    public static ViewMineTabBinding bind(View rootView) {
        if (rootView != null)
            return new ViewMineTabBinding((RedDotTextView)rootView);
        throw new NullPointerException("rootView");
    }

    public static ViewMineTabBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.view_mine_tab, null, false));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
