// Stand-in for the app's API server (no backend can be had here): tournaments, matches, live rooms,
// game roles, agreements, versions, messages, red dots, subscriptions and chat rooms, from the seed
// data file and what the app sends.
package com.tencent.vesports.stubserver

import com.google.gson.JsonObject

internal class Content(private val seed: JsonObject, private val accounts: Accounts) {
    private val tournaments = seed.objects("tournaments")
    private val lives = seed.objects("lives").associateBy { it.str("vid") }
    private val liveChats = lives.mapValues { (_, live) -> live.objects("chat").toMutableList() }
    private val rooms = seed.objects("chat_rooms").associateBy { it.str("gid") }
    private val roomMembers = rooms.mapValues { (_, room) -> room.objects("members").toMutableList() }
    private val roomNotices = rooms.mapValues { (_, room) -> room.str("notice") }.toMutableMap()
    private val chatMessages = mutableListOf<JsonObject>()
    private var chatSeq = 0L
    private var liveChatSeq = 0L

    init {
        rooms.values.forEach { room ->
            room.objects("messages").forEach { msg ->
                val sender = roomMembers.getValue(room.str("gid")).firstOrNull { it.str("uid") == msg.str("sender") }
                chatMessages += chatMessage(room.str("gid"), msg.str("sender"), sender?.str("nick_name") ?: "",
                    sender?.str("avatar_url") ?: "", msg.str("msg"), msg.int("msg_type"), 1, 0, msg.long("ts"))
            }
        }
        accounts.onUserCreated = { user ->
            roomMembers.values.forEach { it += obj("uid" to user.uid.toString(), "nick_name" to user.nickName, "avatar_url" to user.avatarUrl, "member_class" to 1) }
        }
    }

    fun routes(): Map<String, Handler> = mapOf(
        "GET apphome/get_tournament_list" to ::homeTournaments,
        "GET match/tournaments" to accounts.authed(::ownTournaments),
        "GET match/matches" to accounts.authed(::refereeMatches),
        "GET match/team_events" to accounts.authed { req, _, _ -> pageOf("team_events", seed.objects("team_events"), req.param("page_token"), req.param("page_size").toIntOrNull() ?: 10) },
        "GET registration/check_team_num_limit" to { req -> teamLimit(req.param("tournament_id"), req.param("game_id")) },
        "POST registration/check_team_num_limit" to { req -> teamLimit(req.body.str("tournament_id"), req.body.str("game_id")) },
        "POST user/version/check_app_version" to ::checkVersion,
        "GET game/role/list" to accounts.authed(::roleList),
        "GET game/role/query" to accounts.authed(::roleQuery),
        "POST game/role/bind" to accounts.authed(::bindRole),
        "POST game/role/brawlstars_query" to accounts.authed(::brawlStarsQuery),
        "GET live/get_play_info" to ::livePlayInfo,
        "GET live/get_play_addr" to ::livePlayAddr,
        "POST live/get_recent_msg" to { req -> liveChats[req.body.str("vid")]?.let { ok(obj("msg_list" to it.takeLast(20))) } ?: noLive() },
        "GET live/send_chat_msg" to accounts.authed(::sendLiveChat),
        "POST live/verify_secret_key" to accounts.authed(::verifySecretKey),
        "POST message/subscription" to accounts.authed(::subscribe),
        "POST message/query_subscription" to accounts.authed(::querySubscriptions),
        "POST message/register_uid_token" to accounts.authed { req, user, _ -> user.pushToken = req.body.str("token"); ok() },
        "POST message/query_message_info" to accounts.authed(::queryMessages),
        "POST message/read_message" to accounts.authed { req, user, _ -> user.readMessages += req.body.strings("id_list"); ok() },
        "GET reddot/query" to accounts.authed(::redDots),
        "POST reddot/check" to accounts.authed { req, user, _ -> user.checkedRedDots += req.body.objects("list").map { it.str("serial_id") }; ok() },
        "POST agreement/query_agreement" to ::queryAgreements,
        "POST agreement/sign_agreement" to accounts.authed(::signAgreement),
        "POST chat/send_msg" to accounts.authed(::sendChat),
        "POST chat/pull_msg" to accounts.authed(::pullChat),
        "GET chat/get" to accounts.authed(::roomInfo),
        "GET chat/member/list" to accounts.authed(::roomMembers),
        "POST chat/update" to accounts.authed(::updateRoom),
    )

