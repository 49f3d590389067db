/*
 * Binds the dialog_permission layout: five required children and the ConstraintLayout root are
 * looked up once and held in final fields. inflate builds the layout with no parent and passes it
 * to bind. bind checks ids in a fixed order, throws a NullPointerException naming the first field
 * it cannot fill, and otherwise constructs the instance.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class DialogPermissionBinding implements ViewBinding {
    @NonNull
    public final Button btnToOpen;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivPermissionType;
    /**
     * Cast to ConstraintLayout in bind, so the widget with the ll_bg id must be a ConstraintLayout
     * or subclass of it, or the cast throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout llBg;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvContent;

    /**
     * Both ConstraintLayout parameters come first and second: the root, then llBg. Swapping them
     * compiles but would make getRoot return the inner layout.
     */
    private DialogPermissionBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.btnToOpen = button;
        this.ivClose = imageView;
        this.ivPermissionType = imageView2;
        this.llBg = constraintLayout2;
        this.tvContent = textView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the root is returned unattached and without
        // layout params from the XML.
        return bind(layoutInflater.inflate(R.layout.dialog_permission, null, false));
    }

    @NonNull
    public static DialogPermissionBinding bind(@NonNull View view) {
        // Holds the field name of the first failed lookup; each else branch sets it before falling
        // through to the throw.
        String str;
        // Lookups nest in field order. If iv_permission_type and tv_content are both absent, the
        // message names ivPermissionType.
        Button button = (Button) view.findViewById(R.id.btn_to_open);
        if (button != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_close);
            if (imageView != null) {
                ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_permission_type);
                if (imageView2 != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.ll_bg);
                    if (constraintLayout != null) {
                        TextView textView = (TextView) view.findViewById(R.id.tv_content);
                        if (textView != null) {
                            // The view passed to bind must itself be a ConstraintLayout, or this
                            // cast throws ClassCastException after all five children were found.
                            return new DialogPermissionBinding((ConstraintLayout) view, button, imageView, imageView2, constraintLayout, textView);
                        }
                        str = "tvContent";
                    } else {
                        str = "llBg";
                    }
                } else {
                    str = "ivPermissionType";
                }
            } else {
                str = "ivClose";
            }
        } else {
            str = "btnToOpen";
        }
        // Only one name is ever reported, even when several ids are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
