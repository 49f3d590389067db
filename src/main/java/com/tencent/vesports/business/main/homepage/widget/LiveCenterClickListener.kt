/*
 * Click handler that opens the live center screen with argument 0, using the clicked view's
 * context.
 */
package com.tencent.vesports.business.main.homepage.widget

import android.view.View
import com.tencent.vesports.business.main.homepage.livecenter.LiveCenterActivity

internal object LiveCenterClickListener: View.OnClickListener{

    override fun onClick(v: View) {
        LiveCenterActivity.start(v.context,0)
    }

}
