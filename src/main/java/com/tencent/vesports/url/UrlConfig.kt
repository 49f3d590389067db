package com.tencent.vesports.url

import com.tencent.vesports.AppConfig
import com.tencent.vesports.config.EnvType

object UrlConfig {

    /**
     * 根据环境返回正确的地址
     */
    private fun toEnvironmentUrl(url: String): String {
        return when (AppConfig.envType) {
            EnvType.PRE -> url.replace("https://test.", "https://pre.")
            EnvType.PROD -> url.replace("https://test.", "https://")
            else -> url
        }
    }

    /**
     * These vals are computed once, when UrlConfig is first accessed, so AppConfig.envType must
     * already be set by then. Changing it later does not update them. The system property
     * vesports.api.base (or the environment variable VESPORTS_API_BASE) replaces the API base,
     * e.g. http://127.0.0.1:8080/ for the stand-in server.
     */
    val apiBaseUrl = System.getProperty("vesports.api.base") ?: System.getenv("VESPORTS_API_BASE")
        ?: toEnvironmentUrl("https://test.api.example/vesports-api/v1/")
    /**
     * The static CDN's base, where operation configs such as the home banners are read from full URLs. The
     * system property vesports.cdn.base (or VESPORTS_CDN_BASE) replaces it, as for the API base.
     */
    val cdnBaseUrl = System.getProperty("vesports.cdn.base") ?: System.getenv("VESPORTS_CDN_BASE")
        ?: "https://static-cdn.example/"
    /**
     * Where the CDN keeps the games' server lists. vesports.game_area.base (or VESPORTS_GAME_AREA_BASE)
     * replaces it, e.g. http://127.0.0.1:8080/game_area/ for the stand-in server.
     */
    val gameAreaBaseUrl = System.getProperty("vesports.game_area.base") ?: System.getenv("VESPORTS_GAME_AREA_BASE")
        ?: "https://cdn.example/game_area/"
    /**
     * This URL does not go through toEnvironmentUrl, so it is the same in every environment.
     */
    val supportUrl = "https://support.qq.com/product/PRODUCT_ID"

    /**
     * The %s placeholders are positional, so callers must pass arguments in the order the query
     * lists them, here tournamentId then gameId.
     */
    val matchsIntroUrl =
        toEnvironmentUrl("https://test.web.example/matchs_introduce/index.html?tournamentId=%s")
    val matchIntroduceUrl =
        toEnvironmentUrl("https://test.web.example/match_introduce/index.html?tournamentId=%s&gameId=%s")
    /**
     * This differs from applyMatchAltUrl only in the query key, tournament_id versus tournamentId.
     */
    private val applyMatchUrl =
        toEnvironmentUrl("https://test.web.example/apply_match/index.html?cid=%s&tournament_id=%s")
    val applyMatchAltUrl =
        toEnvironmentUrl("https://test.web.example/apply_match/index.html?cid=%s&tournamentId=%s")
   val matchDetailSignupUrl =
        toEnvironmentUrl("https://test.web.example/match_detail_signup/index.html?tournamentId=%s")

    val myManageMatchUrl =
        toEnvironmentUrl("https://test.web.example/my_manage_match/index.html?matchId=%s&tournamentId=%s")
    val matchDetailUrl =
        toEnvironmentUrl("https://test.web.example/match_detail/index.html?gameId=%s&tournamentId=%s&eventId=%s")
    val myJoinMatchUrl =
        toEnvironmentUrl("https://test.web.example/my_join_match/index.html?matchId=%s&tournamentId=%s&eventId=%s")

    val signupUrl =
        toEnvironmentUrl("https://test.web.example/signup/index.html?gameId=%s&tournamentId=%s")


    private val matchDetailBasicUrl =
        toEnvironmentUrl("https://test.web.example/match_detail/index.html?gameId=%s&tournamentId=%s")

    private val pactUserCopyUrl =
        toEnvironmentUrl("https://test.web.example/pact_user/index.html")


    val pactUserUrl =
        toEnvironmentUrl("https://test.web.example/pact_user/index.html")



    val logoutStep1Url =
        toEnvironmentUrl("https://test.web.example/logout_step1/index.html?number=%s")


    val bindGameUrl =
        toEnvironmentUrl("https://test.web.example/bind_game_for_app/index.html?gameId=%s&accType=%s")

    val showPactServeUrl =
        toEnvironmentUrl("https://test.web.example/show_pact_serve/index.html")

    val accusationUrl =
        toEnvironmentUrl("https://test.web.example/accusation/index.html?type=%s&object=%s&content=%s")


    val matchLiveDetailUrl =
        toEnvironmentUrl("https://test.web.example/match_live_detail/index.html?tournamentId=%s&gameId=%s&tabId=%s")

    val shareUrl =
        toEnvironmentUrl("https://test.web.example/share/index.html?matchId=current&tournamentId=0&eventId=0&matchId=0&gameId=gp&matchId=0&roundId=0&status=2")

    val gameRoleUrl = toEnvironmentUrl("https://test.web.example/game_role/index.html")
    val otherUrl = toEnvironmentUrl("https://test.web.example/other/index.html")
    val privacyPolicyUrl = toEnvironmentUrl("https://test.web.example/privacy_policy/index.html")
    val thirdPartyShareUrl = toEnvironmentUrl("https://test.web.example/third_party_share/index.html")
    val shareStatusUrl = toEnvironmentUrl("https://test.web.example/share/index.html?tournamentId=%s&status=7&gameId=%s&proType=%s")
}
