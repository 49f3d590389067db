/*
 * Binds fragment_err_data, a RelativeLayout root with a nested RelativeLayout under
 * btn_wechat_login and a Button under data_erroer_btn. inflate creates the detached tree and bind
 * resolves both IDs in that order. bind constructs the binding only if both exist and otherwise
 * throws naming the first missing one.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class FragmentErrDataBinding implements ViewBinding {
    public final Button errorButton;
    private final RelativeLayout rootView;
    public final RelativeLayout wechatLoginButton;

    /**
     * The two RelativeLayout parameters are the root and then the btn_wechat_login view. Passing
     * them the other way round would compile.
     */
    private FragmentErrDataBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, Button button) {
        this.rootView = relativeLayout;
        this.wechatLoginButton = relativeLayout2;
        this.errorButton = button;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentErrDataBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the returned root is unattached and its own layout_ attributes yield
        // no layout params.
        return bind(layoutInflater.inflate(R.layout.fragment_err_data, null, false));
    }

    public static FragmentErrDataBinding bind(View view) {
        String str;
        // The clickable-sounding ID is cast to RelativeLayout, so the layout must declare a
        // RelativeLayout or subclass there, or the cast throws ClassCastException.
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.btn_wechat_login);
        if (relativeLayout != null) {
            Button button = (Button) view.findViewById(R.id.data_erroer_btn);
            if (button != null) {
                return new FragmentErrDataBinding((RelativeLayout) view, relativeLayout, button);
            }
            str = "dataErroerBtn";
        } else {
            str = "btnWechatLogin";
        }
        // For example, if data_erroer_btn is missing but btn_wechat_login exists, the message
        // reads "Missing required view with ID: dataErroerBtn".
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
