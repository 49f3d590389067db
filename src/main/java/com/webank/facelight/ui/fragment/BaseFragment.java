/*
 * Inflates a shared layout with a content container, stores the container and inflater, then calls
 * the subclass's initViews to fill it. The findView, findClickView and addLayout helpers all work
 * on that container, so they are usable only once onCreateView has set it. findClickView routes
 * clicks to onClick, which does nothing unless overridden.
 */
package com.webank.facelight.ui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.webank.facelight.R;
import com.webank.facelight.ui.widget.TitleBar;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    private TitleBar mTitleBar;
    private LinearLayout mContentLayout;
    private LayoutInflater mInflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mInflater = inflater;
        View rootView = inflater.inflate(R.layout.wbcf_base_fragment_layout, container, false);
        mContentLayout = (LinearLayout) rootView.findViewById(R.id.wbcf_contain);
        // findView searches only the container's subtree, so the title bar is found only if it
        // sits inside the container.
        mTitleBar = findView(R.id.wbcf_title_bar);
        // Runs last so the container and inflater fields are set before subclass code uses the
        // helpers.
        initViews();
        return rootView;
    }


    public abstract void initViews();


    @Override
    public void onClick(View view) {
    }

    @SuppressWarnings("all")
    public final <T> T findView(int id) {
        return (T) (mContentLayout.findViewById(id));
    }


    public final <T extends View> T findClickView(int id) {
        T view = (T) mContentLayout.findViewById(id);
        // If the id is absent, findViewById yields null and this call throws a
        // NullPointerException.
        view.setOnClickListener(this);
        return view;
    }


    public final View addLayout(int layoutID) {
        // Inflating with a null parent drops the layout root's own parameters, so full-size
        // parameters are set explicitly.
        View view = mInflater.inflate(layoutID, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContentLayout.addView(view);
        // Returns the container, not the newly inflated view.
        return mContentLayout;
    }


    public final void hideTitleBar() {
        mTitleBar.setVisibility(View.GONE);
    }
}
