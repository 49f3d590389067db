/*
 * Binds the dialog_handle_avatar layout: four required controls and the LinearLayout root are
 * looked up once and held in final fields. inflate builds the layout with no parent and hands it
 * to bind. bind throws a NullPointerException naming the first control it cannot find, and
 * otherwise returns a filled instance.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class DialogHandleAvatarBinding implements ViewBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnTakeFromPhotoAlbum;
    /**
     * btnTakePicture alone is a Button; the other three controls are TextViews. bind's casts must
     * match the widget types declared in the layout, or they throw ClassCastException.
     */
    @NonNull
    public final Button btnTakePicture;
    @NonNull
    public final TextView btnViewAvatar;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Three TextView parameters sit around one Button, so the argument order in bind is what keeps
     * btnCancel, btnTakeFromPhotoAlbum and btnViewAvatar on the right views.
     */
    private DialogHandleAvatarBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull Button button, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.btnCancel = textView;
        this.btnTakeFromPhotoAlbum = textView2;
        this.btnTakePicture = button;
        this.btnViewAvatar = textView3;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogHandleAvatarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The root is inflated with no parent and left unattached; the caller adds it and supplies
        // its layout params.
        return bind(layoutInflater.inflate(R.layout.dialog_handle_avatar, null, false));
    }

    @NonNull
    public static DialogHandleAvatarBinding bind(@NonNull View view) {
        String str;
        // For example, if btn_take_picture is absent, the message names btnTakePicture and the
        // btn_view_avatar lookup never runs.
        TextView textView = (TextView) view.findViewById(R.id.btn_cancel);
        if (textView != null) {
            TextView textView2 = (TextView) view.findViewById(R.id.btn_take_from_photo_album);
            if (textView2 != null) {
                Button button = (Button) view.findViewById(R.id.btn_take_picture);
                if (button != null) {
                    TextView textView3 = (TextView) view.findViewById(R.id.btn_view_avatar);
                    if (textView3 != null) {
                        // The view passed to bind must itself be a LinearLayout for this cast to
                        // succeed.
                        return new DialogHandleAvatarBinding((LinearLayout) view, textView, textView2, button, textView3);
                    }
                    str = "btnViewAvatar";
                } else {
                    str = "btnTakePicture";
                }
            } else {
                str = "btnTakeFromPhotoAlbum";
            }
        } else {
            str = "btnCancel";
        }
        // The reported text is the field name, not the resource id, so search the layout for the
        // snake_case form.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
