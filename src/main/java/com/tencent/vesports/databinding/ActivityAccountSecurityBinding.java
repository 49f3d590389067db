/*
 * Holds typed references to the five required children of the activity_account_security layout,
 * whose root must be a LinearLayout. inflate creates the layout without a parent. bind resolves
 * the children in order and throws on the first one missing, and getRoot returns the root.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ActivityAccountSecurityBinding implements ViewBinding {
    public final CardView cardLogoutAccount;
    public final CardView cardUnblockingAccount;
    /**
     * The same object as the view given to bind.
     */
    private final LinearLayout rootView;
    public final TextView tvAccountSecurityOther;
    public final TextView tvLogout;
    public final TextView tvUnblocking;

    /**
     * Only bind calls this, after checking that each child is non-null.
     */
    private ActivityAccountSecurityBinding(LinearLayout rootView, CardView cardLogoutAccount, CardView cardUnblockingAccount, TextView tvAccountSecurityOther, TextView tvLogout, TextView tvUnblocking) {
        this.rootView = rootView;
        this.cardLogoutAccount = cardLogoutAccount;
        this.cardUnblockingAccount = cardUnblockingAccount;
        this.tvAccountSecurityOther = tvAccountSecurityOther;
        this.tvLogout = tvLogout;
        this.tvUnblocking = tvUnblocking;
    }

    /**
     * Checks run in the order cardLogoutAccount, cardUnblockingAccount, tvAccountSecurityOther,
     * tvLogout, tvUnblocking, and the first null one becomes the error name. Example: if only
     * tv_logout is absent, the message is "Missing required view with ID: tvLogout" and
     * tvUnblocking is never looked up.
     */
    public static ActivityAccountSecurityBinding bind(View view) {
        String missingId;
        CardView cardLogoutAccount = (CardView) view.findViewById(R.id.card_logout_account);
        if (cardLogoutAccount != null) {
            CardView cardUnblockingAccount = (CardView) view.findViewById(R.id.card_unblocking_account);
            if (cardUnblockingAccount != null) {
                TextView tvAccountSecurityOther = (TextView) view.findViewById(R.id.tv_account_security_other);
                if (tvAccountSecurityOther != null) {
                    TextView tvLogout = (TextView) view.findViewById(R.id.tv_logout);
                    if (tvLogout != null) {
                        TextView tvUnblocking = (TextView) view.findViewById(R.id.tv_unblocking);
                        if (tvUnblocking != null) {
                            // Casting the root to LinearLayout throws ClassCastException if the
                            // layout's root is another type.
                            return new ActivityAccountSecurityBinding((LinearLayout) view, cardLogoutAccount, cardUnblockingAccount, tvAccountSecurityOther, tvLogout, tvUnblocking);
                        }
                        missingId = "tvUnblocking";
                    } else {
                        missingId = "tvLogout";
                    }
                } else {
                    missingId = "tvAccountSecurityOther";
                }
            } else {
                missingId = "cardUnblockingAccount";
            }
        } else {
            missingId = "cardLogoutAccount";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityAccountSecurityBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the caller decides where the root goes.
        return bind(layoutInflater.inflate(R.layout.activity_account_security, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
