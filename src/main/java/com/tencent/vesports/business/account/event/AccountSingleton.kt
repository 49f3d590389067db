/*
 * Declares an empty singleton object with no state or members.
 */
package com.tencent.vesports.business.account.event

object AccountSingleton {

}
