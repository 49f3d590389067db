// Stand-in for Android-PickerView's OptionsPickerView: one wheel for the first-level options and
// one for the second level that follows the first wheel's choice.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;
import com.bigkoo.pickerview.configure.PickerOptions;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
  private final NumberPicker wheel1;
  private final NumberPicker wheel2;
  private List<? extends List<? extends T>> options2Items = Collections.emptyList();

  public OptionsPickerView(PickerOptions options) {
    super(options);
    wheel1 = addWheel(options.labels[0]);
    wheel2 = addWheel(options.labels[1]);
    wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> setItems(wheel2, level2(newVal), mPickerOptions.labels[1]));
  }

  public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items) {
    this.options2Items = options2Items == null ? Collections.emptyList() : options2Items;
    setItems(wheel1, options1Items, mPickerOptions.labels[0]);
    setItems(wheel2, level2(0), mPickerOptions.labels[1]);
  }

  @Override
  protected void returnData(View v) {
    if (mPickerOptions.optionsSelectListener != null) {
      // The third index is always 0 because this stub has no third wheel, unlike
      // Android-PickerView, which reports the third column's pick.
      mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), 0, v);
    }
  }

  private List<? extends T> level2(int index) {
    return index < options2Items.size() ? options2Items.get(index) : null;
  }

  private void setItems(NumberPicker wheel, List<? extends T> items, String label) {
    int count = items == null ? 0 : items.size();
    String[] texts = new String[Math.max(count, 1)];
    texts[0] = "";
    for (int i = 0; i < count; i++) texts[i] = items.get(i) + itemLabel(label);
    wheel.setDisplayedValues(null);
    wheel.setMinValue(0);
    wheel.setMaxValue(texts.length - 1);
    wheel.setDisplayedValues(texts);
    wheel.setValue(0);
  }
}
