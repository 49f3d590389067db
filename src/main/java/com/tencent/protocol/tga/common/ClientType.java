package com.tencent.protocol.tga.common;

import com.squareup.wire.ProtoEnum;

/**
 * 客户端类型
 */
public enum ClientType
        implements ProtoEnum {
    /**
     * 主播APP安卓
     */
    EZTV_APP_ANDROID(1),

    /**
     * 主播APP iOS
     */
    EZTV_APP_IOS(2),

    /**
     * 直播工具安卓端
     */
    EZTV_TOOL_ANDROID(3),

    /**
     * 直播工具iOS端
     */
    EZTV_TOOL_IOS(4),

    /**
     * 直播工具OBS版本
     */
    EZTV_TOOL_OBS(5),

    /**
     * 电竞平台SDK安卓端
     */
    SDK_WZRY_ANDROID(6),

    /**
     * 电竞平台SDK iOS端
     */
    SDK_WZRY_IOS(7),

    /**
     * FC SDK安卓端
     */
    SDK_FC_ANDROID(8),

    /**
     * FC SDK iOS端
     */
    SDK_FC_IOS(9),

    /**
     * 电竞平台助手SDK安卓
     */
    SDK_SMOBA_HELPER_ANDROID(10),

    /**
     * 电竞平台助手SDK iOS
     */
    SDK_SMOBA_HELPER_IOS(11),

    /**
     * FC H5安卓
     */
    SDK_FC_H5_ANDORID(12),

    /**
     * FC H5 iOS
     */
    SDK_FC_H5_IOS(13),

    /**
     * H5 王者荣耀 安卓
     */
    SDK_WZRY_H5_ANDROID(14),

    /**
     * H5 王者荣耀 iOS
     */
    SDK_WZRY_H5_IOS(15),

    /**
     * 电竞平台SDK 欢乐斗地主 安卓
     */
    SDK_HLDDZ_ANDROID(16),

    /**
     * 电竞平台SDK 欢乐斗地主 IOS
     */
    SDK_HLDDZ_IOS(17),

    /**
     * 电竞平台SDK 跑跑卡丁车 安卓
     */
    SDK_PPKDC_ANDROID(18),

    /**
     * 电竞平台SDK 跑跑卡丁车 IOS
     */
    SDK_PPKDC_IOS(19),

    /**
     * 电竞平台SDK 跑跑卡丁车 H5 安卓
     */
    SDK_PPKDC_H5_ANDROID(20),

    /**
     * 电竞平台SDK 跑跑卡丁车 H5 iOS
     */
    SDK_PPKDC_H5_IOS(21),

    /**
     * 电竞平台SDK 欢乐斗地主 H5 安卓
     */
    SDK_HLDDZ_H5_ANDROID(22),

    /**
     * 电竞平台SDK 欢乐斗地主 H5 iOS
     */
    SDK_HLDDZ_H5_IOS(23),

    /**
     * 电竞平台SDK 吃鸡 安卓
     */
    SDK_HPJY_ANDROID(24),

    /**
     * 电竞平台SDK 吃鸡 IOS
     */
    SDK_HPJY_IOS(25),

    /**
     * 电竞平台SDK 吃鸡 H5 安卓
     */

    SDK_HPJY_H5_ANDROID(26),
    /**
     * 电竞平台SDK 吃鸡 H5 IOS
     */
    SDK_HPJY_H5_IOS(27),

    /**
     * 电竞平台助手SDK 吃鸡 安卓
     */

    SDK_HPJYHELPER_ANDROID(28),
    /**
     * 电竞平台助手SDK 吃鸡 IOS
     */
    SDK_HPJYHELPER_IOS(29),

    /**
     * 电竞平台H5 smh 安卓
     */

    SDK_SMH_H5_ANDROID(30),
    /**
     * 电竞平台H5 smh iOS
     */
    SDK_SMH_H5_IOS(31),

    /**
     * MDNF SDK安卓端
     */
    SDK_MDNF_ANDROID(32),

    /**
     * MDNF SDK iOS端
     */
    SDK_MDNF_IOS(33),

    /**
     * MDNF H5 安卓端
     */
    SDK_MDNF_H5_ANDROID(34),

    /**
     * MDNF H5 iOS端
     */
    SDK_MDNF_H5_IOS(35),

    /**
     * 使命召唤SDK安卓端
     */
    SDK_CODM_ANDROID(36),

    /**
     * 使命召唤SDK iOS端
     */
    SDK_CODM_IOS(37),

    /**
     * 使命召唤H5 安卓端
     */
    SDK_CODM_H5_ANDROID(38),

    /**
     * 使命召唤H5 iOS端
     */
    SDK_CODM_H5_IOS(39),

    /**
     * V电竞 安卓端
     */
    APP_VESPORTS_ANDROID(40),

    /**
     * V电竞 iOS端
     */
    APP_VESPORTS_IOS(41),

    /**
     * LGAME SDK安卓端
     */
    SDK_LGAME_ANDROID(42),

    /**
     * LGAME SDK iOS端
     */
    SDK_LGAME_IOS(43),

    /**
     * LGAME H5 安卓端
     */
    SDK_LGAME_H5_ANDROID(44),

    /**
     * LGAME H5 iOS端
     */
    SDK_LGAME_H5_IOS(45),

    /**
     * Values jump from 45 to 500 with nothing defined between, and external clients are numbered
     * from 500 up. Each number identifies the client on the wire, so it must stay unique and
     * unchanged.
     */
    EXTERN_WX_MATCH_APPLET_ANDROID(500), //外接微信直播赛事小程序Android
    EXTERN_WX_MATCH_APPLET_IOS(501), //外接微信直播赛事小程序IOS
    EXTERN_DONGXI_ANDROID(502), //外接赛事小程序Android
    EXTERN_DONGXI_IOS(503),    // 外接赛事小程序IOS
    /**
     * The lone semicolon ends the constant list, so a new constant can follow the last comma
     * without editing that line.
     */
    ;

    private final int value;

    private ClientType(int value) {
        this.value = value;
    }

    /**
     * Gets the value corresponding to this enum constant.
     */
    public int getValue() {
        // Returns the wire number, not ordinal(), and the two never match. EZTV_APP_ANDROID is 1
        // with ordinal 0, and EXTERN_WX_MATCH_APPLET_ANDROID is 500 with ordinal 45.
        return value;
    }
}
