/*
 * Adds divider decorations to a RecyclerView.
 */
package com.tencent.vesports.utils.recyclerview

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setVerticalDivider(height: Float) {
  addItemDecoration(DividerDecorations.createDivider(context, height))
}

/**
 * Drops the decoration at index 0, whatever it is, so repeated calls don't stack line dividers.
 */
fun RecyclerView.setVerticalDivider() {
  if (itemDecorationCount > 0) {
    removeItemDecorationAt(0)
  }
  addItemDecoration(DividerDecorations.createLineDivider(context))
}
