// Stand-in for Android-PickerView's BasePickerView: a sheet with a title bar (cancel, title,
// confirm) over a row of wheels (platform NumberPickers), shown in a dialog or over the decor view.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
  protected final PickerOptions mPickerOptions;
  private final FrameLayout rootView;
  private final LinearLayout contentContainer;
  protected final LinearLayout wheelsLayout;
  private Dialog mDialog;

  protected BasePickerView(PickerOptions options) {
    mPickerOptions = options;
    android.content.Context context = options.context;
    int side = dp(10);

    rootView = new FrameLayout(context);
    rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    rootView.setOnClickListener(v -> {
      if (options.cancelable) dismiss();
    });

    contentContainer = new LinearLayout(context);
    contentContainer.setOrientation(LinearLayout.VERTICAL);
    contentContainer.setClickable(true);
    if (options.backgroundId != 0) contentContainer.setBackgroundResource(options.backgroundId);
    else contentContainer.setBackgroundColor(Color.WHITE);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    params.leftMargin = side;
    params.rightMargin = side;
    rootView.addView(contentContainer, params);

    LinearLayout titleBar = new LinearLayout(context);
    titleBar.setGravity(Gravity.CENTER_VERTICAL);
    titleBar.setBackgroundColor(options.bgColorTitle);
    TextView cancel = button("取消", options.textColorCancel);
    cancel.setOnClickListener(v -> dismiss());
    TextView title = new TextView(context);
    title.setText(options.textContentTitle);
    title.setGravity(Gravity.CENTER);
    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    TextView submit = button("确定", options.textColorConfirm);
    submit.setOnClickListener(v -> {
      returnData(v);
      dismiss();
    });
    titleBar.addView(cancel);
    titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    titleBar.addView(submit);
    contentContainer.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

    View divider = new View(context);
    divider.setBackgroundColor(options.dividerColor);
    contentContainer.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

    wheelsLayout = new LinearLayout(context);
    wheelsLayout.setGravity(Gravity.CENTER);
    contentContainer.addView(wheelsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    if (options.isDialog) {
      mDialog = new Dialog(context);
      mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      mDialog.setCancelable(options.cancelable);
      mDialog.setCanceledOnTouchOutside(options.cancelable);
      mDialog.setContentView(rootView);
      Window window = mDialog.getWindow();
      if (window != null) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      }
    }
  }

  /** Hands the picked values to the listener; v is the confirm button. */
  protected abstract void returnData(View v);

  public ViewGroup getDialogContainerLayout() {
    return contentContainer;
  }

  public Dialog getDialog() {
    return mDialog;
  }

  /**
   * The sheet appears at once with no slide-in animation, unlike Android-PickerView, which
   * animates it up from the bottom.
   */
  public void show() {
    if (mDialog != null) {
      mDialog.show();
    } else if (rootView.getParent() == null) {
      ViewGroup parent = mPickerOptions.decorView != null ? mPickerOptions.decorView
          : (ViewGroup) ((Activity) mPickerOptions.context).getWindow().getDecorView();
      parent.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
  }

  public void dismiss() {
    if (mDialog != null) {
      mDialog.dismiss();
    } else if (rootView.getParent() != null) {
      ((ViewGroup) rootView.getParent()).removeView(rootView);
    }
  }

  /** A wheel styled from the options, added to the row with its label when labels sit at the centre. */
  protected NumberPicker addWheel(String label) {
    NumberPicker picker = new NumberPicker(mPickerOptions.context);
    picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    picker.setWrapSelectorWheel(false);
    // Below API 29 the wheels keep the platform's own text colour and size, because NumberPicker
    // only has these setters from API 29 on; Android-PickerView's own wheel applies them on every
    // version.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      picker.setTextColor(mPickerOptions.textColorCenter);
      picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent,
          mPickerOptions.context.getResources().getDisplayMetrics()));
    }
    wheelsLayout.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    if (mPickerOptions.isCenterLabel && label != null && !label.isEmpty()) {
      TextView labelView = new TextView(mPickerOptions.context);
      labelView.setText(label);
      labelView.setTextColor(mPickerOptions.textColorCenter);
      labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent);
      wheelsLayout.addView(labelView);
    }
    return picker;
  }

  /** The label each item carries when labels are not drawn once at the centre. */
  protected String itemLabel(String label) {
    return mPickerOptions.isCenterLabel || label == null ? "" : label;
  }

  private TextView button(String text, int color) {
    TextView button = new TextView(mPickerOptions.context);
    button.setText(text);
    button.setTextColor(color);
    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel);
    button.setGravity(Gravity.CENTER);
    button.setPadding(dp(16), 0, dp(16), 0);
    return button;
  }

  private int dp(int value) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
        mPickerOptions.context.getResources().getDisplayMetrics());
  }
}
