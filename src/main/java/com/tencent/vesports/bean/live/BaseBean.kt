/*
 * Base for response beans: result defaults to -1, both messages empty.
 */
package com.tencent.vesports.bean.live

open class BaseBean {
    var result: Int = -1
    var err_msg: String = ""
    var msg: String = ""
}
