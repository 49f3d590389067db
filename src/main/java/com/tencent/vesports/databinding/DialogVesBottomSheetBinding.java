/*
 * Collects the views of dialog_ves_bottom_sheet: a line, a nested ConstraintLayout, cancel and
 * confirm text views, a FrameLayout and a title. inflate builds a detached tree for bind. bind
 * resolves six IDs in order and constructs the instance only if each is found. The root and
 * anchorTitle are both ConstraintLayout but are distinct fields: the root comes from the view
 * passed to bind, anchorTitle from a child lookup.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class DialogVesBottomSheetBinding implements ViewBinding {
    public final TextView cancelButton;
    public final TextView confirmButton;
    /**
     * A FrameLayout is a ViewGroup, so further views can be added under this container at runtime.
     */
    public final FrameLayout contentFrame;
    public final View anchorLine;
    public final ConstraintLayout anchorTitle;
    private final ConstraintLayout rootView;
    public final TextView titleText;

    /**
     * The first ConstraintLayout parameter is the root and the second is anchor_title. Passing
     * them the other way round would compile because they share a type.
     */
    private DialogVesBottomSheetBinding(ConstraintLayout constraintLayout, View view, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, FrameLayout frameLayout, TextView textView3) {
        this.rootView = constraintLayout;
        this.anchorLine = view;
        this.anchorTitle = constraintLayout2;
        this.cancelButton = textView;
        this.confirmButton = textView2;
        this.contentFrame = frameLayout;
        this.titleText = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static DialogVesBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        // The null parent means the caller must attach the returned root. Layout params from the
        // layout's root-level layout_ attributes are not created.
        return bind(layoutInflater.inflate(R.layout.dialog_ves_bottom_sheet, null, false));
    }

    public static DialogVesBottomSheetBinding bind(View view) {
        String str;
        // Left as View with no cast, so any view class is accepted for anchor_line.
        View findViewById = view.findViewById(R.id.anchor_line);
        if (findViewById != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.anchor_title);
            if (constraintLayout != null) {
                TextView textView = (TextView) view.findViewById(R.id.btn_dialog_cancel);
                if (textView != null) {
                    TextView textView2 = (TextView) view.findViewById(R.id.btn_dialog_confirm);
                    if (textView2 != null) {
                        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl_dialog_content);
                        if (frameLayout != null) {
                            TextView textView3 = (TextView) view.findViewById(R.id.tv_dialog_title);
                            if (textView3 != null) {
                                // Reached only when all six lookups succeeded. The root cast to
                                // ConstraintLayout can still throw ClassCastException if the
                                // layout's root is another type.
                                return new DialogVesBottomSheetBinding((ConstraintLayout) view, findViewById, constraintLayout, textView, textView2, frameLayout, textView3);
                            }
                            str = "tvDialogTitle";
                        } else {
                            str = "flDialogContent";
                        }
                    } else {
                        str = "btnDialogConfirm";
                    }
                } else {
                    str = "btnDialogCancel";
                }
            } else {
                str = "anchorTitle";
            }
        } else {
            str = "anchorLine";
        }
        // The first failing lookup decides str. A missing fl_dialog_content yields "Missing
        // required view with ID: flDialogContent", and tv_dialog_title is never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
