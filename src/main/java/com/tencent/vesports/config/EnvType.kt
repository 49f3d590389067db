/*
 * AppConfig maps stored ordinals of these constants, so their order matters.
 */
package com.tencent.vesports.config

enum class EnvType {
    PROD,
    PRE,
    DEV;

    companion object
}
