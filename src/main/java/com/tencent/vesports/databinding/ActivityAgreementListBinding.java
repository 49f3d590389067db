/*
 * Binds the activity_agreement_list layout: a back button, a RedDotTextView title, and a
 * RecyclerView inside a SmartRefreshLayout, all under a LinearLayout root. inflate creates the
 * layout without a parent, and bind resolves the four children in order, failing on the first
 * absent one. getRoot returns the root.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.vesports.R;
import com.tencent.vesports.base.view.RedDotTextView;

public final class ActivityAgreementListBinding implements ViewBinding {
    public final ImageButton btnBack;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    private final LinearLayout rootView;
    /**
     * Typed as RedDotTextView, so the view with ID tv_title must be that class or a subclass, or
     * bind throws ClassCastException.
     */
    public final RedDotTextView tvTitle;

    private ActivityAgreementListBinding(LinearLayout rootView, ImageButton btnBack, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, RedDotTextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvTitle = tvTitle;
    }

    /**
     * The order is btnBack, recyclerView, refreshLayout, tvTitle. For example, a layout with no
     * refresh_layout fails with "Missing required view with ID: refreshLayout", and tv_title is
     * never checked.
     */
    public static ActivityAgreementListBinding bind(View view) {
        String missingId;
        ImageButton btnBack = (ImageButton) view.findViewById(R.id.btn_back);
        if (btnBack != null) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            if (recyclerView != null) {
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
                if (refreshLayout != null) {
                    RedDotTextView tvTitle = (RedDotTextView) view.findViewById(R.id.tv_title);
                    if (tvTitle != null) {
                        return new ActivityAgreementListBinding((LinearLayout) view, btnBack, recyclerView, refreshLayout, tvTitle);
                    }
                    missingId = "tvTitle";
                } else {
                    missingId = "refreshLayout";
                }
            } else {
                missingId = "recyclerView";
            }
        } else {
            missingId = "btnBack";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityAgreementListBinding inflate(LayoutInflater layoutInflater) {
        // The root's layout params from the XML are not applied because there is no parent.
        return bind(layoutInflater.inflate(R.layout.activity_agreement_list, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
