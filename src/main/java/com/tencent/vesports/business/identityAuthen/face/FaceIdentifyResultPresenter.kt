/*
 * Presenter for FaceIdentifyResultActivity; it only names FaceIdentifyResultModel as its model
 * class and adds no logic of its own.
 */
package com.tencent.vesports.business.identityAuthen.face

/**
 *  MVP 实名认证结果页 Presenter
 */
class FaceIdentifyResultPresenter : mvp.ljb.kt.presenter.BaseMvpPresenter<FaceIdentifyResultActivity, FaceIdentifyResultModel>() {

    // 返回对应的 Model 类
    override fun getModelClass(): Class<FaceIdentifyResultModel> {
        return FaceIdentifyResultModel::class.java
    }
}
