// Stand-in for the app's API server (no backend can be had here): users, sign-in sessions, SMS codes,
// QR sign-in, third-party binding, real-name checks and the avatar store.
package com.tencent.vesports.stubserver

import com.google.gson.JsonObject
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID

internal class User(val uid: Long, val loginType: Int, val openid: String, val createdAt: Long) {
    var nickName = ""
    var avatarUrl = ""
    var avatarUrlHd = ""
    var gender = 0
    var phone = ""
    var zone = ""
    var qqNickName = ""
    var wxNickName = ""
    var realName = ""
    var idNumber = ""
    var faceVerified = false
    var pushToken = ""

    /** oauth type (1 WeChat, 2 QQ, 42 device) -> the openid bound to this user. */
    val openids = mutableMapOf<Int, String>()
    val roles = mutableListOf<JsonObject>()

    /** business id -> (category, time subscribed). */
    val subscriptions = linkedMapOf<String, Pair<Int, Long>>()
    val readMessages = mutableSetOf<String>()
    val checkedRedDots = mutableSetOf<String>()

    /** agreement cid -> signed version. */
    val signedAgreements = mutableMapOf<String, String>()
    val verifiedLives = mutableSetOf<String>()
}

internal class Session(
    val key: String,
    val uid: Long,
    val deviceId: String,
    val deviceName: String,
    val createdAt: Long,
    val expireAt: Long
) {
    var updatedAt = createdAt
}

internal typealias Handler = (StubRequest) -> Any

internal class Accounts(private val seed: JsonObject, private val objectBase: () -> String) {
    private val users = linkedMapOf<Long, User>()
    private val identities = mutableMapOf<String, Long>()
    private val sessions = linkedMapOf<String, Session>()
    private val smsCodes = mutableMapOf<String, String>()
    private val qrCodes = mutableMapOf<String, QrLogin>()
    private val uploadAuthorizations = mutableMapOf<String, String>()
    private val objects = mutableMapOf<String, ByteArray>()
    private var nextUid = 100001L
    private val random = SecureRandom()

    /** Called for each new user, e.g. to seat it in the seed chat rooms. */
    var onUserCreated: (User) -> Unit = {}

    fun sessionOf(req: StubRequest): Session? {
        val session = sessions[req.header("session_key")] ?: return null
        return session.takeIf { it.uid.toString() == req.header("uid") && it.expireAt > nowSeconds() }
    }

    fun userOf(req: StubRequest): User? = sessionOf(req)?.let { users[it.uid] }

    /** The handler runs only with a valid session; otherwise 20400, which signs the app out. */
    fun authed(block: (StubRequest, User, Session) -> Any): Handler = { req ->
        val session = sessionOf(req)
        val user = session?.let { users[it.uid] }
        if (session == null || user == null) fail(20400, "登录态已失效，请重新登录") else block(req, user, session)
    }

    fun routes(): Map<String, Handler> = mapOf(
        "POST account/login" to ::login,
        "POST account_testid/login" to ::login,
        "POST account/check_login" to ::checkLogin,
        "POST account/logout" to authed { _, _, session -> sessions.remove(session.key); ok() },
        "POST account/send_sms_code" to ::sendSmsCode,
        "POST account/bind_phone" to authed(::bindPhone),
        "POST account/bind_oauth2" to authed(::bindOauth2),
        "POST account/qrcode_scan" to authed(::qrcodeScan),
        "POST account/qrcode_login" to authed(::qrcodeLogin),
        "POST account/qrcode_create" to ::qrcodeCreate,
        "GET account/qrcode_status" to ::qrcodeStatus,
        "GET account/login_device_list" to authed { _, user, _ -> ok(obj("list" to devicesOf(user))) },
        "POST account/login_device_delete" to authed(::deleteDevice),
        "POST user/query_user_info" to authed { _, user, _ -> ok(userRsp(user)) },
        "POST user/update_user_info" to authed(::updateUserInfo),
        "POST user/auth_user_info_with_IDNumber" to authed(::authRealName),
        "POST user/query_user_auth_info" to authed { _, user, _ -> ok(authRsp(user)) },
        "POST user/stop_service/check_stop_service" to { _ -> checkStopService() },
        "POST user/get_pic_signature" to authed(::picSignature),
        "GET user/face/get_verify_info" to authed { _, user, _ ->
            ok(obj("id_number" to user.idNumber, "is_verify" to user.faceVerified, "name" to user.realName))
        },
        "POST registration/check_token" to authed(::checkRegistrationToken),
    )

