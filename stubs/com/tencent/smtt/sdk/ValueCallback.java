// Stand-in for the X5 WebView SDK's ValueCallback: receives one value, like the platform's.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
