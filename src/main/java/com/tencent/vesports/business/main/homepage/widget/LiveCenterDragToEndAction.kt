/*
 * Callable that opens the live center screen with argument 0, using the given view's context.
 */
package com.tencent.vesports.business.main.homepage.widget

import android.view.View
import com.tencent.vesports.business.main.homepage.livecenter.LiveCenterActivity

internal object LiveCenterDragToEndAction:(View)->Unit{

    override fun invoke(v: View) {
        LiveCenterActivity.start(v.context,0)
    }

}
