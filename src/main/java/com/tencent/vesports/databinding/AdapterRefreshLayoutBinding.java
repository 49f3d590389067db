/*
 * Wraps a layout whose only bound view is its ConstraintLayout root; no child is looked up, so
 * bind succeeds for any non-null ConstraintLayout.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

import java.util.Objects;

public final class AdapterRefreshLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private AdapterRefreshLayoutBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static AdapterRefreshLayoutBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.adapter_refresh_layout, null, false));
    }

    public static AdapterRefreshLayoutBinding bind(View view) {
        // With no children to check, this is the only guard: a null view throws
        // NullPointerException with the message "rootView" before the cast.
        Objects.requireNonNull(view, "rootView");
        return new AdapterRefreshLayoutBinding((ConstraintLayout) view);
    }
}
