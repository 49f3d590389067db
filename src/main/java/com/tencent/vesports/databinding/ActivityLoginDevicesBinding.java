package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ActivityLoginDevicesBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final TitleLayoutBinding titleInclude;

    private ActivityLoginDevicesBinding(LinearLayout linearLayout, RecyclerView recyclerView, TitleLayoutBinding titleLayoutBinding) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
        this.titleInclude = titleLayoutBinding;
    }

    /**
     * Views are checked in field order, and the first missing one is named in a
     * NullPointerException. The root must be a LinearLayout, or the cast throws.
     */
    public static ActivityLoginDevicesBinding bind(View view) {
        String str;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        if (recyclerView != null) {
            View titleView = view.findViewById(R.id.title_include);
            if (titleView != null) {
                // The included title is bound through its own binding, which checks its own
                // children.
                TitleLayoutBinding titleLayoutBinding = TitleLayoutBinding.bind(titleView);
                return new ActivityLoginDevicesBinding((LinearLayout) view, recyclerView, titleLayoutBinding);
            }
            str = "titleInclude";
        } else {
            str = "recyclerView";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public static ActivityLoginDevicesBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the root's layout_* attributes are not resolved against a container. The
        // caller must attach the root itself.
        return bind(layoutInflater.inflate(R.layout.activity_login_devices, null, false));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
