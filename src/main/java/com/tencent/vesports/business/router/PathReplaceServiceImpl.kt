/*
 * Rewrites incoming deep-link URIs from short paths to full router paths. String paths pass
 * through unchanged. forUri replaces only the path and keeps the rest of the URI.
 */
package com.tencent.vesports.business.router

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.service.PathReplaceService
import com.tencent.vesports.logger.logI

class PathReplaceServiceImpl : PathReplaceService {
    override fun forString(path: String): String {
        return path
    }

    /**
     * Paths are matched exactly, with no prefix matching. For example, "/web" becomes "/web/web",
     * and "/me_subscrible_list/live_room" becomes "/live_room/main". "/web/x" matches nothing and
     * is returned as it is.
     */
    override fun forUri(uri: Uri?): Uri? {
        logI(this, "forUri: $uri")
        val path = uri?.path
        logI(this, "forUri path= $path")
        if (uri != null && path != null) {
            // buildUpon keeps the scheme, authority and query of the original URI, and only its
            // path is swapped.
            return when (path) {
                "/main" -> uri.buildUpon()
                    .path("/main/main").build()
                "/web" -> uri.buildUpon()
                    .path("/web/web").build()
                "/launch" -> uri.buildUpon()
                    .path("/launch/splash").build()
                "/login" -> uri.buildUpon()
                    .path("/login/login").build()
                "/personal_detail" -> uri.buildUpon()
                    .path("/user/personal_detail").build()
                "/chatroom" -> uri.buildUpon()
                    .path("/chatroom/main").build()
                "/live_room" -> uri.buildUpon()
                    .path("/live_room/main").build()
                "/my_match_list" -> uri.buildUpon()
                    .path("/user/match_list").build()
                "/me_subscrible_list/live_room" -> uri.buildUpon()
                    .path("/live_room/main").build()
                "/me_subscrible_list" -> uri.buildUpon()
                    .path("/user/subscribe_list").build()
                else -> uri
            }
        }
        // This is reached only when the URI or its path is null. The input is then returned
        // unchanged, which may be null.
        return uri
    }

    override fun init(context: Context?) {
        logI(this, "PathReplaceServiceImpl init")
    }
}
