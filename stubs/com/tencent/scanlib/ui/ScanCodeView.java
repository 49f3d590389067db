// Stand-in for the scan library's ScanCodeView: the camera scan view. There is no camera here: what
// the camera sees is a picture file that a run or test names in the system property
// vesports.camera.picture. While the view is resumed, the first QR code read from that picture
// (by FileDecodeQueue) is handed to the callback, as the library hands in what its camera reads;
// with no picture or no code in it, the view keeps waiting and never calls back.
package com.tencent.scanlib.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.scanlib.decoder.FileDecodeQueue;

public abstract class ScanCodeView extends View {
    /** Names the picture file the camera sees. */
    public static final String PICTURE_PROPERTY = "vesports.camera.picture";

    /** Told of a code the camera found; the bundle holds its text under "result_content". */
    public interface ScanCallBack {
        void onScanSuccess(Bundle bundle);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private ScanCallBack scanCallBack;
    /** Counts camera starts; a decode answers only the start it was made for, while still previewing. */
    private long previewSession;
    private boolean previewing;

    protected ScanCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScanCallBack(ScanCallBack callBack) {
        scanCallBack = callBack;
    }

    public void onCreate() {
    }

    public void onResume() {
        previewing = true;
        long session = ++previewSession;
        String picture = System.getProperty(PICTURE_PROPERTY);
        if (picture == null) {
            return;
        }
        FileDecodeQueue.getInstance().addDecodeTask(getContext(), session, picture, (decoded, results) -> {
            if (results.isEmpty()) {
                return;
            }
            String text = results.get(0).data;
            main.post(() -> {
                if (previewing && decoded == previewSession && scanCallBack != null) {
                    previewing = false;
                    Bundle bundle = new Bundle();
                    bundle.putString("result_content", text);
                    scanCallBack.onScanSuccess(bundle);
                }
            });
        });
    }

    public void onPause() {
        previewing = false;
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
