/*
 * Holds a version-check reply: release notes, download link, checksum, platform, minimum supported
 * version, an update flag and an Int enforce value.
 */
package com.tencent.vesports.bean.main.resp.getVersionInfo

data class GetVersionInfoRes(
    val content: String,
    val created_at: String,
    val download_url: String,
    val enforce: Int,
    val md5: String,
    val plat: Int,
    val support_min_version: String,
    val title: String,
    val update: Boolean,
    val updated_at: String,
    val version: String
)
