/*
 * Binds the nickname setup layout to its text field and clear-input button. inflate builds it with
 * no parent, and bind resolves both children, throwing if either is absent.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ActivitySetupNicknameBinding implements ViewBinding {
    public final ImageButton btnCleanInput;
    public final EditText etNickname;
    private final LinearLayout rootView;

    private ActivitySetupNicknameBinding(LinearLayout linearLayout, ImageButton imageButton, EditText editText) {
        this.rootView = linearLayout;
        this.btnCleanInput = imageButton;
        this.etNickname = editText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivitySetupNicknameBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.activity_setup_nickname, null, false));
    }

    /**
     * The button is checked before the text field, so when both are missing the exception names
     * btnCleanInput. The root must be a LinearLayout, or the cast in the constructor call throws
     * ClassCastException.
     */
    public static ActivitySetupNicknameBinding bind(View view) {
        String str;
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.btn_clean_input);
        if (imageButton != null) {
            EditText editText = (EditText) view.findViewById(R.id.et_nickname);
            if (editText != null) {
                return new ActivitySetupNicknameBinding((LinearLayout) view, imageButton, editText);
            }
            str = "etNickname";
        } else {
            str = "btnCleanInput";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
