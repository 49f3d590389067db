// Stand-in for the scan library's ScanCodeView: the camera scan view. There is no camera here, so it
// shows nothing and never calls back; the lifecycle calls do nothing.
package com.tencent.scanlib.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public abstract class ScanCodeView extends View {
    /** Told of a code the camera found; the bundle holds its text under "result_content". */
    public interface ScanCallBack {
        void onScanSuccess(Bundle bundle);
    }

    private ScanCallBack scanCallBack;

    protected ScanCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScanCallBack(ScanCallBack callBack) {
        scanCallBack = callBack;
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
