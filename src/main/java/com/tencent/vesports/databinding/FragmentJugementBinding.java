/*
 * Binds the judgement layout: a FrameLayout root with an included error-data block, a content
 * FrameLayout and a ViewStub. The lookup ids and field names are the same as in the hold-match
 * holding and my-match bindings. Only the layout resource in inflate differs.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class FragmentJugementBinding implements ViewBinding {
    public final FragmentErrDataBinding dataErrorInclude;
    public final FrameLayout flShow;
    /**
     * The stub is stored as found; once it is inflated it is detached from the tree, so later
     * lookups should use the view returned by ViewStub.inflate().
     */
    public final ViewStub holdMatchVs;
    private final FrameLayout rootView;

    private FragmentJugementBinding(FrameLayout frameLayout, FragmentErrDataBinding fragmentErrDataBinding, FrameLayout frameLayout2, ViewStub viewStub) {
        this.rootView = frameLayout;
        this.dataErrorInclude = fragmentErrDataBinding;
        this.flShow = frameLayout2;
        this.holdMatchVs = viewStub;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Null parent and attachToRoot false: the root's layout_ attributes are ignored, and the
     * caller is responsible for attaching getRoot().
     */
    public static FragmentJugementBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_jugement, null, false));
    }

    /**
     * Each lookup runs only if the one before it succeeded; e.g. when fl_show is missing, the stub
     * is never searched and the message names "flShow". The error binding has already been built
     * by that point.
     */
    public static FragmentJugementBinding bind(View view) {
        String str;
        View findViewById = view.findViewById(R.id.data_erroe_include);
        if (findViewById != null) {
            FragmentErrDataBinding bind = FragmentErrDataBinding.bind(findViewById);
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl_show);
            if (frameLayout != null) {
                ViewStub viewStub = (ViewStub) view.findViewById(R.id.hold_match_vs);
                if (viewStub != null) {
                    return new FragmentJugementBinding((FrameLayout) view, bind, frameLayout, viewStub);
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