    // ---- tournaments and matches ----

    fun tournamentDetail(id: String): Any {
        val t = tournament(id) ?: return fail(40004, "赛事不存在")
        val sponsor = t.getAsJsonObject("sponsor")
        return ok(obj(
            "auth_cid" to t.str("auth_cid"), "auth_id" to t.str("auth_id"), "begin_time" to t.str("begin_time"),
            "end_time" to t.str("end_time"), "introduction" to t.str("introduction"), "is_public" to t.bool("is_public"),
            "is_series" to t.bool("is_series"), "live_platforms" to t.get("live_platforms"), "location" to t.str("location"),
            "logo_url" to t.str("logo_url"), "name" to t.str("name"),
            "plan" to obj("estimated_participants_num" to t.int("estimated_participants_num"), "form" to t.int("form"),
                "live_devices" to emptyList<Any>(), "plan_files" to emptyList<Any>()),
            "short_name" to t.str("short_name"),
            "sponsor" to obj("name" to sponsor.str("name"), "profile" to sponsor.str("profile"), "short_name" to sponsor.str("short_name")),
            "status" to t.int("status"), "tournament_id" to t.str("tournament_id")
        ))
    }

    /** module_type 0 all, 1 on live now, 2 open for sign-up, 3 lives the user subscribed to. */
    private fun homeTournaments(req: StubRequest): Any {
        val user = accounts.userOf(req)
        val now = nowSeconds()
        val list = tournaments.filter { t ->
            when (req.param("module_type").toIntOrNull() ?: 0) {
                1 -> t.objects("games").any { it.int("live_status") == 1 }
                2 -> t.objects("games").any { now in it.long("sign_begin") until it.long("sign_end") }
                3 -> t.objects("games").any { user?.subscriptions?.containsKey(it.str("vid")) == true }
                else -> true
            }
        }
        val (items, next) = page(list, req.param("page_token"), req.param("page_size").toIntOrNull() ?: 10)
        return ok(obj("info_list" to items.map { t ->
            obj("display_type" to if (t.str("head_image").isEmpty()) 2 else 1, "tournament_info" to obj(
                "begin_time" to t.str("begin_time"), "end_time" to t.str("end_time"),
                "game_info_list" to t.objects("games").map { gameInfo(it, user, now) },
                "is_public" to t.bool("is_public"), "limit" to t.str("limit"), "name" to t.str("name"),
                "short_name" to t.str("short_name"), "sponsor" to t.get("sponsor"), "title" to t.str("title"),
                "tournament_icon_url" to t.str("logo_url"), "tournament_id" to t.str("tournament_id"),
                "tournament_status" to t.int("status"), "tournament_type" to t.int("type"),
                "head_config" to t.str("head_image").takeIf { it.isNotEmpty() }?.let { obj("head_image" to it) },
                "is_pro" to t.bool("is_pro")
            ))
        }, "next_page_token" to next))
    }

    /** button_status: 1 sign up, 2 watch live, 0 nothing to do. */
    private fun gameInfo(g: JsonObject, user: User?, now: Long): JsonObject {
        val signing = now in g.long("sign_begin") until g.long("sign_end")
        val vid = g.str("vid")
        return obj(
            "button_status" to when { signing -> 1; g.int("live_status") == 1 -> 2; else -> 0 },
            "comp_begin_time" to g.str("comp_begin"), "comp_end_time" to g.str("comp_end"),
            "game_icon_url" to g.str("icon"), "game_id" to g.str("game_id"), "game_name" to g.str("name"),
            "game_status" to g.int("status"), "is_live_subscription_enabled" to vid.isNotEmpty(),
            "live_screenshot_url" to g.str("live_screenshot_url"), "live_status" to g.int("live_status"),
            "sign_begin_time" to formatTime(g.long("sign_begin")), "sign_begin_timestamp" to g.long("sign_begin"),
            "sign_end_time" to formatTime(g.long("sign_end")), "sign_end_timestamp" to g.long("sign_end"),
            "updated_time" to formatTime(now), "vid" to vid,
            "account_limit_name" to g.get("account_limit_name"), "partition_name" to g.get("partition_name"),
            "is_live_subscribed" to (user?.subscriptions?.containsKey(vid) == true)
        )
    }

