/*
 * Formats, validates and strips line breaks from phone number strings.
 */
package com.tencent.vesports.utils

object PhoneUtils {
    /**
     * 格式化手机号，中间空一格
     */
    fun formatPhoneNumber(prefix: String, phoneNum: String): String {
        val preNumber = prefix +" "
        // Needs at least 11 characters or substring throws; prefix "+86" with "13812345678" gives
        // "+86 138 1234 5678", and characters past the eleventh are dropped.
        val start = phoneNum.substring(0, 3)
        val middle = phoneNum.substring(3, 7)
        val end = phoneNum.substring(7, 11)
        return "$preNumber$start $middle $end"
    }

    /**
     * 检查手机号是否合法
     */
    fun isValidPhoneNumber(phoneNum: String): Boolean {
        // Checks only the leading 1 and the length, not that every character is a digit.
        return phoneNum.startsWith("1") && phoneNum.length == 11
    }

    /**
     * 过滤手机号中的“\r”和“\n”
     */
    fun removeLineBreaks(phone: String?) = phone?.replace("\r".toRegex(), "")
        ?.replace("\n".toRegex(), "") ?: ""
}
