/*
 * Receives each connectivity-change broadcast intent that ConnectivityRegistry forwards.
 */
package com.tencent.mtt.log.internal.connectivity;

import android.content.Intent;

public interface ConnectivityListener {
    void onConnectivityChanged(Intent intent);
}
