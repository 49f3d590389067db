/*
 * Pairs a key string with a text string to form one entry of a selection list.
 */
package com.tencent.vesports.bean.web.strSelect

data class Item(
    val key: String,
    val text: String
)
