/*
 * Single shared mutable object whose coordinates start at 0.0 until code assigns them.
 */
package com.tencent.vesports.bean.main

// 全局保存用户的定位经纬度与城市
object UserSetInfo {
    var locationLat = 0.0
    var locationLng = 0.0
    var city = ""
}
