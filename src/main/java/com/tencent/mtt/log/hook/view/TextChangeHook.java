package com.tencent.mtt.log.hook.view;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.List;

final class TextChangeHook extends AbstractViewListener implements TextWatcher {

    private TextInputView hookedView;
    private EditText editText;

    public TextChangeHook(View targetView) {
        super(targetView);
    }

    public final void attach() {
        if (targetView instanceof EditText) {
            editText = (EditText) targetView;
            // 不监听密码输入框
            if ((editText.getInputType() & InputType.TYPE_MASK_VARIATION) != InputType.TYPE_TEXT_VARIATION_PASSWORD
                    && (editText.getInputType() & InputType.TYPE_MASK_VARIATION) != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    && (editText.getInputType() & InputType.TYPE_MASK_VARIATION) != InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) {
                editText.addTextChangedListener(this);
            }
        } else if (targetView instanceof TextInputView) {
            hookedView = (TextInputView) targetView;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String formatText = s.toString();
        handleEvent("setText", null, targetView, formatText);
        for (TextWatcher watcher : (List<TextWatcher>) UserActionPlugin.INSTANCE.getChildTextWatchers()) {
            watcher.afterTextChanged(s);
        }
    }
}