    // ---- sign-in ----

    private fun login(req: StubRequest): Any {
        val type = req.body.int("login_type")
        val code = req.body.str("code")
        if (code.isEmpty()) return fail(10011, "登录凭证为空")
        if (type != 1 && type != 2 && type != 42) return fail(10012, "不支持的登录方式")
        seed.objects("banned_sign_ins").firstOrNull { it.int("login_type") == type && it.str("code") == code }
            ?.let { return fail(20403, it.str("msg")) }
        val user = identities["$type:$code"]?.let { users[it] } ?: createUser(type, code)
        return ok(loginResp(user, openSession(user, req)))
    }

    private fun checkLogin(req: StubRequest): Any {
        val session = sessionOf(req) ?: return fail(20401, "未登录或登录已过期")
        session.updatedAt = nowSeconds()
        return ok(loginResp(users.getValue(session.uid), session))
    }

    private fun createUser(type: Int, code: String): User {
        val openid = openidOf(type, code)
        val user = User(nextUid++, type, openid, nowSeconds())
        user.nickName = thirdPartyNick(type, openid)
        user.openids[type] = openid
        when (type) {
            1 -> user.wxNickName = user.nickName
            2 -> user.qqNickName = user.nickName
        }
        users[user.uid] = user
        identities["$type:$code"] = user.uid
        onUserCreated(user)
        return user
    }

    /** A new sign-in on a device replaces that device's earlier session of the same user. */
    private fun openSession(user: User, req: StubRequest): Session {
        val device = req.header("token").ifEmpty { "unknown-device" }
        sessions.values.removeIf { it.uid == user.uid && it.deviceId == device }
        val now = nowSeconds()
        val session = Session(randomHex(16), user.uid, device, req.header("User-Agent"), now, now + 30 * 24 * 3600)
        sessions[session.key] = session
        return session
    }

    /** WeChat and QQ users must bind a phone (10001) before they are fully signed in. */
    private fun loginResp(user: User, session: Session, loginCode: Int = loginCodeOf(user)): JsonObject = obj(
        "login_code" to loginCode,
        "login_msg" to when (loginCode) {
            0 -> "登录成功"
            10001 -> "请绑定手机号"
            10002 -> "该手机号已绑定其他帐号"
            else -> "该手机号已注册，可关联登录"
        },
        "uid" to user.uid,
        "session_key" to session.key,
        "expire_at" to session.expireAt,
        "login_type" to user.loginType,
        "user_info" to obj(
            "nickname" to thirdPartyNick(user.loginType, user.openid),
            "headimgurl" to user.avatarUrl,
            "sex" to user.gender,
            "headimgurl_hd" to user.avatarUrlHd,
            "oauth_type" to user.loginType,
            "created_at" to user.createdAt,
            "openid" to user.openid
        ),
        "ves_user_info" to obj(
            "nick_name" to user.nickName,
            "avatar_url" to user.avatarUrl,
            "gender" to user.gender,
            "avatar_url_hd" to user.avatarUrlHd,
            "phone_number" to user.phone,
            "qq_nick_name" to user.qqNickName,
            "wx_nick_name" to user.wxNickName
        )
    )

    private fun loginCodeOf(user: User) = if (user.loginType != 42 && user.phone.isEmpty()) 10001 else 0

    private fun devicesOf(user: User) = sessions.values.filter { it.uid == user.uid }
        .groupBy { it.deviceId }
        .map { (device, list) ->
            val latest = list.maxByOrNull { it.updatedAt }!!
            obj(
                "created_at" to formatTime(list.minOf { it.createdAt }),
                "device_id" to device,
                "device_name" to latest.deviceName,
                "uid" to user.uid.toString(),
                "updated_at" to formatTime(latest.updatedAt)
            )
        }

    private fun deleteDevice(req: StubRequest, user: User, session: Session): Any {
        if (req.body.str("uid") != user.uid.toString()) return fail(10013, "只能移除自己的登录设备")
        val device = req.body.str("device_id")
        val removed = sessions.values.removeIf { it.uid == user.uid && it.deviceId == device }
        return if (removed) ok() else fail(10014, "设备不存在")
    }

