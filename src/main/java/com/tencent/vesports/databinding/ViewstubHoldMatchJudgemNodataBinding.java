/*
 * Binds the viewstub_hold_match_judgem_nodata layout, a LinearLayout top-level view with two text
 * views and one image view. inflate builds the layout detached and passes it to bind; bind
 * requires all three children and throws NullPointerException naming the first field it cannot
 * find. The references are fixed once the object is built.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ViewstubHoldMatchJudgemNodataBinding implements ViewBinding {
    public final AppCompatTextView copyHoldMatchUrl;

    public final AppCompatTextView holdMatchUrlAtv;

    public final AppCompatImageView noHoldMatchIcon;

    /**
     * The view passed to bind, cast to LinearLayout, and the value getRoot returns.
     */
    private final LinearLayout rootView;

    private ViewstubHoldMatchJudgemNodataBinding(LinearLayout rootView, AppCompatTextView copyHoldMatchUrl, AppCompatTextView holdMatchUrlAtv, AppCompatImageView noHoldMatchIcon) {
        this.rootView = rootView;
        this.copyHoldMatchUrl = copyHoldMatchUrl;
        this.holdMatchUrlAtv = holdMatchUrlAtv;
        this.noHoldMatchIcon = noHoldMatchIcon;
    }

    /**
     * Lookup order is copy_hold_match_url, hold_match_url_atv, then no_hold_match_icon. If only
     * the icon is missing, the first two lookups succeed and the message reads Missing required
     * view with ID: noHoldMatchIcon. A root that is not a LinearLayout fails the cast with
     * ClassCastException even when all three children are present.
     */
    public static ViewstubHoldMatchJudgemNodataBinding bind(View rootView) {
        String missingId;
        AppCompatTextView copyHoldMatchUrl = rootView.findViewById(R.id.copy_hold_match_url);
        if (copyHoldMatchUrl != null) {
            AppCompatTextView holdMatchUrlAtv = rootView.findViewById(R.id.hold_match_url_atv);
            if (holdMatchUrlAtv != null) {
                AppCompatImageView noHoldMatchIcon = rootView.findViewById(R.id.no_hold_match_icon);
                if (noHoldMatchIcon != null)
                    return new ViewstubHoldMatchJudgemNodataBinding((LinearLayout)rootView, copyHoldMatchUrl, holdMatchUrlAtv, noHoldMatchIcon);
                missingId = "noHoldMatchIcon";
            } else {
                missingId = "holdMatchUrlAtv";
            }
        } else {
            missingId = "copyHoldMatchUrl";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned tree is not attached and
     * the caller adds getRoot to a container.
     */
    public static ViewstubHoldMatchJudgemNodataBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.viewstub_hold_match_judgem_nodata, null, false));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
