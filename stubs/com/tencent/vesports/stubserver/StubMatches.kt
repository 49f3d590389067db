// Stand-in for the app's API server (no backend can be had here): the signed-in user's own
// tournaments (applied for, approved), the matches they referee and the team events they joined.
// Who holds what comes from the seed's "match_owners" (a sign-in "type:code" or "phone:number").
package com.tencent.vesports.stubserver

import com.google.gson.JsonObject

internal class Matches(private val seed: JsonObject, private val accounts: Accounts) {
    private val tournaments = seed.objects("tournaments") + seed.objects("match_applications")

    fun routes(): Map<String, Handler> = mapOf(
        "GET match/tournaments" to accounts.authed(::ownTournaments),
        "GET match/matches" to accounts.authed(::refereeMatches),
        "GET match/team_events" to accounts.authed(::teamEvents),
    )

    /** The ids under key of every owner entry that names one of this user's sign-ins. */
    private fun owned(user: User, key: String): Set<String> {
        val signIns = accounts.signInsOf(user) + "phone:${user.phone}".takeIf { user.phone.isNotEmpty() }
        return seed.objects("match_owners").filter { o -> o.strings("sign_in").any { it in signIns } }
            .flatMap { it.strings(key) }.toSet()
    }

    /** The user's own tournaments in the requested view (OWN_APPLYING, OWN_PASSED): both list shapes in one. */
    private fun ownTournaments(req: StubRequest, user: User, session: Session): Any {
        val mine = owned(user, "tournaments")
        val list = tournaments.filter { it.str("tournament_id") in mine && req.param("view") in it.strings("views") }.map { t ->
            obj(
                "auth_cid" to t.str("auth_cid"), "auth_id" to t.str("auth_id"), "begin_time" to t.str("begin_time"),
                "end_time" to t.str("end_time"),
                "games" to t.objects("games").map {
                    obj("game_id" to it.str("game_id"), "name" to it.str("name"),
                        "plan" to obj("audit_status" to (it.get("audit_status") ?: t.get("audit_status")), "order_id" to t.str("order_id")))
                },
                "is_series" to t.bool("is_series"), "live_platforms" to t.get("live_platforms"), "location" to t.str("location"),
                "logo_url" to t.str("logo_url"), "name" to t.str("name"),
                "sponsor" to obj("name" to t.getAsJsonObject("sponsor").str("name")),
                "tournament_id" to t.str("tournament_id"), "status" to t.int("status")
            )
        }
        return pageOf("tournaments", list, req)
    }

    /** Matches of the requested view (ML_REFEREE) that the user referees. */
    private fun refereeMatches(req: StubRequest, user: User, session: Session): Any {
        val mine = owned(user, "matches")
        val list = seed.objects("matches").filter { it.str("match_id") in mine && it.str("view") == req.param("view") }.map { m ->
            val t = tournaments.first { it.str("tournament_id") == m.str("tournament_id") }
            val g = t.objects("games").first { it.str("game_id") == m.str("game_id") }
            obj(
                "begin_time" to m.str("begin_time"), "end_time" to m.str("end_time"), "match_id" to m.str("match_id"),
                "referee_ui" to obj("labels" to m.get("labels")),
                "relatives" to obj(
                    "game" to obj("game_id" to g.str("game_id"), "name" to g.str("name")),
                    "tournament" to obj("is_series" to t.bool("is_series"), "logo_url" to t.str("logo_url"), "name" to t.str("name"),
                        "short_name" to t.str("short_name"), "tournament_id" to t.str("tournament_id"))
                ),
                "status" to m.int("status")
            )
        }
        return pageOf("matches", list, req)
    }

    private fun teamEvents(req: StubRequest, user: User, session: Session): Any {
        val mine = owned(user, "team_events")
        return pageOf("team_events", seed.objects("team_events").filter { it.str("event_id") in mine }, req)
    }

    private fun pageOf(key: String, list: List<JsonObject>, req: StubRequest): Any {
        val (items, next) = page(list, req.param("page_token"), req.param("page_size").toIntOrNull() ?: 10)
        return ok(obj(key to items, "next_page_token" to next))
    }
}
