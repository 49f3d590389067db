/*
 * Makes PermissionActivity the view of an MVP presenter whose model class, given by getModelClass,
 * is AccountPresenter.
 */
package com.tencent.vesports.business.setting

import com.tencent.vesports.base.mvp.AccountPresenter

class PermissionViewModelProvider : mvp.ljb.kt.presenter.BaseMvpPresenter<PermissionActivity, AccountPresenter>() {
    override fun getModelClass() = AccountPresenter::class.java
}
