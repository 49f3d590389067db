/*
 * Hands out one AccountViewModel, fetched from AppViewModels on first use and reused afterwards.
 */
package com.tencent.vesports.appvm

object AccountViewModelProvider {

    private val accountViewModelLazy: Lazy<AccountViewModel> = lazy {
        AppViewModels.getViewModel(AccountViewModel::class.java)
    }

    fun getAccountViewModel(): AccountViewModel {
        return accountViewModelLazy.value
    }

    val accountViewModel: AccountViewModel
        /**
         * JvmName gives Java callers accountViewModel() as the getter name.
         */
        @JvmName("accountViewModel") get() = getAccountViewModel()
}
