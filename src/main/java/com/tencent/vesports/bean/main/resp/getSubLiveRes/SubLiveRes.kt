/*
 * Immutable nested data holders: the outer class pairs a page token string with a list of
 * subscription entries, and each entry embeds live details that in turn embed a sponsor.
 */
package com.tencent.vesports.bean.main.resp.getSubLiveRes

data class SubLiveRes(
    val next_page_token: String,
    val subscription_info_list: List<SubscriptionInfo>
) {
    /**
     * Generated equals and hashCode compare all six fields, including the nested live_info.
     */
    data class SubscriptionInfo(
        val business_id: String,
        val category: Int,
        val created_at: String,
        val info: String,
        val live_info: LiveInfo,
        val uid: String
    ) {
        data class LiveInfo(
            val is_series: Boolean,
            val location: String,
            val logo_url: String,
            val num: Int,
            val pic: String,
            val sponsor: Sponsor,
            val status: Int,
            val title: String,
            val tournament_id: String,
            val tournament_name: String,
            val vid: String
        ) {
            /**
             * Three string fields, all required and non-null at construction.
             */
            data class Sponsor(
                val name: String,
                val profile: String,
                val short_name: String
            )
        }
    }
}
