package com.tencent.vesports.business.main.personalCenter.personalAccount

import mvp.ljb.kt.c.a_2

/**
 * Views must implement PersonalAccountView, and the model is always UserInfoRepository.
 */
abstract class BaseAccountPresenter <view : PersonalAccountView> : a_2<view, UserInfoRepository> ()
