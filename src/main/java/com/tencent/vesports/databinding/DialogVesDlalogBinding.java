/*
 * Binds the views of dialog_ves_dlalog: cancel and ok buttons, a close image, a content container,
 * an icon and two text views under a FrameLayout root. inflate creates the tree detached and
 * passes it to bind. bind looks up seven children in fixed order and calls the private constructor
 * only if all exist. getRootLayout and getRoot return the same root object, the first typed as
 * FrameLayout and the second as View for the ViewBinding contract.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class DialogVesDlalogBinding implements ViewBinding {
    public final Button cancelButton;
    public final FrameLayout contentContainer;
    public final TextView contentText;
    /**
     * Declared as ImageView even though its ID reads like a button. A Button placed under
     * btn_dialog_close would fail the cast in bind.
     */
    public final ImageView closeButton;
    public final ImageView iconImage;
    public final Button okButton;
    private final FrameLayout rootView;
    public final TextView titleText;

    /**
     * Parameters follow bind's lookup order. The two FrameLayouts, root first and then
     * content_container, and the two ImageViews, close then icon, share types, so swapping either
     * pair would compile and mislabel views.
     */
    private DialogVesDlalogBinding(FrameLayout frameLayout, Button button, ImageView imageView, Button button2, FrameLayout frameLayout2, ImageView imageView2, TextView textView, TextView textView2) {
        this.rootView = frameLayout;
        this.cancelButton = button;
        this.closeButton = imageView;
        this.okButton = button2;
        this.contentContainer = frameLayout2;
        this.iconImage = imageView2;
        this.contentText = textView;
        this.titleText = textView2;
    }

    /**
     * Returns the same root as getRoot, but typed as FrameLayout so callers need no cast to use
     * FrameLayout-specific members.
     */
    public final FrameLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static DialogVesDlalogBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and attachToRoot false, so the caller must attach getRoot, and
        // the root gets no layout params from its own layout_ attributes.
        return bind(layoutInflater.inflate(R.layout.dialog_ves_dlalog, null, false));
    }

    public static DialogVesDlalogBinding bind(View view) {
        String str;
        Button button = (Button) view.findViewById(R.id.btn_dialog_cancel);
        if (button != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.btn_dialog_close);
            if (imageView != null) {
                Button button2 = (Button) view.findViewById(R.id.btn_dialog_ok);
                if (button2 != null) {
                    FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.content_container);
                    if (frameLayout != null) {
                        ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_dialog_icon);
                        if (imageView2 != null) {
                            TextView textView = (TextView) view.findViewById(R.id.tv_dialog_content);
                            if (textView != null) {
                                TextView textView2 = (TextView) view.findViewById(R.id.tv_dialog_title);
                                if (textView2 != null) {
                                    // All seven children were found. A root that is not a
                                    // FrameLayout throws ClassCastException in this cast.
                                    return new DialogVesDlalogBinding((FrameLayout) view, button, imageView, button2, frameLayout, imageView2, textView, textView2);
                                }
                                str = "tvDialogTitle";
                            } else {
                                str = "tvDialogContent";
                            }
                        } else {
                            str = "ivDialogIcon";
                        }
                    } else {
                        str = "contentContainer";
                    }
                } else {
                    str = "btnDialogOk";
                }
            } else {
                str = "btnDialogClose";
            }
        } else {
            str = "btnDialogCancel";
        }
        // The reported ID is the first missing one in lookup order. For example, a missing
        // btn_dialog_ok yields "btnDialogOk", and the four lookups after it do not run.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
