/*
 * Empty view contract for the personal account screen, extending IViewContract unchanged.
 */
package com.tencent.vesports.business.main.personalCenter.personalAccount;

import mvp.ljb.kt.contract.IViewContract;

public abstract interface PersonalAccountView
  extends IViewContract
{}
