// Stand-in for the app's static CDN (no backend can be had here): the operation configs that the home tab
// reads from full URLs, e.g. the banners of config 3046, from the seed data file's "banners".
package com.tencent.vesports.stubserver

import com.google.gson.JsonObject

internal class Home(seed: JsonObject) {
    private val banners = seed.objects("banners")

    /**
     * GET product/app/statics/operation/<config_id>.json: the published banners of that config whose time
     * window holds now, in their sort order (a bare JSON array, as a static file).
     */
    fun operationConfig(req: StubRequest): Any {
        val configId = req.path.substringAfterLast('/').removeSuffix(".json").toIntOrNull()
            ?: return RawReply(404, "text/plain", "no such file".toByteArray())
        val now = formatTime(nowSeconds())
        return banners.filter {
            it.int("config_id") == configId && it.int("status") == 1 && it.str("start_time") <= now && now < it.str("end_time")
        }.sortedBy { it.int("sort") }
    }
}
