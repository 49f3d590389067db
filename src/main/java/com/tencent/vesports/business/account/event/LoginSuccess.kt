package com.tencent.vesports.business.account.event

/**
 * Login success event that carries only the user's uid as a string.
 */
data class LoginSuccess(val uid: String)
