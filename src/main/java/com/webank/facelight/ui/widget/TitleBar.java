/*
 * Adds no behaviour to LinearLayout; the two-argument constructor lets layout XML inflate it.
 */
package com.webank.facelight.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The title bar at the top of the verification pages (wbcf_base_fragment_layout).
 */
public class TitleBar extends LinearLayout {
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
