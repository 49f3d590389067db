/*
 * Carries Base64 image text with its title, dialog title and description; width and height default
 * to 0.
 */
package com.tencent.vesports.bean.web.shareImage

data class ShareImage(
    val description: String,
    val dialogTitle: String = "",
    val imageBase64: String,
    val title: String,
    val imgWidth: Int = 0,
    val imgHeight: Int = 0
)
