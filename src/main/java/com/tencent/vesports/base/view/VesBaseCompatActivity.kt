/*
 * Base activity whose count() returns pageId, which is private and never reassigned here, so it
 * stays 9999.
 */
package com.tencent.vesports.base.view

import androidx.appcompat.app.AppCompatActivity

import com.tencent.vesports.core.base.Counted

open class VesBaseCompatActivity : AppCompatActivity(), Counted {
    // 页面ID

    final override fun count(): Int = pageId

    private var pageId = 9999
}
