/*
 * The three outcomes a sign-in can end in: success, failure, or the user cancelling.
 */
package com.tencent.vesports.auth

/**
 * Outcome of a WeChat or QQ sign-in, carried by AuthEvent.
 */
enum class AuthResult {
    SUCCESS,
    FAIL,
    CANCEL
}
