/*
 * Binds the dialog_account_link layout: ten required child views and its RelativeLayout root are
 * looked up once and kept in final fields. inflate builds the layout with no parent and passes the
 * result to bind. bind checks each id in a fixed order and throws a NullPointerException naming
 * the first field it cannot fill; otherwise it builds the instance through the private
 * constructor.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class DialogAccountLinkBinding implements ViewBinding {
    /**
     * alertBtn1 is a Button while alertBtn2 is a TextView. bind casts each lookup to exactly these
     * types, so changing a widget in the layout means changing its field type here too.
     */
    @NonNull
    public final Button alertBtn1;
    @NonNull
    public final TextView alertBtn2;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivHeader;
    @NonNull
    public final ImageView ivLoginMode;
    @NonNull
    public final LinearLayout layoutName;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvTitle;
    /**
     * Declared after the public fields but passed first to the constructor; it is the view given
     * to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Arguments are assigned by position in the order bind passes them. With five TextView and
     * three ImageView parameters, swapping two of the same type compiles but points fields at the
     * wrong views.
     */
    private DialogAccountLinkBinding(@NonNull RelativeLayout relativeLayout, @NonNull Button button, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = relativeLayout;
        this.alertBtn1 = button;
        this.alertBtn2 = textView;
        this.ivClose = imageView;
        this.ivHeader = imageView2;
        this.ivLoginMode = imageView3;
        this.layoutName = linearLayout;
        this.tvContent = textView2;
        this.tvName = textView3;
        this.tvRegister = textView4;
        this.tvTitle = textView5;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogAccountLinkBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflated with a null parent and attachToRoot false, so the root's layout_ attributes get
        // no LayoutParams and the caller must attach the root itself.
        return bind(layoutInflater.inflate(R.layout.dialog_account_link, null, false));
    }

    @NonNull
    public static DialogAccountLinkBinding bind(@NonNull View view) {
        // Receives the field name of the first id that was not found; every else branch falls
        // through to the throw below.
        String str;
        // Lookups nest in field order, so only the earliest absent view is reported. For example,
        // if tv_name and tv_title are both absent, the message names tvName and the tv_title
        // lookup never runs.
        Button button = (Button) view.findViewById(R.id.alert_btn1);
        if (button != null) {
            TextView textView = (TextView) view.findViewById(R.id.alert_btn2);
            if (textView != null) {
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_close);
                if (imageView != null) {
                    ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_header);
                    if (imageView2 != null) {
                        ImageView imageView3 = (ImageView) view.findViewById(R.id.iv_login_mode);
                        if (imageView3 != null) {
                            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layout_name);
                            if (linearLayout != null) {
                                TextView textView2 = (TextView) view.findViewById(R.id.tv_content);
                                if (textView2 != null) {
                                    TextView textView3 = (TextView) view.findViewById(R.id.tv_name);
                                    if (textView3 != null) {
                                        TextView textView4 = (TextView) view.findViewById(R.id.tv_register);
                                        if (textView4 != null) {
                                            TextView textView5 = (TextView) view.findViewById(R.id.tv_title);
                                            if (textView5 != null) {
                                                // The view passed to bind must itself be a
                                                // RelativeLayout, or this cast throws
                                                // ClassCastException after all ten children were
                                                // found.
                                                return new DialogAccountLinkBinding((RelativeLayout) view, button, textView, imageView, imageView2, imageView3, linearLayout, textView2, textView3, textView4, textView5);
                                            }
                                            str = "tvTitle";
                                        } else {
                                            str = "tvRegister";
                                        }
                                    } else {
                                        str = "tvName";
                                    }
                                } else {
                                    str = "tvContent";
                                }
                            } else {
                                str = "layoutName";
                            }
                        } else {
                            str = "ivLoginMode";
                        }
                    } else {
                        str = "ivHeader";
                    }
                } else {
                    str = "ivClose";
                }
            } else {
                str = "alertBtn2";
            }
        } else {
            str = "alertBtn1";
        }
        // The name in the message is the camelCase field name, not the snake_case resource id
        // checked above.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
