/*
 * Holds navigation settings (title, share info, refresh flag and three scripts), every field
 * nullable so that clone can merge partial updates in place.
 */
package com.tencent.vesports.bean.web.setNavigationInfo

data class NavigationInfo(
    var shareInfo: ShareInfo? = null,
    var isRefreshWhenAppear: Boolean? = null,
    var title: String? = null,
    var backClickScript: String? = null,
    var shareClickScript: String? = null,
    var appearScript: String? = null
) {
    /**
     * Only non-null fields of other overwrite this one, so clone(NavigationInfo(title = "A"))
     * changes only title and keeps every other field.
     */
    fun clone(other: NavigationInfo) {
        other.shareInfo?.let {
            shareInfo = it
        }
        other.isRefreshWhenAppear?.let {
            isRefreshWhenAppear = it
        }
        other.title?.let {
            title = it
        }
        other.backClickScript?.let {
            backClickScript = it
        }
        other.shareClickScript?.let {
            shareClickScript = it
        }
        other.appearScript?.let {
            appearScript = it
        }
    }

}
