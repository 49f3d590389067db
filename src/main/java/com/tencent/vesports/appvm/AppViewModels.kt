/*
 * Keeps one app-wide ViewModelStore and, on first use, builds a provider over it with the
 * AndroidViewModelFactory, so getViewModel returns one shared instance per class for the whole
 * process. setApplication must run before the first getViewModel call, because the lazy provider
 * reads the lateinit application once.
 */
package com.tencent.vesports.appvm

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

object AppViewModels {

    private val viewModelStore = ViewModelStore()
    private lateinit var mApplication: Application

    private val mViewModelProvider by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelProvider.AndroidViewModelFactory.getInstance(mApplication)
        )
    }

    @JvmStatic
    fun getViewModelStore(): ViewModelStore {
        return viewModelStore
    }

    @JvmStatic
    fun getApplication(): Application {
        return mApplication
    }

    @JvmStatic
    fun setApplication(application: Application) {
        this.mApplication = application
    }

    @JvmStatic
    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        return mViewModelProvider.get(modelClass)
    }
}
