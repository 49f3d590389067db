// Stand-in for Android-PickerView's PickerOptions: what the builders were given.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import java.util.Calendar;

public class PickerOptions {
  public Context context;
  public OnOptionsSelectListener optionsSelectListener;
  public OnTimeSelectListener timeSelectListener;

  public String textContentTitle = "";
  public int textColorCancel = 0xFF057DFF;
  public int textColorConfirm = 0xFF057DFF;
  public int bgColorTitle = 0xFFF5F5F5;
  public int textSizeContent = 18;
  public int textSizeSubmitCancel = 17;
  public int textColorCenter = 0xFF2A2A2A;
  public int dividerColor = 0xFFD5D5D5;
  public int backgroundId = 0;
  public boolean isCenterLabel = true;
  public boolean cancelable = true;
  public boolean isDialog;
  public ViewGroup decorView;

  // Options: one label a column. Time: year, month, day, hour, minute, second.
  public String[] labels = {"", "", "", "", "", ""};
  public boolean[] type = {true, true, true, false, false, false};
  public int startYear = 1900;
  public int endYear = 2100;
  public Calendar date;

  public PickerOptions(Context context) {
    this.context = context;
  }
}
