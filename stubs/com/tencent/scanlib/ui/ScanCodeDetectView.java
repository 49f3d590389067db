// Stand-in for the scan library's ScanCodeDetectView: the scan view that layouts name. There is no
// camera here (see ScanCodeView).
package com.tencent.scanlib.ui;

import android.content.Context;
import android.util.AttributeSet;

public class ScanCodeDetectView extends ScanCodeView {
    public ScanCodeDetectView(Context context) {
        this(context, null);
    }

    public ScanCodeDetectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanCodeDetectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
