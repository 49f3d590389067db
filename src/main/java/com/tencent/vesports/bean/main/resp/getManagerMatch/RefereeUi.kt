/*
 * Wraps a non-null list of Label key and value pairs.
 */
package com.tencent.vesports.bean.main.resp.getManagerMatch

data class RefereeUi(
    val labels: List<Label>
)