    // ---- phone binding: the SMS code is printed, as the SMS would carry it ----

    private fun sendSmsCode(req: StubRequest): Any {
        val phone = req.body.str("phone")
        if (!phone.matches(Regex("1\\d{10}"))) return fail(20008, "手机号格式不正确")
        val code = (random.nextInt(900000) + 100000).toString()
        smsCodes[phone] = code
        println("[vesports API stand-in] SMS to $phone: 验证码 $code")
        return ok(obj("send_interval" to 60, "debug_info" to ""))
    }

    /**
     * A phone already on another user gives 10002 for the same sign-in kind, else 10003 with that
     * user, unless is_merge is 1: then this sign-in is linked to that user, who is signed in.
     */
    private fun bindPhone(req: StubRequest, user: User, session: Session): Any {
        val phone = req.body.str("phone")
        if (smsCodes[phone] == null || smsCodes[phone] != req.body.str("sms_code")) return fail(20009, "验证码错误")
        val other = users.values.firstOrNull { it.phone == phone && it.uid != user.uid }
        return when {
            other == null -> {
                smsCodes.remove(phone)
                user.phone = phone
                ok(obj("login_status" to loginResp(user, session), "conflict_user_info" to null))
            }
            other.loginType == user.loginType ->
                ok(obj("login_status" to loginResp(user, session, 10002), "conflict_user_info" to null))
            req.body.int("is_merge") != 1 ->
                ok(obj("login_status" to loginResp(user, session, 10003), "conflict_user_info" to userInfo(other)))
            else -> {
                smsCodes.remove(phone)
                other.openids[user.loginType] = user.openid
                when (user.loginType) {
                    1 -> other.wxNickName = user.wxNickName
                    2 -> other.qqNickName = user.qqNickName
                }
                identities.entries.filter { it.value == user.uid }.forEach { it.setValue(other.uid) }
                users.remove(user.uid)
                sessions.values.removeIf { it.uid == user.uid }
                val merged = Session(randomHex(16), other.uid, session.deviceId, session.deviceName, nowSeconds(), session.expireAt)
                sessions[merged.key] = merged
                ok(obj("login_status" to loginResp(other, merged), "conflict_user_info" to null))
            }
        }
    }

    /** Binds a WeChat (1) or QQ (2) account, known by its sign-in code, to the signed-in user. */
    private fun bindOauth2(req: StubRequest, user: User, session: Session): Any {
        val type = req.body.int("oauth2_type")
        val code = req.body.str("code")
        if (code.isEmpty() || (type != 1 && type != 2)) return fail(10012, "不支持的绑定方式")
        val openid = openidOf(type, code)
        val owner = identities["$type:$code"]?.let { users[it] }
        val bound = bindUserInfo(user, type, openid)
        return when {
            owner != null && owner.uid != user.uid -> ok(
                obj("bind_code" to 1, "bind_msg" to "该帐号已被其他用户绑定", "bind_user_info" to bound,
                    "conflict_user_info" to bindUserInfo(owner, type, openid), "login_user_info" to bindUserInfo(user, user.loginType, user.openid))
            )
            user.openids[type] != null && user.openids[type] != openid -> ok(
                obj("bind_code" to 2, "bind_msg" to "已绑定其他帐号，请先解绑", "bind_user_info" to bound,
                    "conflict_user_info" to null, "login_user_info" to bindUserInfo(user, user.loginType, user.openid))
            )
            else -> {
                identities["$type:$code"] = user.uid
                user.openids[type] = openid
                if (type == 1) user.wxNickName = thirdPartyNick(type, openid) else user.qqNickName = thirdPartyNick(type, openid)
                ok(obj("bind_code" to 0, "bind_msg" to "绑定成功", "bind_user_info" to bound,
                    "conflict_user_info" to null, "login_user_info" to bindUserInfo(user, user.loginType, user.openid)))
            }
        }
    }

    // ---- sign-in on the web page by QR code: 100 shown, 101 scanned, 103 confirmed, 102 already, 104 cancelled ----

    private class QrLogin(val expireAt: Long) {
        var status = 100
        var uid = 0L
        var sessionKey = ""
    }

