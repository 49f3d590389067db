/*
 * Holds typed references to the children of one layout: a ConstraintLayout root, a
 * SmartRefreshLayout, a RecyclerView and an included title section. inflate builds the view tree
 * and passes it to bind. bind looks up each child in a fixed order and throws on the first one
 * that is missing, so a returned instance has every field set.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.vesports.R;

public final class ActivityGameCharactersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull

    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvGameCharacters;
    @NonNull
    public final TitleLayoutBinding titleInclude;

    private ActivityGameCharactersBinding(@NonNull ConstraintLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvGameCharacters, @NonNull TitleLayoutBinding titleInclude) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvGameCharacters = rvGameCharacters;
        this.titleInclude = titleInclude;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityGameCharactersBinding bind(@NonNull View rootView) {
        // id always names the lookup about to run, so if the RecyclerView is absent the exception
        // message ends with rvGameCharacters.
        String id = "refreshLayout";
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            id = "rvGameCharacters";
            RecyclerView rvGameCharacters = (RecyclerView) rootView.findViewById(R.id.rv_game_characters);
            if (rvGameCharacters != null) {
                id = "titleInclude";
                View titleInclude = rootView.findViewById(R.id.title_include);
                if (titleInclude != null) {
                    // The included title view is wrapped by TitleLayoutBinding.bind, and the cast
                    // of the root throws ClassCastException if the tree's root is not a
                    // ConstraintLayout.
                    return new ActivityGameCharactersBinding((ConstraintLayout) rootView, refreshLayout, rvGameCharacters, TitleLayoutBinding.bind(titleInclude));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    @NonNull
    public static ActivityGameCharactersBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root detached, so the caller attaches
        // getRoot() to a window or container itself.
        return bind(inflater.inflate(R.layout.activity_game_characters, null, false));
    }
}
