/*
 * Wraps PopupWindow so each popup is built around an anchor view: the anchor's context inflates
 * the content and the anchor's window hosts it. A caller constructs the popup and gives it content
 * with setLayout or setLayoutWithDarkBg. It then shows it with show or PopupWindow's own show
 * methods. The shared static mShowPopList can track open popups, and dismiss keeps that list
 * current.
 */
package com.tencent.vesports.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.List;

/**
 * Base of the app's popups: a PopupWindow over an anchor view, whose content is inflated from a
 * layout into root. With outsideTouchable a tap outside the popup closes it.
 */
public class BasePopupView extends PopupWindow {
    /**
     * Popups that are open; callers add theirs, and a popup leaves the list when it is dismissed.
     */
    public static List<BasePopupView> mShowPopList;

    public final View mAnchor;
    protected final Context mContext;
    protected View root;

    public BasePopupView(View anchor, boolean outsideTouchable, OnDismissListener dismissListener) {
        this(anchor, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, outsideTouchable, dismissListener);
    }

    public BasePopupView(View anchor, int width, int height, boolean outsideTouchable, OnDismissListener dismissListener) {
        super(width, height);
        mAnchor = anchor;
        // A null anchor leaves mContext null, so setLayout and show need a non-null anchor.
        mContext = anchor != null ? anchor.getContext() : null;
        if (outsideTouchable) {
            setOutsideTouchable(true);
            // Outside touches reach a popup only when it has a background.
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (dismissListener != null) {
            setOnDismissListener(dismissListener);
        }
    }

    /**
     * Inflates the layout as the popup's content; its views are then found through root.
     */
    public void setLayout(int layoutId) {
        // Inflating with a null parent drops the root's layout_width and layout_height, so the
        // popup's size comes only from its own width and height.
        root = LayoutInflater.from(mContext).inflate(layoutId, null);
        setContentView(root);
    }

    /**
     * Like setLayout, but the popup fills the window over a dimmed background.
     */
    public void setLayoutWithDarkBg(int layoutId) {
        setLayout(layoutId);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup now covers the whole window, so this half-transparent black background is what
        // dims the screen. It replaces any transparent background set in the constructor.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    /**
     * Shows the popup at the given size in the top end corner of the anchor's window, moved by x
     * and y.
     */
    public void show(int width, int height, int x, int y) {
        setWidth(width);
        setHeight(height);
        // The position is measured from the window's top end edge, so in a right-to-left layout
        // END is the left side; mAnchor only supplies the window.
        showAtLocation(mAnchor, Gravity.TOP | Gravity.END, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removing a popup that is not in the list leaves the list unchanged, so a second dismiss
        // changes nothing.
        if (mShowPopList != null) {
            mShowPopList.remove(this);
        }
    }
}
