/*
 * A runtime-retained annotation marks account status values, and its companion advances a status
 * one step, sending every unknown value, negatives included, back to zero.
 */
package com.tencent.vesports.business.main.personalCenter.personalAccount.status

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 账号状态注解
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class AccountStatus {

    /**
     * 状态转换器
     */
    companion object StatusConverter {

        /**
         * 0 转为 1，1 转为 2，其余转为 0
         */
        @AccountStatus
        fun convert(status: Int): Int {
            // For example, convert(2) falls to else and returns 0, so repeated calls cycle 0, 1,
            // 2, 0.
            return when (status) {
                0 -> 1
                1 -> 2
                else -> 0
            }
        }

    }


}
