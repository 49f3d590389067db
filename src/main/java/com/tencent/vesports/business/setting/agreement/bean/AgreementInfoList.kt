/*
 * Holds one page of agreement records plus the token for the next page.
 */
package com.tencent.vesports.business.setting.agreement.bean

data class AgreementInfoList(
    val agreement_info_list: List<AgreementInfo>,
    val next_page_token: String
)
