/*
 * Builds an ErrorView for each ErrorItem row in a MultiType list. On bind, it hands the view the
 * item's onReload callback, which does nothing unless set.
 */
package com.tencent.vesports.base.simple

import android.content.Context
import android.view.View
import com.drakeet.multitype.ViewDelegate
import com.tencent.vesports.base.simple.widget.ErrorView

class ErrorViewDelegate : ViewDelegate<ErrorItem, View>() {
    override fun onCreateView(context: Context): View {
        return ErrorView(context)
    }

    override fun onBindView(view: View, item: ErrorItem) {
        val errorView = view as ErrorView
        val errorItem = item
        errorView.setOnReload(errorItem.onReload)
    }
}
