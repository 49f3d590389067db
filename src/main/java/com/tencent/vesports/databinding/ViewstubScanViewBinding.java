/*
 * Binds viewstub_scan_view, whose top-level view is a ScanCodeDetectView, and also looks up a
 * ScanCodeDetectView by id inside that tree, throwing NullPointerException if the lookup finds
 * nothing.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.tencent.scanlib.ui.ScanCodeDetectView;
import com.tencent.vesports.R;

public final class ViewstubScanViewBinding implements ViewBinding {
    private final ScanCodeDetectView rootView;

    /**
     * Found with findViewById, which also tests the view it is called on, so this can be the same
     * object as rootView when the top-level view carries the scanCodeDetectView id.
     */
    public final ScanCodeDetectView scanCodeDetectView;

    private ViewstubScanViewBinding(ScanCodeDetectView rootView, ScanCodeDetectView scanCodeDetectView) {
        this.rootView = rootView;
        this.scanCodeDetectView = scanCodeDetectView;
    }

    /**
     * With a single required child there is no missingId variable; a failed lookup throws at once
     * with the field name in the message.
     */
    public static ViewstubScanViewBinding bind(View rootView) {
        ScanCodeDetectView scanCodeDetectView = rootView.findViewById(R.id.scanCodeDetectView);
        if (scanCodeDetectView != null)
            return new ViewstubScanViewBinding((ScanCodeDetectView)rootView, scanCodeDetectView);
        throw new NullPointerException("Missing required view with ID: ".concat("scanCodeDetectView"));
    }

    public static ViewstubScanViewBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.viewstub_scan_view, null, false));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
