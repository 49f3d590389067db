/*
 * Provides request-signing helpers: a six-digit random code, percent-encoding in the RFC 3986
 * style, and an HMAC-SHA256 digest returned as unwrapped Base64. The hmac method feeds its raw MAC
 * bytes to base64Encode. The encoding and hashing methods return an empty string on failure
 * instead of throwing.
 */
package com.tencent.vesports.utils

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.Random
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class SignUtils {
    companion object {
        private const val RANDOM_NUMBER_CHATS = "0123456789"
        private const val RANDOM_CODE_NUM = 6

        /**
         * 生成随机码
         */
        fun generateRandomCode(): String {
            val random = Random()
            val sb = StringBuffer()
            // Each digit is drawn independently, so codes with leading zeros such as "000123"
            // occur.
            for (i in 0 until RANDOM_CODE_NUM) {
                val number = random.nextInt(RANDOM_NUMBER_CHATS.length)
                sb.append(RANDOM_NUMBER_CHATS[number])
            }
            return sb.toString()
        }

        /**
         * url编码，空格、星号和波浪号按自定义规则处理
         *
         * @param message 待编码字符串
         * @return 自定义的url编码
         */
        fun urlEncode(message: String): String {
            var result = ""
            try {
                result = URLEncoder.encode(message, "UTF-8")
                // URLEncoder produces form encoding, which this converts: "a b*~" encodes to
                // "a+b*%7E" and ends as "a%20b%2A~".
                result = result.replace("+", "%20").replace("*", "%2A").replace("%7E", "~")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            return result
        }

        /**
         * hmac_sha256签名
         * @param str 待签名字符串
         * @param key 密钥
         * @return Base64编码的签名
         */
        fun hmacSha256(str: String, key: String): String {
            var encryptText = ""
            try {
                val instance = Mac.getInstance("HmacSHA256")
                // Key and message are both taken as UTF-8 bytes; the 32-byte MAC becomes a
                // 44-character Base64 string.
                val keyBytes = key.toByteArray(Charset.forName("utf-8"))
                instance.init(SecretKeySpec(keyBytes, "HmacSHA256"))
                val text = str.toByteArray(Charset.forName("utf-8"))
                val cipherText = instance.doFinal(text)
                encryptText = base64Encode(cipherText)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return encryptText
        }

        /**
         * base64编码
         *
         * @param content 传入参数
         * @return base64编码的字符串
         */
        fun base64Encode(content: ByteArray): String {
            // NO_WRAP keeps the output on one line with no trailing newline.
            return Base64.encodeToString(content, Base64.NO_WRAP)
        }
    }
}
