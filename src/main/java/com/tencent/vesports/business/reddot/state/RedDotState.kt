/*
 * Tracks pending notification state with three counters for match, system and chat notices, plus a
 * list of RedDotBean entries. The has* checks turn each source into a boolean, and hasAnyNotify
 * ORs all four of them. Each remove* method pairs with a find* method that looks up one fixed
 * position_id, so removing an entry means finding it first and then deleting it from beans.
 */
package com.tencent.vesports.business.reddot.state

import com.tencent.vesports.business.reddot.RedDotBean

class RedDotState{


    /**
     * The counters are plain mutable fields; only match and system have reset methods, so
     * chatCount changes only by direct assignment.
     */
    var matchCount: Int = 0
    var systemCount: Int = 0
    var chatCount: Int = 0

    /**
     * Any entry in this list counts as a pending red dot, whatever its position_id.
     */
    val beans: MutableList<RedDotBean> = mutableListOf()


    fun resetMatchCount() {
        matchCount = 0
    }

    fun resetSystemCount() {
        systemCount = 0
    }

    fun hasMatchNotify(): Boolean {
        return matchCount > 0
    }

    fun hasSystemNotify(): Boolean {
        return systemCount > 0
    }

    fun hasChatNotify(): Boolean {
        return chatCount > 0
    }

    fun hasRedDotNotify():Boolean{
        return beans.isNotEmpty()
    }

    /**
     * Removes only the first bean whose position_id matches, so a duplicate stays and keeps
     * hasRedDotNotify true; does nothing when none is found.
     */
    fun removeUserAgreement(){
        val findUserAgreement = findUserAgreement()
        findUserAgreement?.let {
            beans.remove(it)
        }
    }
    fun removePrivacyPolicy(){
        val findPrivacyPolicy = findPrivacyPolicy()
        findPrivacyPolicy?.let {
            beans.remove(it)
        }
    }
    fun removeChildrenPrivacyPolicy(){
        val findChildrenPrivacyPolicy = findChildrenPrivacyPolicy()
        findChildrenPrivacyPolicy?.let {
            beans.remove(it)
        }
    }
    fun removeUserMatchAgreement(){
        val findUserMatchAgreement = findUserMatchAgreement()
        findUserMatchAgreement?.let {
            beans.remove(it)
        }
    }
    fun removeAnchorAgreement(){
        val findAnchorAgreement = findAnchorAgreement()
        findAnchorAgreement?.let {
            beans.remove(it)
        }
    }

    /**
     * Returns the first bean with this position_id, or null when the list is empty or has no such
     * entry.
     */
    fun findUserAgreement(): RedDotBean? {
        return beans.firstOrNull {
            "me-about_us-user_agreement" == it.position_id
        }
    }
    fun findPrivacyPolicy():RedDotBean?{
        return beans.firstOrNull {
            "me-about_us-privacy_policy" == it.position_id
        }
    }
    fun findChildrenPrivacyPolicy(): RedDotBean? {
        return beans.firstOrNull {
            "me-about_us-children_privacy_policy" == it.position_id
        }
    }
    fun findUserMatchAgreement(): RedDotBean? {
        return beans.firstOrNull {
            "me-about_us-user_match_agreement" == it.position_id
        }
    }

    fun findAnchorAgreement():RedDotBean?{
        return beans.firstOrNull{
            "me-about_us-anchor_agreement" == it.position_id
        }
    }

    /**
     * True when any counter is above zero or beans is non-empty; for example, matchCount 0,
     * systemCount 0 and chatCount 2 give true.
     */
    fun hasAnyNotify():Boolean =
        hasMatchNotify() || hasSystemNotify() || hasChatNotify() || hasRedDotNotify()


    override fun toString(): String {
        return "NotificationEvent(" +
                "hasNewNotify=${hasAnyNotify()}; " +
                "hasMatchNotify=${hasMatchNotify()}; " +
                "hasSystemNotify=${hasSystemNotify()}; " +
                "hasChatNotify=${hasChatNotify()}; " +
                "hasRedDotNotify=${hasRedDotNotify()}" +
                " )"
    }
}
