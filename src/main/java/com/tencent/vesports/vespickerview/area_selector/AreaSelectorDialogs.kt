/*
 * Shows a bottom-anchored, two-level province/city picker dialog loaded from a bundled JSON asset.
 * Gson parses the asset into provinces, each province's children become a parallel list of city
 * lists, and both go to an OptionsPickerView. On confirm, the chosen wheel indexes are mapped back
 * to a ProvinceEntity and CityEntity and passed to confirmAction.
 */
package com.tencent.vesports.vespickerview.area_selector

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.gson.Gson
import com.tencent.vesports.vespickerview.R
import com.tencent.vesports.vespickerview.area_selector.entity.CityEntity
import com.tencent.vesports.vespickerview.area_selector.entity.ProvinceEntity
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * 地区选择器
 */
object AreaSelectorDialogs {
  fun show(context: Context, confirmAction: (ProvinceEntity, CityEntity) -> Unit) {
    // The asset is read and parsed again on every call to show.
    val areaJson = context.assets.open("area/pc-code.json").run {
      val json = Gson().fromJson<Array<ProvinceEntity>>(BufferedReader(InputStreamReader(this)), Array<ProvinceEntity>::class.java)
      json.toList()
    }

    // Index i holds the cities of areaJson[i]; setPicker relies on this matching order to link the
    // second wheel to the first.
    val cityJson = ArrayList<List<CityEntity>>().apply {
      areaJson.forEach {
        add(it.children)
      }
    }

    val pvOptions = OptionsPickerBuilder(context, object : OnOptionsSelectListener {
      // options3 is ignored because only two levels are set.
      override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        val entity = areaJson[options1]
        val selected = entity.children[options2]
        confirmAction(entity, selected)
      }
    }).apply {
      setTitleText("地区")
      setCancelColor(Color.parseColor("#E7E9ED"))
      setContentTextSize(16)
      setTextColorCenter(Color.parseColor("#9C98A5"))
      setSubmitColor(0xFF7E44FF.toInt())
      setSubCalSize(16)
      setTitleBgColor(Color.TRANSPARENT)
      setBackgroundId(R.drawable.bg_bottom_sheet_dialog)
      setDividerColor(Color.parseColor("#9C98A5"))
      setLabels("", "", "")
      setDecorView(null)
      isCenterLabel(false)
      setOutSideCancelable(true)
      isDialog(true)
    }.build<Any>()

    // Throws ClassCastException if the container's layoutParams are not FrameLayout.LayoutParams;
    // zero side margins let the sheet span the full width.
    val layoutParams = pvOptions.dialogContainerLayout.layoutParams as FrameLayout.LayoutParams
    layoutParams.leftMargin = 0
    layoutParams.rightMargin = 0

    pvOptions.dialog.window?.apply {
      setGravity(Gravity.BOTTOM)
      setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim) //更改动画
    }

    pvOptions.setPicker(areaJson, cityJson) // 二级联动
    pvOptions.show()
  }

}
