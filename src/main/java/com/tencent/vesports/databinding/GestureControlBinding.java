/*
 * Wraps an inflated gesture_control layout so callers reach its five child views through typed
 * fields. inflate creates the layout and passes it to bind, or a caller hands an existing view to
 * bind directly; bind builds the holder only when every required child is present.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class GestureControlBinding implements ViewBinding {
    /**
     * The view bind received, returned by getRoot; bind casts it to RelativeLayout only after all
     * five lookups succeed, so a root of another type fails with ClassCastException at that point.
     */
    private final RelativeLayout root;
    public final RelativeLayout guestViewRoot;
    public final ImageView centerImage;
    public final ProgressBar progressBar;
    public final TextView tipsText;
    public final TextView titleText;

    private GestureControlBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, ImageView centerImage, ProgressBar progressBar, TextView tipsText, TextView titleText) {
        this.root = relativeLayout;
        this.guestViewRoot = relativeLayout2;
        this.centerImage = centerImage;
        this.progressBar = progressBar;
        this.tipsText = tipsText;
        this.titleText = titleText;
    }

    /**
     * Looks children up in a fixed order (guest_view_root, iv_center, pb, tips, title) and stops
     * at the first one absent; View.findViewById matches the view itself as well as its
     * descendants.
     */
    public static GestureControlBinding bind(View view) {
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.guest_view_root);
        String str;
        if (relativeLayout != null) {
            ImageView centerImage = (ImageView) view.findViewById(R.id.iv_center);
            if (centerImage != null) {
                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pb);
                if (progressBar != null) {
                    TextView tips = (TextView) view.findViewById(R.id.tips);
                    if (tips != null) {
                        TextView title = (TextView) view.findViewById(R.id.title);
                        if (title != null) {
                            return new GestureControlBinding((RelativeLayout) view, relativeLayout, centerImage, progressBar, tips, title);
                        }
                        str = "title";
                    } else {
                        str = "tips";
                    }
                } else {
                    str = "pb";
                }
            } else {
                str = "ivCenter";
            }
        } else {
            str = "guestViewRoot";
        }
        // The message names only the first missing child: a layout lacking both pb and title
        // reports pb, because the lookups stop there.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static GestureControlBinding inflate(LayoutInflater layoutInflater) {
        // Inflating with a null parent and attachToRoot false returns a detached root without
        // parent-generated LayoutParams, so the caller must add it to a container.
        return bind(layoutInflater.inflate(R.layout.gesture_control, null, false));
    }
}
