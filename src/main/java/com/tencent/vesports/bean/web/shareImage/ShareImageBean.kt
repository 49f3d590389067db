/*
 * Wraps one ShareImage under the shareImage property and adds no other fields.
 */
package com.tencent.vesports.bean.web.shareImage

data class ShareImageBean(
    val shareImage: ShareImage
)
