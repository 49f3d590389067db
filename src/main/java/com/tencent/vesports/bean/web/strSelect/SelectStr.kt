/*
 * Holds a list of Item entries and an Int selectIndex, and nothing checks that the index falls
 * within the list.
 */
package com.tencent.vesports.bean.web.strSelect

data class SelectStr(
    val items: List<Item>,
    val selectIndex: Int
)
