/*
 * Abstract presenter base tying any PersonalAccountView subtype to a UserInfoRepository model.
 */
package com.tencent.vesports.business.main.personalCenter.personalAccount

import mvp.ljb.kt.presenter.BaseMvpPresenter

abstract class BaseAccountPresenter <view : PersonalAccountView> : BaseMvpPresenter<view, UserInfoRepository> ()
