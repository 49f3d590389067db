/*
 * Binds the "my match" tab of the hold-match screen. It uses the same three ids as the holding and
 * judgement bindings (an included error-data block, a content FrameLayout and a ViewStub) but
 * inflates its own layout resource. Because the ids are shared, code that works on these fields
 * looks the same across the three bindings, yet each binding only ever sees its own tree.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class FragmentHoldMatchMymatchBinding implements ViewBinding {
    public final FragmentErrDataBinding dataErrorInclude;
    public final FrameLayout flShow;
    /**
     * Holds the ViewStub object, not what it inflates; after inflation the stub leaves the view
     * tree, so keep the view that inflate() returns instead.
     */
    public final ViewStub holdMatchVs;
    private final FrameLayout rootView;

    private FragmentHoldMatchMymatchBinding(FrameLayout frameLayout, FragmentErrDataBinding fragmentErrDataBinding, FrameLayout frameLayout2, ViewStub viewStub) {
        this.rootView = frameLayout;
        this.dataErrorInclude = fragmentErrDataBinding;
        this.flShow = frameLayout2;
        this.holdMatchVs = viewStub;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentHoldMatchMymatchBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_hold_match_mymatch, null, false));
    }

    /**
     * The order is include, flShow, then the stub; the included root is passed straight to
     * FragmentErrDataBinding.bind. A root that is not a FrameLayout fails with ClassCastException
     * only after all three lookups have succeeded.
     */
    public static FragmentHoldMatchMymatchBinding bind(View view) {
        String str;
        View findViewById = view.findViewById(R.id.data_erroe_include);
        if (findViewById != null) {
            FragmentErrDataBinding bind = FragmentErrDataBinding.bind(findViewById);
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl_show);
            if (frameLayout != null) {
                ViewStub viewStub = (ViewStub) view.findViewById(R.id.hold_match_vs);
                if (viewStub != null) {
                    return new FragmentHoldMatchMymatchBinding((FrameLayout) view, bind, frameLayout, viewStub);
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