    /** The user's own tournaments by view (OWN_APPLYING, OWN_PASSED): both list shapes in one. */
    private fun ownTournaments(req: StubRequest, user: User, session: Session): Any {
        val list = tournaments.filter { req.param("view") in it.strings("views") }.map { t ->
            obj(
                "auth_cid" to t.str("auth_cid"), "auth_id" to t.str("auth_id"), "begin_time" to t.str("begin_time"),
                "end_time" to t.str("end_time"),
                "games" to t.objects("games").map {
                    obj("game_id" to it.str("game_id"), "name" to it.str("name"),
                        "plan" to obj("audit_status" to t.int("audit_status"), "order_id" to t.str("order_id")))
                },
                "is_series" to t.bool("is_series"), "live_platforms" to t.get("live_platforms"), "location" to t.str("location"),
                "logo_url" to t.str("logo_url"), "name" to t.str("name"),
                "sponsor" to obj("name" to t.getAsJsonObject("sponsor").str("name")),
                "tournament_id" to t.str("tournament_id"), "status" to t.int("status")
            )
        }
        return pageOf("tournaments", list, req.param("page_token"), req.param("page_size").toIntOrNull() ?: 10)
    }

    private fun refereeMatches(req: StubRequest, user: User, session: Session): Any {
        val list = seed.objects("matches").filter { it.str("view") == req.param("view") }.map { m ->
            val t = tournament(m.str("tournament_id"))!!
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
        return pageOf("matches", list, req.param("page_token"), req.param("page_size").toIntOrNull() ?: 10)
    }

    private fun teamLimit(tournamentId: String, gameId: String): Any {
        val game = tournament(tournamentId)?.objects("games")?.firstOrNull { it.str("game_id") == gameId }
            ?: return fail(40004, "赛事不存在")
        return ok(obj(
            "team_num_max" to game.int("team_num_max"), "team_num_now" to game.int("team_num_now"),
            "is_full" to (game.int("team_num_now") >= game.int("team_num_max")),
            "sign_up_setting" to obj("begin_time" to game.long("sign_begin"), "end_time" to game.long("sign_end"))
        ))
    }

    /** update when the app's version code is below the seed's; enforce below its minimum. */
    private fun checkVersion(req: StubRequest): Any {
        val v = seed.getAsJsonObject("version")
        val appVersion = req.body.int("version")
        return ok(obj(
            "content" to v.str("content"), "created_at" to v.str("created_at"), "download_url" to v.str("download_url"),
            "enforce" to if (appVersion < v.int("min_version_code")) 1 else 0, "md5" to v.str("md5"),
            "plat" to req.body.int("plat"), "support_min_version" to v.str("support_min_version"), "title" to v.str("title"),
            "update" to (appVersion < v.int("version_code")), "updated_at" to v.str("updated_at"), "version" to v.str("version")
        ))
    }

    // ---- game roles ----

    private fun roleList(req: StubRequest, user: User, session: Session): Any = ok(obj("game_role_info" to seed.objects("games").map { g ->
        obj("game" to g.str("game"), "game_name" to g.str("game_name"), "icon" to g.str("icon"),
            "role_list" to user.roles.filter { it.str("game") == g.str("game") })
    }))

    /** plat_id, acc_type and area narrow the list only when sent; partition 0 (sent for gp) takes every partition. */
    private fun roleQuery(req: StubRequest, user: User, session: Session): Any {
        val roles = seed.objects("game_roles").filter { r ->
            r.str("game") == req.param("game") && req.param("partition") in listOf("0", r.str("partition")) &&
                listOf("plat_id", "acc_type", "area").all { req.param(it).isEmpty() || r.str(it) == req.param(it) }
        }
        return ok(obj("game" to req.param("game"), "game_openid" to user.openid, "role_count" to roles.size,
            "role_list" to roles.map { obj("role_id" to it.str("role_id"), "role_name" to it.str("role_name")) }))
    }

    /** One role per game: binding again replaces it. */
    private fun bindRole(req: StubRequest, user: User, session: Session): Any {
        val info = req.body.getAsJsonObject("role_info") ?: return fail(30001, "角色信息不完整")
        val base = info.getAsJsonObject("role_base") ?: JsonObject()
        if (info.str("game").isEmpty() || base.str("role_id").isEmpty()) return fail(30001, "角色信息不完整")
        user.roles.removeIf { it.str("game") == info.str("game") }
        user.roles += obj(
            "game" to info.str("game"), "partition_name" to info.str("partition_name"), "role_name" to info.str("role_name"),
            "role_base" to obj("acc_type" to base.int("acc_type"), "openid" to base.str("openid"), "partition" to base.str("partition"),
                "plat_id" to base.int("plat_id"), "role_id" to base.str("role_id"))
        )
        val me = obj("created_at" to user.createdAt.toString(), "headimgurl" to user.avatarUrl, "headimgurl_hd" to user.avatarUrlHd,
            "nickname" to user.nickName, "oauth_type" to user.loginType, "openid" to user.openid, "sex" to user.gender, "uid" to user.uid.toString())
        return ok(obj("bind_code" to 0, "bind_msg" to "绑定成功", "bind_user_info" to me, "conflict_user_info" to null, "login_user_info" to me))
    }

    private fun brawlStarsQuery(req: StubRequest, user: User, session: Session): Any {
        val tag = "#" + req.body.str("player_tag").trim().removePrefix("#").uppercase()
        val player = seed.objects("bs_players").firstOrNull { it.str("player_tag") == tag } ?: return fail(30002, "未找到该玩家")
        return ok(obj("role_name" to player.str("role_name"), "role_tag" to tag))
    }

    // ---- live rooms: a private room needs its secret key once per user ----

    private fun livePlayInfo(req: StubRequest): Any {
        val live = lives[req.param("vid")] ?: return noLive()
        val user = accounts.userOf(req)
        val t = tournament(live.str("tournament_id"))
        return ok(obj(
            "config" to obj("hot_words" to live.get("hot_words"), "send_msg_interval" to live.int("send_msg_interval")),
            "status" to live.int("status"), "title" to live.str("title"), "is_series" to live.bool("is_series"),
            "tournament_id" to live.str("tournament_id"), "tournament_name" to (t?.str("name") ?: ""), "game" to live.str("game"),
            "is_open_subscribe" to live.int("is_open_subscribe"), "is_private_live" to live.int("is_private_live"),
            "is_verify_token" to (user?.verifiedLives?.contains(live.str("vid")) == true),
            "live_screenshot_url" to live.str("live_screenshot_url"), "logo_url" to live.str("logo_url"),
            "is_more_live" to live.bool("is_more_live"),
            "is_subscription" to (user?.subscriptions?.containsKey(live.str("vid")) == true),
            "is_pro" to live.bool("is_pro"), "sponsor" to t?.get("sponsor")
        ))
    }

    private fun livePlayAddr(req: StubRequest): Any {
        val live = lives[req.param("vid")] ?: return noLive()
        val user = accounts.userOf(req)
        if (live.int("is_private_live") == 1 && user?.verifiedLives?.contains(live.str("vid")) != true) {
            return fail(40003, "请输入直播密钥")
        }
        return ok(obj("addr_list" to live.get("addrs"), "xp2p_switch" to live.int("xp2p_switch")))
    }

    /** result 0 sent, 1 held back for a sensitive word. */
    private fun sendLiveChat(req: StubRequest, user: User, session: Session): Any {
        val chat = liveChats[req.param("vid")] ?: return noLive()
        val content = req.param("msg_content")
        val seq = (++liveChatSeq).toString()
        if (seed.strings("sensitive_words").any { content.contains(it) }) return ok(obj("seq" to seq, "result" to 1))
        chat += obj("uid" to user.uid.toString(), "nick_name" to user.nickName, "avatar" to user.avatarUrl,
            "msg_type" to (req.param("msg_type").toIntOrNull() ?: 1), "msg_content" to content)
        return ok(obj("seq" to seq, "result" to 0))
    }

    private fun verifySecretKey(req: StubRequest, user: User, session: Session): Any {
        val live = lives[req.body.str("vid")] ?: return noLive()
        if (live.str("secret_key") != req.body.str("secret_key")) return fail(40002, "密钥错误")
        user.verifiedLives += live.str("vid")
        return ok(obj("result" to 0, "err_msg" to "", "msg" to "验证成功"))
    }

    private fun noLive() = fail(40001, "直播不存在")

    // ---- subscriptions, messages, red dots, agreements ----

    private fun subscribe(req: StubRequest, user: User, session: Session): Any {
        val id = req.body.str("business_id")
        if (lives[id] == null) return noLive()
        user.subscriptions.getOrPut(id) { req.body.int("category") to nowSeconds() }
        return ok()
    }

    private fun querySubscriptions(req: StubRequest, user: User, session: Session): Any {
        val category = req.body.int("category")
        val list = user.subscriptions.filter { it.value.first == category }.map { (vid, sub) ->
            val live = lives.getValue(vid)
            val t = tournament(live.str("tournament_id"))
            val sponsor = t?.getAsJsonObject("sponsor") ?: JsonObject()
            obj(
                "business_id" to vid, "category" to sub.first, "created_at" to formatTime(sub.second), "info" to "",
                "live_info" to obj(
                    "is_series" to live.bool("is_series"), "location" to live.str("location"), "logo_url" to live.str("logo_url"),
                    "num" to live.int("num"), "pic" to live.str("live_screenshot_url"),
                    "sponsor" to obj("name" to sponsor.str("name"), "profile" to sponsor.str("profile"), "short_name" to sponsor.str("short_name")),
                    "status" to live.int("status"), "title" to live.str("title"), "tournament_id" to live.str("tournament_id"),
                    "tournament_name" to (t?.str("name") ?: ""), "vid" to vid
                ),
                "uid" to user.uid.toString()
            )
        }
        return pageOf("subscription_info_list", list, req.body.str("page_token"), req.body.int("page_size"))
    }

    /** status 0 unread, 2 read; time_order 0 newest first. */
    private fun queryMessages(req: StubRequest, user: User, session: Session): Any {
        val categories = req.body.strings("category")
        val statuses = req.body.strings("message_status").mapNotNull { it.toIntOrNull() }
        val list = seed.objects("messages").map { m ->
            m.deepCopy().apply {
                addProperty("status", if (m.str("id") in user.readMessages) 2 else 0)
                addProperty("uid", user.uid.toString())
                addProperty("updated_at", m.str("created_at"))
            }
        }.filter { (categories.isEmpty() || it.str("category") in categories) && (statuses.isEmpty() || it.int("status") in statuses) }
            .sortedBy { it.str("created_at") }
            .let { if (req.body.int("time_order") == 0) it.reversed() else it }
        return pageOf("message_info_list", list, req.body.str("page_token"), req.body.int("page_size"))
    }

    private fun redDots(req: StubRequest, user: User, session: Session): Any = ok(obj(
        "list" to seed.objects("red_dots").filter { it.str("serial_id") !in user.checkedRedDots }.map {
            it.deepCopy().apply { addProperty("appid", "vesports"); addProperty("uid", user.uid.toString()) }
        },
        "config" to obj("fresh_interval" to seed.int("red_dot_interval"))
    ))

    /** update is 1 while the user has not signed the current version. */
    private fun queryAgreements(req: StubRequest): Any {
        val user = accounts.userOf(req)
        val list = seed.objects("agreements").filter { it.int("type") == req.body.int("type") }.map { a ->
            obj(
                "config_name" to a.str("config_name"), "content" to a.str("content"), "created_time" to a.str("created_time"),
                "enforce" to a.int("enforce"), "game_id" to a.str("game_id"), "game_name" to a.str("game_name"),
                "tournament_id" to a.str("tournament_id"), "tournament_name" to a.str("tournament_name"),
                "tournament_short_name" to a.str("tournament_short_name"), "type" to a.int("type"),
                "uid" to (user?.uid?.toString() ?: ""), "cid" to a.str("cid"),
                "update" to if (user?.signedAgreements?.get(a.str("cid")) == a.str("version")) 0 else 1,
                "url" to a.str("url"), "version" to a.str("version")
            )
        }
        return pageOf("agreement_info_list", list, req.body.str("page_token"), req.body.int("page_size"))
    }

    private fun signAgreement(req: StubRequest, user: User, session: Session): Any {
        val agreements = seed.objects("agreements").filter { it.int("type") == req.body.int("type") }
        if (agreements.isEmpty()) return fail(50001, "协议不存在")
        agreements.forEach { user.signedAgreements[it.str("cid")] = it.str("version") }
        return ok()
    }

    // ---- chat rooms: one sequence over all rooms, pulled after the last seq the app holds ----

    private fun memberOf(gid: String, user: User) = roomMembers[gid]?.firstOrNull { it.str("uid") == user.uid.toString() }

    private fun noRoom() = fail(150003, "群聊不存在或你已不在群内")

    private fun chatMessage(gid: String, sender: String, nick: String, avatar: String, msg: String, msgType: Int, appearType: Int, cliSeq: Long, ts: Long) =
        obj("avatar_url" to avatar, "nick_name" to nick, "msg_box" to obj(
            "msg" to msg, "msg_type" to msgType, "appear_type" to appearType, "recver" to gid, "sender" to sender,
            "svr_seq" to ++chatSeq, "cli_seq" to cliSeq, "ts" to ts
        ))

    private fun sendChat(req: StubRequest, user: User, session: Session): Any {
        val gid = req.body.str("recver")
        memberOf(gid, user) ?: return noRoom()
        val msg = chatMessage(gid, user.uid.toString(), user.nickName, user.avatarUrl, req.body.str("msg"),
            req.body.int("msg_type"), req.body.int("appear_type"), req.body.long("cli_seq"), nowSeconds())
        chatMessages += msg
        return ok(obj("cli_seq" to req.body.long("cli_seq"), "recver" to gid, "svr_seq" to msg.getAsJsonObject("msg_box").long("svr_seq")))
    }

    private fun pullChat(req: StubRequest, user: User, session: Session): Any {
        val seq = req.body.long("seq")
        val mine = chatMessages.filter { m ->
            val box = m.getAsJsonObject("msg_box")
            box.long("svr_seq") > seq && memberOf(box.str("recver"), user) != null
        }
        return ok(obj("msg_list" to mine.take(50), "remain" to (mine.size - 50).coerceAtLeast(0)))
    }

    private fun roomInfo(req: StubRequest, user: User, session: Session): Any {
        val gid = req.param("gid")
        val room = rooms[gid] ?: return noRoom()
        val me = memberOf(gid, user) ?: return noRoom()
        return ok(obj(
            "gid" to gid, "chat_icon" to room.get("chat_icon"), "chat_name" to room.str("chat_name"), "chat_type" to room.int("chat_type"),
            "identity_type" to me.int("member_class"), "member_num" to roomMembers.getValue(gid).size, "notice" to roomNotices[gid],
            "team_id" to room.str("team_id"), "team_identity_type" to room.int("team_identity_type"), "union_id" to room.str("union_id")
        ))
    }

    private fun roomMembers(req: StubRequest, user: User, session: Session): Any {
        val gid = req.param("gid")
        memberOf(gid, user) ?: return noRoom()
        return pageOf("member_list", roomMembers.getValue(gid), req.param("page_token"), req.param("page_size").toIntOrNull() ?: 20)
    }

    /** Only a room admin (member_class 2) may change the notice. */
    private fun updateRoom(req: StubRequest, user: User, session: Session): Any {
        val gid = req.body.str("gid")
        val me = memberOf(gid, user) ?: return noRoom()
        if (me.int("member_class") < 2) return fail(150004, "仅管理员可修改群公告")
        roomNotices[gid] = req.body.str("notice")
        return ok(obj("notice" to roomNotices[gid]))
    }

    // ---- helpers ----

    private fun tournament(id: String) = tournaments.firstOrNull { it.str("tournament_id") == id }

    private fun pageOf(key: String, list: List<JsonObject>, pageToken: String, pageSize: Int): Any {
        val (items, next) = page(list, pageToken, pageSize)
        return ok(obj(key to items, "next_page_token" to next))
    }
}
