package com.tencent.vesports.business.setting.version.event

/**
 * 描述：安装安装包的事件实体
 */

data class InstallEvent (val file:String)
