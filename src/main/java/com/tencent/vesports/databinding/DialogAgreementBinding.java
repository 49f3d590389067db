/*
 * Binds the dialog_agreement layout: four required TextViews and the LinearLayout root are looked
 * up once and held in final fields. inflate builds the layout with no parent and hands it to bind.
 * bind throws a NullPointerException naming the first field it cannot find, and otherwise returns
 * a filled instance.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class DialogAgreementBinding implements ViewBinding {
    @NonNull
    public final TextView alertBtn1;
    @NonNull
    public final TextView alertBtn2;
    /**
     * The view passed to bind, cast to LinearLayout; it is returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    /**
     * All four children are TextViews, so the order bind passes them in is the only thing tying
     * each view to its field.
     */
    private DialogAgreementBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = linearLayout;
        this.alertBtn1 = textView;
        this.alertBtn2 = textView2;
        this.tvContent = textView3;
        this.tvTitle = textView4;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogAgreementBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the root is not attached and its layout_
        // attributes are not applied; the caller adds the root itself.
        return bind(layoutInflater.inflate(R.layout.dialog_agreement, null, false));
    }

    @NonNull
    public static DialogAgreementBinding bind(@NonNull View view) {
        String str;
        // Both buttons are looked up as TextViews here, so the widgets for alert_btn1 and
        // alert_btn2 in this layout must be TextViews or subclasses of it.
        TextView textView = (TextView) view.findViewById(R.id.alert_btn1);
        if (textView != null) {
            TextView textView2 = (TextView) view.findViewById(R.id.alert_btn2);
            if (textView2 != null) {
                TextView textView3 = (TextView) view.findViewById(R.id.tv_content);
                if (textView3 != null) {
                    TextView textView4 = (TextView) view.findViewById(R.id.tv_title);
                    if (textView4 != null) {
                        // Throws ClassCastException if the view passed to bind is not a
                        // LinearLayout.
                        return new DialogAgreementBinding((LinearLayout) view, textView, textView2, textView3, textView4);
                    }
                    str = "tvTitle";
                } else {
                    str = "tvContent";
                }
            } else {
                str = "alertBtn2";
            }
        } else {
            str = "alertBtn1";
        }
        // Reports only the first absent view in lookup order. If alert_btn2 and tv_title are both
        // absent, the message names alertBtn2.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
