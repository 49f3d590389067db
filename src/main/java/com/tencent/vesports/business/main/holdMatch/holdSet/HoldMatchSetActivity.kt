/*
 * Drives a match settings screen whose only shared state is the text and isSelected flag of the
 * start and end time views. A switch shows or hides the participant-count inputs. Each time view
 * opens a date picker, writes the picked time as its text, then calls refreshEndTime. That method
 * compares the two times, restyles the end view and sets its isSelected flag. The save button
 * reads only that flag, blocks with a toast when it is set and otherwise just reports success;
 * nothing is stored in this code.
 */
package com.tencent.vesports.business.main.holdMatch.holdSet

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.tencent.vesports.R
import com.tencent.vesports.base.view.VesBaseCompatActivity
import com.tencent.vesports.utils.ToastUtils2
import com.tencent.vesports.vespickerview.date.DatePickerDialogs
import java.text.SimpleDateFormat

class HoldMatchSetActivity : VesBaseCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * 状态栏使用深色图标
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This is an assignment, not a bitwise or, so any other system UI visibility flags set
            // earlier are cleared.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        setContentView(R.layout.activity_hold_match_set)
        // Toggling the Group changes the visibility of every view it references at once.
        findViewById<SwitchCompat>(R.id.sc_person_num).setOnCheckedChangeListener { _, isChecked ->
            findViewById<Group>(R.id.group_person_num_input).visibility = if (isChecked) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            onBackPressed()
        }
        // If the end time was never picked, isSelected stays false and saving always reports
        // success.
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            //结束时间是否晚于开始时间
            if (findViewById<TextView>(R.id.tv_end_time_click_set).isSelected) {
                ToastUtils2.showToast(this, "结束时间须晚于开始时间", 0)
                return@setOnClickListener
            }
            ToastUtils2.showToast(this, "保存成功", 0)
        }
        findViewById<TextView>(R.id.tv_start_time_click_set).setOnClickListener {
            DatePickerDialogs.show(this) {
                // The picker's time text must match "yyyy-MM-dd HH:mm", because refreshEndTime
                // parses it and SimpleDateFormat.parse throws ParseException on text it cannot
                // read.
                findViewById<TextView>(R.id.tv_start_time_click_set).text = "${it.time}"
                // Re-checking after a start pick lets a later start time flag an end time that was
                // already set.
                refreshEndTime(activity = this)
            }
        }
        findViewById<TextView>(R.id.tv_end_time_click_set).setOnClickListener {
            DatePickerDialogs.show(this) {
                findViewById<TextView>(R.id.tv_end_time_click_set).text = "${it.time}"
                refreshEndTime(activity = this)
            }
        }
    }

    /**
     * Comparison runs only once the end text contains '-'. From then on both texts must parse with
     * "yyyy-MM-dd HH:mm", including the start text.
     */
    @SuppressLint("SimpleDateFormat")
    private fun refreshEndTime(activity: HoldMatchSetActivity) {
        //比较时间
        val endTimeStr = activity.findViewById<TextView>(R.id.tv_end_time_click_set).text.toString()
        if (endTimeStr.contains("-")) {
            val startTime =
                SimpleDateFormat("yyyy-MM-dd HH:mm").parse(
                    activity.findViewById<TextView>(R.id.tv_start_time_click_set).text.toString()
                ).time
            val endTime =
                SimpleDateFormat("yyyy-MM-dd HH:mm").parse(
                    activity.findViewById<TextView>(R.id.tv_end_time_click_set).text.toString()
                ).time
            // Equal times count as invalid. For example, a start of 10:00 and an end of 10:00 on
            // the same day give endTime == startTime, so the end view gets the strike-through.
            if (endTime <= startTime) {
                //结束时间设置了,并且结束时间比开始时间早
                activity.findViewById<TextView>(R.id.tv_end_time_click_set).paint.apply {
                    isAntiAlias = true
                    // Assigning flags replaces every existing paint flag with just anti-aliasing
                    // and strike-through.
                    flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
                }
                activity.findViewById<TextView>(R.id.tv_end_time_click_set)
                    .setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.hold_set_time_no_enable_color
                        )
                    )
                // This selected state is the flag the save button checks before it will report
                // success.
                activity.findViewById<TextView>(R.id.tv_end_time_click_set).isSelected = true
            } else {
                //去掉中划线
                activity.findViewById<TextView>(R.id.tv_end_time_click_set).paint.apply {
                    // Setting flags to 0 clears all paint flags, which removes the strike-through
                    // and anti-aliasing as well.
                    flags = 0
                }
                activity.findViewById<TextView>(R.id.tv_end_time_click_set).isSelected = false
                activity.findViewById<TextView>(R.id.tv_end_time_click_set)
                    .setTextColor(ContextCompat.getColor(activity, R.color.black))
            }
        }
    }


}
