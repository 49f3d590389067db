/*
 * Binds the dialog_permission_introduce layout: a close ImageButton and two TextViews under a
 * ConstraintLayout root are looked up once and held in final fields. inflate builds the layout
 * with no parent and passes it to bind. bind throws a NullPointerException naming the first field
 * it cannot find, and otherwise returns a filled instance.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class DialogPermissionIntroduceBinding implements ViewBinding {
    /**
     * Looked up as an ImageButton, so a widget of another type under btn_close throws
     * ClassCastException in bind.
     */
    @NonNull
    public final ImageButton btnClose;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvPermissionIntroduceContent;
    @NonNull
    public final TextView tvPermissionIntroduceTitle;

    /**
     * The two TextView parameters are content, then title. bind must pass them in that order,
     * since swapping them compiles but exchanges the two fields.
     */
    private DialogPermissionIntroduceBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageButton imageButton, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.btnClose = imageButton;
        this.tvPermissionIntroduceContent = textView;
        this.tvPermissionIntroduceTitle = textView2;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogPermissionIntroduceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached; the caller must add the root and provide its
        // layout params.
        return bind(layoutInflater.inflate(R.layout.dialog_permission_introduce, null, false));
    }

    @NonNull
    public static DialogPermissionIntroduceBinding bind(@NonNull View view) {
        String str;
        // btn_close is checked first, so if it and either text view are absent, the message names
        // btnClose.
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.btn_close);
        if (imageButton != null) {
            TextView textView = (TextView) view.findViewById(R.id.tv_permission_introduce_content);
            if (textView != null) {
                TextView textView2 = (TextView) view.findViewById(R.id.tv_permission_introduce_title);
                if (textView2 != null) {
                    // Throws ClassCastException if the view passed to bind is not a
                    // ConstraintLayout.
                    return new DialogPermissionIntroduceBinding((ConstraintLayout) view, imageButton, textView, textView2);
                }
                str = "tvPermissionIntroduceTitle";
            } else {
                str = "tvPermissionIntroduceContent";
            }
        } else {
            str = "btnClose";
        }
        // The message ends with the camelCase field name, such as tvPermissionIntroduceTitle, not
        // the snake_case resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
