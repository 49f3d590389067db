package com.tencent.vesports.base.simple

import android.content.Context
import android.view.View
import com.drakeet.multitype.ViewDelegate
import com.tencent.vesports.base.simple.widget.ErrorView

/**
 * Hands the item's reload callback to the view on every bind.
 */
class ErrorViewDelegate : ViewDelegate() {
    override fun a(context: Context): View {
        return ErrorView(context)
    }

    override fun a(view: View, item: Any) {
        val errorView = view as ErrorView
        val errorItem = item as ErrorItem
        errorView.setOnReload(errorItem.onReload)
    }
}
