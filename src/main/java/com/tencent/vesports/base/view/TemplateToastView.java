/*
 * Custom toast layout that inflates its view binding into itself when built, then shows a message
 * and a status icon picked by setStatus. Callers may also reach the text and icon views through
 * the getters, or change the layout params of the inflated root.
 */
package com.tencent.vesports.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.vesports.R;
import com.tencent.vesports.databinding.TemplateToastViewBinding;

/**
 * 用于 toast 的布局
 */
public class TemplateToastView extends RelativeLayout {
    private Context context;
    private TemplateToastViewBinding binding;

    public TemplateToastView(Context context) {
        this(context, null);
    }

    public TemplateToastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Passing this view as parent with attach set to true makes the inflated views children of
        // this RelativeLayout, and binding is ready before any other method runs.
        binding = TemplateToastViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setRootLayoutParams(LinearLayout.LayoutParams params) {
        if (binding != null) {
            binding.toastRoot.setLayoutParams(params);
        }
    }

    public final void setStatus(int status, CharSequence text) {
        binding.toastText.setText(text);

        // Status 0 is success, 1 warning, 2 error and 3 load; any other value, such as 5, hides
        // the icon view and keeps this warning default.
        int res = R.drawable.template_toast_icon_warning;
        switch (status) {
            case 0:
                res = R.drawable.template_toast_icon_success;
                break;
            case 1:
                res = R.drawable.template_toast_icon_warning;
                break;
            case 2:
                res = R.drawable.template_toast_icon_error;
                break;
            case 3:
                res = R.drawable.template_toast_icon_load;
                break;
            default:
                binding.toastIcon.setVisibility(View.GONE);
                break;
        }

        binding.toastIcon.setImageResource(res);
    }

    public TextView getTextView() {
        return binding.toastText;
    }

    public ImageView getIcon() {
        return binding.toastIcon;
    }
}
