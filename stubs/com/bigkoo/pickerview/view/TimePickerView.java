// Stand-in for Android-PickerView's TimePickerView: a wheel for each field the type flags show
// (year, month, day, hour, minute, second); fields not shown keep the start date's values.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;
import com.bigkoo.pickerview.configure.PickerOptions;
import java.util.Calendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {
  private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
      Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
  private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
  private final Calendar calendar = Calendar.getInstance();

  public TimePickerView(PickerOptions options) {
    super(options);
    if (options.date != null) calendar.setTimeInMillis(options.date.getTimeInMillis());
    int year = Math.min(Math.max(calendar.get(Calendar.YEAR), options.startYear), options.endYear);
    calendar.set(Calendar.YEAR, year);
    for (int i = 0; i < FIELDS.length; i++) {
      if (!options.type[i]) continue;
      String label = itemLabel(options.labels[i]);
      boolean isYear = FIELDS[i] == Calendar.YEAR;
      NumberPicker wheel = addWheel(options.labels[i]);
      wheel.setFormatter(value -> (isYear
          ? String.valueOf(value) : String.format(Locale.US, "%02d", value)) + label);
      wheels[i] = wheel;
    }
    setRange(0, options.startYear, options.endYear);
    setRange(1, 1, 12);
    setRange(2, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    setRange(3, 0, 23);
    setRange(4, 0, 59);
    setRange(5, 0, 59);
    for (int i = 0; i < 2; i++) {
      if (wheels[i] != null) wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
    }
  }

  @Override
  protected void returnData(View v) {
    if (mPickerOptions.timeSelectListener != null) {
      mPickerOptions.timeSelectListener.onTimeSelect(pickedCalendar().getTime(), v);
    }
  }

  private void setRange(int index, int min, int max) {
    NumberPicker wheel = wheels[index];
    if (wheel == null) return;
    int value = calendar.get(FIELDS[index]) + (FIELDS[index] == Calendar.MONTH ? 1 : 0);
    wheel.setMinValue(min);
    wheel.setMaxValue(max);
    wheel.setValue(Math.min(Math.max(value, min), max));
  }

  /** Days follow the picked year and month. */
  private void updateDays() {
    if (wheels[2] == null) return;
    Calendar picked = pickedCalendar();
    picked.set(Calendar.DAY_OF_MONTH, 1);
    wheels[2].setMaxValue(picked.getActualMaximum(Calendar.DAY_OF_MONTH));
  }

  private Calendar pickedCalendar() {
    Calendar picked = (Calendar) calendar.clone();
    picked.set(Calendar.MILLISECOND, 0);
    if (wheels[2] != null) picked.set(Calendar.DAY_OF_MONTH, 1);
    for (int i = 0; i < FIELDS.length; i++) {
      if (wheels[i] == null) continue;
      int value = wheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0);
      picked.set(FIELDS[i], value);
    }
    return picked;
  }
}