    private fun liveQr(text: String) = qrCodes[text]?.takeIf { it.expireAt > nowSeconds() }

    /** The web page's side: a new code to show; qrcode is the text its QR picture holds. */
    private fun qrcodeCreate(req: StubRequest): Any {
        val text = "https://ves.qq.com/login/qrcode?appid=weblogin&token=${randomHex(16)}"
        val qr = QrLogin(nowSeconds() + 300)
        qrCodes[text] = qr
        return ok(obj("qrcode" to text, "expire_at" to qr.expireAt))
    }

    /** The web page's side: how its code stands, and once confirmed the session the page is signed in with. */
    private fun qrcodeStatus(req: StubRequest): Any {
        val qr = liveQr(req.param("qrcode")) ?: return fail(10020, "二维码无效或已过期")
        return ok(obj("status" to qr.status, "uid" to qr.uid, "session_key" to qr.sessionKey))
    }

    private fun qrcodeScan(req: StubRequest, user: User, session: Session): Any {
        val qr = liveQr(req.body.str("qrcode")) ?: return fail(10020, "二维码无效或已过期")
        if (qr.status >= 102) return fail(10021, "二维码已使用")
        qr.status = 101
        qr.uid = user.uid
        return ok(obj("status" to 101, "tips" to "扫码成功，请在手机上确认登录"))
    }

    /** Only the user who scanned the code confirms it (action 1) or cancels it; confirming signs the page in. */
    private fun qrcodeLogin(req: StubRequest, user: User, session: Session): Any {
        val qr = liveQr(req.body.str("qrcode"))?.takeIf { it.uid == user.uid } ?: return fail(10020, "二维码无效或已过期")
        val (status, tips) = when {
            qr.status == 103 -> 102 to "已登录"
            qr.status != 101 -> return fail(10021, "二维码已使用")
            req.body.int("action") != 1 -> 104 to "已取消登录"
            else -> {
                val now = nowSeconds()
                val web = Session(randomHex(16), user.uid, "web-qrcode", "Web", now, now + 30 * 24 * 3600)
                sessions[web.key] = web
                qr.sessionKey = web.key
                103 to "登录成功"
            }
        }
        if (status != 102) qr.status = status
        return ok(obj("status" to status, "tips" to tips))
    }

    // ---- profile ----

    private fun userRsp(user: User) = obj(
        "uid" to user.uid.toString(), "phone_number" to user.phone, "nick_name" to user.nickName,
        "avatar_url" to user.avatarUrl, "avatar_url_hd" to user.avatarUrlHd, "gender" to user.gender,
        "zone" to user.zone, "qq_nick_name" to user.qqNickName, "wx_nick_name" to user.wxNickName
    )

    private fun updateUserInfo(req: StubRequest, user: User, session: Session): Any {
        val body = req.body
        if (body.has("nick_name")) {
            val nick = body.str("nick_name").trim()
            if (nick.isEmpty()) return fail(60013, "昵称不能为空")
            if (seed.strings("sensitive_words").any { nick.contains(it) }) return fail(60014, "昵称含有敏感词")
            user.nickName = nick
        }
        if (body.has("gender")) user.gender = body.int("gender")
        if (body.has("zone")) user.zone = body.str("zone")
        if (body.has("avatar_url")) user.avatarUrl = body.str("avatar_url")
        if (body.has("avatar_url_hd")) user.avatarUrlHd = body.str("avatar_url_hd")
        return ok()
    }

    /** One slot per requested suffix; the object URL takes a PUT with this authorization. */
    private fun picSignature(req: StubRequest, user: User, session: Session): Any {
        val suffixes = req.body.strings("suffix").ifEmpty { listOf("jpg") }
        return ok(obj("put_info" to suffixes.map { suffix ->
            val path = "cos/avatar/${user.uid}/${randomHex(8)}.$suffix"
            val authorization = "q-sign-algorithm=sha1&q-ak=stand-in&q-signature=${randomHex(20)}"
            uploadAuthorizations[path] = authorization
            obj("authorization" to authorization, "object_key" to objectBase() + path)
        }))
    }

