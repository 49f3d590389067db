/*
 * Row holding image and text resource ids; toString labels it EmptyHolderItem.
 */
package com.tencent.vesports.base.simple

data class EmptyItem(val img: Int, val text: Int) {
    override fun toString(): String {
        return "EmptyHolderItem(img=$img, text=$text)"
    }
}
