// Stand-in for the QQ connect SDK's IUiListener: how a sign-in or share ends.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning();
}
