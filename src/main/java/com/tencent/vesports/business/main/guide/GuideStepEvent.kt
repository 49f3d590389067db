/*
 * Bus event carrying a guide step code: 1 to 3 for page advances, 100 for skip.
 */
package com.tencent.vesports.business.main.guide

import com.jeremyliao.liveeventbus.core.LiveEvent

class GuideStepEvent(val step: Int) : LiveEvent {

    companion object{
        const val NEXT_STEP1 = 1
        const val NEXT_STEP2 = 2
        const val NEST_STEP3 = 3
        const val EVENT_SKIP = 100
    }
}
