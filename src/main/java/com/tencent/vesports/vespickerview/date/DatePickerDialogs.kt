/*
 * Shows bottom-anchored date and time pickers built with TimePickerBuilder. The one-argument show
 * chains two dialogs: a date picker starting now, then, after confirm, a time picker initialized
 * from the chosen date, whose result goes to confirmAction. The general show picks the visible
 * columns, title and styling, then shows one dialog.
 */
package com.tencent.vesports.vespickerview.date

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.tencent.vesports.vespickerview.R
import java.util.Calendar
import java.util.Date

/**
 * 选择日期弹框
 */
object DatePickerDialogs {

  /**
   * 先选择日期，再选择时间
   */
  fun show(context: Context, confirmAction: (Date) -> Unit) {
    val curCal = Calendar.getInstance()
    show(context, true, false, curCal) {
      val cal = Calendar.getInstance()
      // The time step starts from the Date just picked rather than from now.
      cal.timeInMillis = it.time
      show(context, false, true, cal) {
        confirmAction(it)
      }
    }
  }

  fun show(
    context: Context,
    showDate: Boolean,
    showTime: Boolean,
    curCal: Calendar,
    confirmAction: (Date) -> Unit
  ) {
    // showDate wins, so both true gives the date title; both false gives an empty title.
    val title = when {
      showDate -> {
        "日期"
      }
      showTime -> {
        "时间"
      }
      else -> {
        ""
      }
    }
    // Flags follow year, month, day, hour, minute, second: showDate toggles the first three,
    // showTime the next two, and seconds never show. Years are limited to 2000 through 2030.
    val dialogs = TimePickerBuilder(context, object : OnTimeSelectListener {
      override fun onTimeSelect(date: Date?, v: View?) {
        // Throws NullPointerException if the listener receives a null date.
        confirmAction(date!!)
      }
    }).setType(booleanArrayOf(showDate, showDate, showDate, showTime, showTime, false)).setTitleText(title)
      .setCancelColor(Color.parseColor("#E7E9ED")).isDialog(true)
      .setTextColorCenter(Color.parseColor("#9C98A5")).setSubmitColor(0xFF7E44FF.toInt()).setContentTextSize(16)
      .setSubCalSize(16)
      .setBackgroundId(R.drawable.bg_bottom_sheet_dialog).setDividerColor(Color.parseColor("#9C98A5")).setLabel("", "", "", "", "", "")
      .isCenterLabel(false).setDecorView(null).setRange(2000, 2030).setDate(curCal)
      .setOutSideCancelable(true)
      .build()

    val layoutParams = dialogs.dialogContainerLayout.layoutParams as FrameLayout.LayoutParams
    layoutParams.leftMargin = 0
    layoutParams.rightMargin = 0

    dialogs.dialog.window?.apply {
      setGravity(Gravity.BOTTOM)
      setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim) //更改动画
    }
    dialogs.show()
  }
}
