/*
 * Builds list item decorations: a transparent vertical gap of caller-chosen height, a 1dp colored
 * line inset from both sides, and a 4dp transparent horizontal spacer. Each factory sizes a
 * GradientDrawable with dp2px values, optionally wraps it in an InsetDrawable, and hands it to a
 * new DividerItemDecoration.
 */
package com.tencent.vesports.utils.recyclerview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tencent.vesports.R
import com.tencent.vesports.utils.ViewUtils

object DividerDecorations {
  /**
   * vertical is the gap height in dp; the drawable is transparent, so only the space shows. Unlike
   * the other two factories, this one does not call hideLastDivider.
   */
  fun createDivider(context: Context, vertical: Float): DividerItemDecoration {
    return DividerItemDecoration(context, RecyclerView.VERTICAL).apply {
      val drawable = GradientDrawable().apply {
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(context, vertical))
        setColor(Color.TRANSPARENT)
      }
      setDrawable(drawable)
    }
  }

  fun createLineDivider(context: Context): DividerItemDecoration {
    return DividerItemDecoration(context, RecyclerView.VERTICAL).apply {
      hideLastDivider()
      val drawable = GradientDrawable().apply {
        setColor(ContextCompat.getColor(context, R.color.line_divider))
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(context, 1f))
      }
      // Insets of 62dp on the left and 14dp on the right shorten the line; top and bottom insets
      // stay 0.
      val insetDrawable = InsetDrawable(drawable, ViewUtils.dp2px(context, 62f), 0, ViewUtils.dp2px(context, 14f), 0)
      setDrawable(insetDrawable)
    }
  }


  fun createHorizontalSpacer(context: Context): DividerItemDecoration {
    return DividerItemDecoration(context, RecyclerView.HORIZONTAL).apply {
      hideLastDivider()
      val drawable = GradientDrawable().apply {
        setColor(ContextCompat.getColor(context, android.R.color.transparent))
        setSize(ViewUtils.dp2px(context, 4f), ViewGroup.LayoutParams.MATCH_PARENT)
      }
      val insetDrawable = InsetDrawable(drawable, 0, ViewUtils.dp2px(context, 0f), 0, ViewUtils.dp2px(context, 0f))
      setDrawable(insetDrawable)
    }
  }
}
