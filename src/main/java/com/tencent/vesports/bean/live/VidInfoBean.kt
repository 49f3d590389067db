/*
 * Extends BaseBean with a nullable VidBean list; each field defaults empty or zero.
 */
package com.tencent.vesports.bean.live

class VidInfoBean : BaseBean() {
    var data: ArrayList<VidBean>? = null


    data class VidBean(
        val vid: String = "",
        val vidType: Int = 0,
        val vidName: String = "",
        val vidRank: Int = 0,
    )
}
