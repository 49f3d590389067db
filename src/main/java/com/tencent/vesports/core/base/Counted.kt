package com.tencent.vesports.core.base

/**
 * 计数接口.
 */
interface Counted {

    /**
     * 计数
     */
    fun count(): Int
}
