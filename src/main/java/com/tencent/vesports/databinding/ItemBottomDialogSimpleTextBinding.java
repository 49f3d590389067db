/*
 * Wraps the item_bottom_dialog_simple_text layout, whose root TextView is itself the only bound
 * view.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

import java.util.Objects;

public final class ItemBottomDialogSimpleTextBinding implements ViewBinding {
    private final TextView text;

    private ItemBottomDialogSimpleTextBinding(TextView textView) {
        this.text = textView;
    }

    public static ItemBottomDialogSimpleTextBinding bind(View view) {
        // There are no children to look up, so the only checks are this null test, which throws
        // NullPointerException with the message rootView, and the TextView cast on the next line.
        Objects.requireNonNull(view, "rootView");
        return new ItemBottomDialogSimpleTextBinding((TextView) view);
    }

    @Override
    public final View getRoot() {
        return this.text;
    }

    public static ItemBottomDialogSimpleTextBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.item_bottom_dialog_simple_text, null, false));
    }
}
