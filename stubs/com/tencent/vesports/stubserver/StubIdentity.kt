// Stand-in for the servers behind the real-name, face and game-binding screens (none can be had here):
// the CDN's game server lists that the binding screen reads from a full URL; the face-check orders the
// API hands out and confirms; and WeBank's face server that the face SDK talks to (its settings file,
// login and compare upload), which judges the liveness data it receives.
package com.tencent.vesports.stubserver

import com.google.gson.JsonObject
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sqrt

internal class Identity(private val seed: JsonObject, private val accounts: Accounts) {
    private class Order(val uid: Long, val orderNo: String, val faceId: String, val nonce: String, val sign: String)

    private class FaceSession(val order: Order, val key: ByteArray, val colorData: String)

    private val face = seed.getAsJsonObject("face")

    /** The face server's key pair: the app encrypts its session key with the public half. */
    private val keyPair: KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    private val orders = mutableMapOf<String, Order>()
    private val faceSessions = mutableMapOf<String, FaceSession>()

    /** Signs of passed face checks -> the order they passed. */
    private val passed = mutableMapOf<String, Order>()

    /** The app id and the public key (Base64 X.509) that the app needs to talk to the face server. */
    val faceAppId: String get() = face.str("app_id")
    val facePublicKey: String get() = Base64.getEncoder().encodeToString(keyPair.public.encoded)

    fun routes(): Map<String, Handler> = seed.getAsJsonObject("game_servers").entrySet().associate { (file, servers) ->
        "GET game_area/${file}_server_select.json" to { _: StubRequest -> serverList(servers.asJsonArray.map { it.asJsonObject }) }
    } + mapOf(
        "POST user/face/put_identity_info" to accounts.authed(::putIdentityInfo),
        "GET user/face/verify_result" to accounts.authed(::verifyResult),
        "GET kyc/WbGradeInfo.json" to { _ -> face.getAsJsonObject("grade_info") },
        "POST api/idap/v2/ssoLoginEn" to ::faceLogin,
        "POST api/server/getGradeFaceCompareResult" to ::faceCompare,
    )

    // ---- game server lists ----

    /** One file per game and sign-in region (WX or SQ): servers of each system ("android", "ios") in STD_DATA. */
    private fun serverList(servers: List<JsonObject>) = obj(
        "STD_CHANNEL_DATA" to emptyList<Any>(),
        "STD_DATA" to servers.map {
            obj("c" to it.str("sk"), "ck" to it.str("sk"), "display" to "1", "s" to it.str("sk"), "sk" to it.str("sk"),
                "status" to "1", "t" to it.str("t"), "k" to it.str("v"), "v" to it.str("v"))
        },
        "STD_SYSTEM_DATA" to emptyList<Any>()
    )

    // ---- the API's face-check orders ----

    /** A face check is ordered only for the name and ID number already checked for this user. */
    private fun putIdentityInfo(req: StubRequest, user: User, session: Session): Any {
        if (user.realName.isEmpty() || req.body.str("id_number").uppercase() != user.idNumber || req.body.str("name") != user.realName) {
            return fail(61400, "身份信息与实名信息不一致")
        }
        val order = Order(user.uid, "order${accounts.randomHex(6)}", accounts.randomHex(12), accounts.randomHex(16), accounts.randomHex(20))
        orders[order.orderNo] = order
        return ok(obj("face_id" to order.faceId, "nonce" to order.nonce, "order_no" to order.orderNo, "sign" to order.sign))
    }

    /** Confirms a face check when the sign is one the face server gave this user's passed check. */
    private fun verifyResult(req: StubRequest, user: User, session: Session): Any {
        if (passed[req.param("sign")]?.uid != user.uid) return fail(61402, "人脸核身未完成")
        user.faceVerified = true
        return ok()
    }

    // ---- WeBank's face server ----

    /** Replies are the JSON result encrypted with the session key the app sent (AES, Base64). */
    private fun encrypted(key: ByteArray, result: JsonObject): JsonObject {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES")) }
        return obj("enMsg" to Base64.getEncoder().encodeToString(cipher.doFinal(gson.toJson(result).toByteArray())))
    }

    private fun faceLogin(req: StubRequest): Any {
        val key = try {
            Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keyPair.private) }
                .doFinal(Base64.getDecoder().decode(req.body.str("enKey")))
        } catch (e: Exception) {
            return obj("code" to "21201", "msg" to "enKey unreadable", "enMsg" to null)
        }
        val order = orders[req.body.str("orderNo")]
        val problem = when {
            req.param("app_id") != faceAppId -> "app_id unknown"
            order == null || order.faceId != req.body.str("faceId") -> "no such order"
            order.nonce != req.param("nonce") || order.sign != req.param("sign") || order.uid.toString() != req.param("user_id") ->
                "sign does not match the order"
            else -> null
        }
        if (problem != null) return encrypted(key, obj("code" to "21202", "msg" to problem))
        val colors = List(face.int("color_steps")) { "%06X".format(accounts.randomHex(3).toInt(16)) }.joinToString(",")
        val token = accounts.randomHex(16)
        faceSessions[token] = FaceSession(order!!, key, colors)
        return encrypted(key, obj("code" to "0", "msg" to "success", "needLogReport" to "0", "needAuth" to "0",
            "gradeCompareType" to "reflection", "optimalGradeType" to "3", "colorData" to colors, "csrfToken" to token))
    }

    /**
     * Judges the reflection data: one 16x16 grid of brightness per colour flashed. A live face shows
     * detail (spread of brightness) and stays the same face through the flashes.
     */
    private fun faceCompare(req: StubRequest): Any {
        val session = faceSessions[req.body.str("csrfToken")] ?: return obj("code" to "51200", "msg" to "no login", "enMsg" to null)
        val data = try {
            Base64.getDecoder().decode(req.body.str("reflectData"))
        } catch (e: IllegalArgumentException) {
            ByteArray(0)
        }
        val grids = (0 until data.size / 257).map { i -> IntArray(256) { data[i * 257 + 1 + it].toInt() and 0xFF } }
        val steps = session.colorData.split(',').size
        if (grids.size != steps) {
            return encrypted(session.key, obj("code" to "66660005", "msg" to "反光数据不完整;请重新验证", "retry" to "1"))
        }
        val liveRate = grids.map { spread(it) }.average().times(2).coerceAtMost(100.0).roundToInt()
        val similarity = grids.drop(1).map { g -> g.indices.map { abs(g[it] - grids[0][it]) }.average() }
            .maxOrNull().let { 100 - (it ?: 0.0).roundToInt().coerceAtMost(100) }
        val ok = liveRate >= face.int("pass_live_rate") && similarity >= face.int("pass_similarity")
        val result = obj("liveRate" to liveRate.toString(), "similarity" to similarity.toString(), "retry" to "1")
        if (ok) {
            val sign = accounts.randomHex(20)
            passed[sign] = session.order
            result.addProperty("code", "0")
            result.addProperty("msg", "成功")
            result.addProperty("sign", sign)
        } else {
            result.addProperty("code", "66660011")
            result.addProperty("msg", "活体检测未通过;请正对屏幕;保持光线充足")
        }
        faceSessions.remove(req.body.str("csrfToken"))
        return encrypted(session.key, result)
    }

    private fun spread(grid: IntArray): Double {
        val mean = grid.average()
        return sqrt(grid.sumOf { (it - mean) * (it - mean) } / grid.size)
    }
}
