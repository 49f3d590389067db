/*
 * Binds the "holding" tab of the hold-match screen: a FrameLayout root containing an included
 * error-data section, a content FrameLayout and a ViewStub. bind finds each one by id in a fixed
 * order and wraps the included section in its own FragmentErrDataBinding. Callers therefore reach
 * the error views through dataErrorInclude rather than looking them up again.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class FragmentHoldMatchHoldingBinding implements ViewBinding {
    public final FragmentErrDataBinding dataErrorInclude;
    public final FrameLayout flShow;
    /**
     * Refers to the stub itself; once a ViewStub is inflated it removes itself from the hierarchy,
     * so this field never points at the inflated content.
     */
    public final ViewStub holdMatchVs;
    private final FrameLayout rootView;

    private FragmentHoldMatchHoldingBinding(FrameLayout frameLayout, FragmentErrDataBinding fragmentErrDataBinding, FrameLayout frameLayout2, ViewStub viewStub) {
        this.rootView = frameLayout;
        this.dataErrorInclude = fragmentErrDataBinding;
        this.flShow = frameLayout2;
        this.holdMatchVs = viewStub;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentHoldMatchHoldingBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_hold_match_holding, null, false));
    }

    public static FragmentHoldMatchHoldingBinding bind(View view) {
        String str;
        // The include is bound as soon as it is found, before flShow is checked, so anything
        // FragmentErrDataBinding.bind throws surfaces ahead of a missing flShow or stub.
        View findViewById = view.findViewById(R.id.data_erroe_include);
        if (findViewById != null) {
            FragmentErrDataBinding bind = FragmentErrDataBinding.bind(findViewById);
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl_show);
            if (frameLayout != null) {
                ViewStub viewStub = (ViewStub) view.findViewById(R.id.hold_match_vs);
                if (viewStub != null) {
                    return new FragmentHoldMatchHoldingBinding((FrameLayout) view, bind, frameLayout, viewStub);
                }
                str = "holdMatchVs";
            } else {
                str = "flShow";
            }
        } else {
            str = "dataErroeInclude";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
