/*
 * Binds the item_agreement_list layout, a CardView root containing an inner card, an image, and
 * time and title text views. bind checks the four children in order and builds the holder only
 * when all are found; inflate produces a detached instance and passes it to bind.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ItemAgreementListBinding implements ViewBinding {
    /**
     * Found by the card_anchor_agreement id and stored apart from root; because findViewById also
     * matches the view itself, it may be the same CardView as root.
     */
    public final CardView anchorCard;
    public final ImageView anchorImage;
    private final CardView root;
    public final TextView timeText;
    public final TextView titleText;

    private ItemAgreementListBinding(CardView cardView, CardView cardView2, ImageView imageView, TextView textView, TextView textView2) {
        this.root = cardView;
        this.anchorCard = cardView2;
        this.anchorImage = imageView;
        this.timeText = textView;
        this.titleText = textView2;
    }

    public static ItemAgreementListBinding bind(View view) {
        CardView cardView = (CardView) view.findViewById(R.id.card_anchor_agreement);
        String str;
        if (cardView != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_anchor);
            if (imageView != null) {
                TextView textView = (TextView) view.findViewById(R.id.tv_agreement_time);
                if (textView != null) {
                    TextView textView2 = (TextView) view.findViewById(R.id.tv_agreement_title);
                    if (textView2 != null) {
                        return new ItemAgreementListBinding((CardView) view, cardView, imageView, textView, textView2);
                    }
                    str = "tvAgreementTitle";
                } else {
                    str = "tvAgreementTime";
                }
            } else {
                str = "ivAnchor";
            }
        } else {
            str = "cardAnchorAgreement";
        }
        // Reports the first missing id in the order card, image, time, title; for example, an
        // absent tv_agreement_time yields tvAgreementTime even if the title is also missing.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static ItemAgreementListBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.item_agreement_list, null, false));
    }
}
