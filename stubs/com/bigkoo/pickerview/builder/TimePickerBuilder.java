// Stand-in for Android-PickerView's TimePickerBuilder: collects the options for a TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import java.util.Calendar;

public class TimePickerBuilder {
  private final PickerOptions mPickerOptions;

  public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
    mPickerOptions = new PickerOptions(context);
    mPickerOptions.timeSelectListener = listener;
  }

  /** Which of year, month, day, hour, minute and second get a wheel. */
  public TimePickerBuilder setType(boolean[] type) { mPickerOptions.type = type; return this; }
  public TimePickerBuilder setTitleText(String text) { mPickerOptions.textContentTitle = text; return this; }
  public TimePickerBuilder setCancelColor(int color) { mPickerOptions.textColorCancel = color; return this; }
  public TimePickerBuilder setSubmitColor(int color) { mPickerOptions.textColorConfirm = color; return this; }
  public TimePickerBuilder setContentTextSize(int size) { mPickerOptions.textSizeContent = size; return this; }
  public TimePickerBuilder setSubCalSize(int size) { mPickerOptions.textSizeSubmitCancel = size; return this; }
  public TimePickerBuilder setTextColorCenter(int color) { mPickerOptions.textColorCenter = color; return this; }
  public TimePickerBuilder setDividerColor(int color) { mPickerOptions.dividerColor = color; return this; }
  public TimePickerBuilder setBackgroundId(int id) { mPickerOptions.backgroundId = id; return this; }
  public TimePickerBuilder setDecorView(ViewGroup decorView) { mPickerOptions.decorView = decorView; return this; }
  public TimePickerBuilder isCenterLabel(boolean centerLabel) { mPickerOptions.isCenterLabel = centerLabel; return this; }
  public TimePickerBuilder setOutSideCancelable(boolean cancelable) { mPickerOptions.cancelable = cancelable; return this; }
  public TimePickerBuilder isDialog(boolean isDialog) { mPickerOptions.isDialog = isDialog; return this; }
  public TimePickerBuilder setDate(Calendar date) { mPickerOptions.date = date; return this; }

  public TimePickerBuilder setRange(int startYear, int endYear) {
    mPickerOptions.startYear = startYear;
    mPickerOptions.endYear = endYear;
    return this;
  }

  public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
    mPickerOptions.labels = new String[] {year, month, day, hours, mins, seconds};
    return this;
  }

  public TimePickerView build() {
    return new TimePickerView(mPickerOptions);
  }
}
