/*
 * Declares setters for tip text or resource, reason text, icon resource and a visibility mode,
 * plus operations to get and set a RectF and to map an integer Rect to a RectF.
 */
package com.webank.facelight.ui.fragment;

import android.graphics.Rect;
import android.graphics.RectF;

public interface FaceRectHandler {
    void setTipText(String text);

    void setReasonText(String text);

    void setTipRes(int resId);

    void setIconRes(int resId);

    void setVisibilityMode(int mode);

    RectF getRect();

    void setRect(RectF rect);

    RectF mapRect(Rect rect);
}