    /** PUT stores the body when the authorization matches and Content-MD5, if sent, fits; GET serves it. */
    fun objectStore(req: StubRequest): Any {
        val path = req.path
        return when (req.method) {
            "PUT" -> when {
                uploadAuthorizations[path] == null || uploadAuthorizations[path] != req.header("Authorization") ->
                    RawReply(403, "text/plain", "signature mismatch".toByteArray())
                req.header("Content-MD5").isNotEmpty() &&
                    req.header("Content-MD5") != Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(req.bytes)) ->
                    RawReply(400, "text/plain", "Content-MD5 mismatch".toByteArray())
                else -> {
                    objects[path] = req.bytes
                    uploadAuthorizations.remove(path)
                    RawReply(200, "text/plain", ByteArray(0))
                }
            }
            "GET" -> objects[path]?.let { RawReply(200, "image/jpeg", it) } ?: RawReply(404, "text/plain", "no such object".toByteArray())
            else -> RawReply(405, "text/plain", ByteArray(0))
        }
    }

    // ---- real name ----

    private fun authRealName(req: StubRequest, user: User, session: Session): Any {
        val name = req.body.str("name").trim()
        val idNumber = req.body.str("id_number").trim().uppercase()
        if (name.isEmpty() || !validIdNumber(idNumber)) return fail(61400, "身份信息校验失败，请核对姓名与身份证号")
        user.realName = name
        user.idNumber = idNumber
        return ok(obj("status" to 0))
    }

    private fun authRsp(user: User): JsonObject {
        val id = user.idNumber
        return obj(
            "uid" to user.uid.toString(), "name" to user.realName,
            "gender" to if (id.length == 18) (if ((id[16] - '0') % 2 == 1) 1 else 2) else 0,
            "id_number" to id,
            "birthday" to if (id.length == 18) "${id.substring(6, 10)}-${id.substring(10, 12)}-${id.substring(12, 14)}" else "",
            "qq_auth_status" to if (user.openids.containsKey(2)) 1 else 0,
            "wx_auth_status" to if (user.openids.containsKey(1)) 1 else 0
        )
    }

    private fun checkRegistrationToken(req: StubRequest, user: User, session: Session): Any =
        if (req.body.str("token") in seed.strings("registration_tokens")) ok(obj("status" to 0)) else fail(61401, "密钥错误")

    private fun checkStopService(): Any {
        val info = seed.getAsJsonObject("stop_service")
        val now = nowSeconds()
        return ok(obj(
            "config" to info.bool("config"),
            "stop" to (now >= info.long("start_timestamp") && now < info.long("end_timestamp")),
            "info" to info
        ))
    }

    // ---- shapes and helpers ----

    /** The app's UserInfo shape. */
    private fun userInfo(user: User) = obj(
        "uid" to user.uid, "openid" to user.openid, "nick_name" to user.nickName, "avatar_url" to user.avatarUrl,
        "gender" to user.gender, "avatar_url_hd" to user.avatarUrlHd, "created_at" to user.createdAt,
        "oauth_type" to user.loginType, "phone_number" to user.phone, "zone" to user.zone,
        "wx_nick_name" to user.wxNickName, "qq_nick_name" to user.qqNickName
    )

    /** The BindUserInfo / ConflictUserInfo / LoginUserInfo shape. */
    private fun bindUserInfo(user: User, type: Int, openid: String) = obj(
        "created_at" to user.createdAt.toString(), "headimgurl" to user.avatarUrl, "headimgurl_hd" to user.avatarUrlHd,
        "nickname" to thirdPartyNick(type, openid), "oauth_type" to type, "openid" to openid, "sex" to user.gender,
        "uid" to user.uid.toString()
    )

    private fun thirdPartyNick(type: Int, openid: String) = when (type) {
        1 -> "微信用户"
        2 -> "QQ用户"
        else -> "游客"
    } + openid.takeLast(4)

    private fun openidOf(type: Int, code: String) = UUID.nameUUIDFromBytes("$type:$code".toByteArray()).toString().replace("-", "")

    fun randomHex(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    private fun validIdNumber(id: String): Boolean {
        if (!id.matches(Regex("\\d{17}[\\dX]"))) return false
        val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        val sum = (0 until 17).sumOf { (id[it] - '0') * weights[it] }
        return "10X98765432"[sum % 11] == id[17]
    }
}
