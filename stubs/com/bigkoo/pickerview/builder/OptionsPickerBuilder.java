// Stand-in for Android-PickerView's OptionsPickerBuilder: collects the options for an OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
  private final PickerOptions mPickerOptions;

  public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
    mPickerOptions = new PickerOptions(context);
    mPickerOptions.optionsSelectListener = listener;
  }

  public OptionsPickerBuilder setTitleText(String text) { mPickerOptions.textContentTitle = text; return this; }
  public OptionsPickerBuilder setCancelColor(int color) { mPickerOptions.textColorCancel = color; return this; }
  public OptionsPickerBuilder setSubmitColor(int color) { mPickerOptions.textColorConfirm = color; return this; }
  public OptionsPickerBuilder setTitleBgColor(int color) { mPickerOptions.bgColorTitle = color; return this; }
  public OptionsPickerBuilder setContentTextSize(int size) { mPickerOptions.textSizeContent = size; return this; }
  public OptionsPickerBuilder setSubCalSize(int size) { mPickerOptions.textSizeSubmitCancel = size; return this; }
  public OptionsPickerBuilder setTextColorCenter(int color) { mPickerOptions.textColorCenter = color; return this; }
  public OptionsPickerBuilder setDividerColor(int color) { mPickerOptions.dividerColor = color; return this; }
  public OptionsPickerBuilder setBackgroundId(int id) { mPickerOptions.backgroundId = id; return this; }
  public OptionsPickerBuilder setDecorView(ViewGroup decorView) { mPickerOptions.decorView = decorView; return this; }
  public OptionsPickerBuilder isCenterLabel(boolean centerLabel) { mPickerOptions.isCenterLabel = centerLabel; return this; }
  public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) { mPickerOptions.cancelable = cancelable; return this; }
  public OptionsPickerBuilder isDialog(boolean isDialog) { mPickerOptions.isDialog = isDialog; return this; }

  public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
    mPickerOptions.labels[0] = label1;
    mPickerOptions.labels[1] = label2;
    // The third label is stored, but this stub's OptionsPickerView builds only two wheels and
    // never reads it, unlike Android-PickerView, which can show a third linked wheel.
    mPickerOptions.labels[2] = label3;
    return this;
  }

  public <T> OptionsPickerView<T> build() {
    return new OptionsPickerView<>(mPickerOptions);
  }
}
