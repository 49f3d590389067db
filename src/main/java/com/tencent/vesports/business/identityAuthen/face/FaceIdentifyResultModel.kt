package com.tencent.vesports.business.identityAuthen.face

/**
 *  MVP 实名认证结果页 Model
 */
class FaceIdentifyResultModel : mvp.ljb.kt.model.BaseModel()
