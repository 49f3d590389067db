/*
 * Extends BaseBean; nested AddressListBean's format is settable only within it, other fields
 * read-only.
 */
package com.tencent.vesports.bean.live

class VidAddressBean : BaseBean() {
    class AddressListBean {
        var format: String? = null
            private set
        val desc: String = ""
        val addr: String = ""
        val definition: String = ""
    }
}
