/*
 * Builds an EmptyView for each EmptyItem row in a MultiType list. On bind, it passes the item's
 * image and text resource ids to that view.
 */
package com.tencent.vesports.base.simple

import android.content.Context
import android.view.View
import com.drakeet.multitype.ViewDelegate
import com.tencent.vesports.base.simple.widget.EmptyView

/**
 * Binds EmptyItem rows; the cast throws for any other view type.
 */
class EmptyViewDelegate : ViewDelegate<EmptyItem, View>() {
    override fun onCreateView(context: Context): View {
        return EmptyView(context)
    }

    override fun onBindView(view: View, item: EmptyItem) {
        val emptyView = view as EmptyView
        val emptyItem = item
        emptyView.setImageAndText(emptyItem.img, emptyItem.text)
    }
}
