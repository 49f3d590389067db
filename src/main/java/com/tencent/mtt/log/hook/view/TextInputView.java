package com.tencent.mtt.log.hook.view;

/**
 * Marks a text input view that is not an EditText, so TextChangeHook knows it.
 */
public interface TextInputView {
}
