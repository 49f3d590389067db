/*
 * Builds a non-cancellable dialog in code from four stacked text views, filled in by chained
 * setters that each return the dialog. Clicks on the third and fourth views go to a single
 * ButtonListener. The listener may be set or replaced at any time, because each click reads the
 * field when it happens.
 */
package com.webank.facelight.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The verification's question dialog: a title, a message, and "try again" / "no" buttons.
 */
public class ConfirmDialog extends Dialog {
    public interface ButtonListener {
        void onTryAgain();

        void onNoTry();
    }

    private final TextView title;
    private final TextView message;
    private final TextView positive;
    private final TextView negative;
    /**
     * Not final: it stays null until setButtonListener is called, and clicks before that do
     * nothing.
     */
    private ButtonListener listener;

    public ConfirmDialog(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // The order of these calls is the top-to-bottom order in the vertical layout: title,
        // message, then the two buttons.
        title = add(root, activity);
        message = add(root, activity);
        positive = add(root, activity);
        negative = add(root, activity);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onTryAgain();
            }
        });
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onNoTry();
            }
        });
        // The back key and outside touches cannot close it, and nothing in this class dismisses it
        // on a click.
        setCancelable(false);
        setContentView(root);
    }

    /**
     * The padding values are raw pixels, not dp, because setPadding takes pixels.
     */
    private static TextView add(LinearLayout root, Activity activity) {
        TextView view = new TextView(activity);
        view.setPadding(24, 16, 24, 16);
        root.addView(view);
        return view;
    }

    public ConfirmDialog setTitle(String text) {
        title.setText(text);
        return this;
    }

    public ConfirmDialog setMessage(String text) {
        message.setText(text);
        return this;
    }

    public ConfirmDialog setPositiveText(String text) {
        positive.setText(text);
        return this;
    }

    public ConfirmDialog setNegativeText(String text) {
        negative.setText(text);
        return this;
    }

    public void setButtonListener(ButtonListener listener) {
        this.listener = listener;
    }
}
