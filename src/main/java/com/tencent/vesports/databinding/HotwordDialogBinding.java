/*
 * Binds the hotword_dialog layout: a FrameLayout root holding a RecyclerView and a second
 * FrameLayout found by id, and both must exist before the holder is built.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class HotwordDialogBinding implements ViewBinding {
    private final FrameLayout root;
    public final RecyclerView hotWordRecyclerView;
    /**
     * Located by the root_view id and kept apart from root, which is the view bind received;
     * findViewById also checks the view itself, so both fields can be the same FrameLayout if the
     * root carries that id.
     */
    public final FrameLayout rootView;

    private HotwordDialogBinding(FrameLayout frameLayout, RecyclerView recyclerView, FrameLayout frameLayout2) {
        this.root = frameLayout;
        this.hotWordRecyclerView = recyclerView;
        this.rootView = frameLayout2;
    }

    public static HotwordDialogBinding bind(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.hot_word_recycler_view);
        if (recyclerView != null) {
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.root_view);
            if (frameLayout != null) {
                return new HotwordDialogBinding((FrameLayout) view, recyclerView, frameLayout);
            }
            throw new NullPointerException("Missing required view with ID: ".concat("rootView"));
        }
        // Reached only when hot_word_recycler_view is absent; it is checked first, so its name
        // wins over rootView when both are missing.
        throw new NullPointerException("Missing required view with ID: ".concat("hotWordRecyclerView"));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static HotwordDialogBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.hotword_dialog, null, false));
    }
}
