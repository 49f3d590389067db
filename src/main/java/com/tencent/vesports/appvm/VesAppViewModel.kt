/*
 * Holds app-wide values shared through AppViewModels: the built-in version string, the install
 * channel, two one-shot flags and red-dot state. Most values are computed lazily on first read.
 * preVersion reports the version recorded by the previous launch and, when it differs, stores the
 * current one in the default shared preferences.
 */
package com.tencent.vesports.appvm

import android.app.Application
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import android.preference.PreferenceManager
import com.leon.channel.helper.ChannelReaderUtil
import com.tencent.vesports.business.reddot.RedDotRepo
import com.tencent.vesports.business.reddot.state.RedDotState
import com.tencent.vesports.logger.logI
import java.util.concurrent.atomic.AtomicBoolean

/**
 * App全局数据, 诸如: 版本, 渠道, 是否首次
 */
class VesAppViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Compared against the stored value to detect a first launch of this version.
     */
    val currentVersion = "1.2.0"

    // 读取上次记录的版本, 与当前版本不同时记下当前版本
    private val preVersion by lazy {
        // For example, a stored "1.1.0" is returned as "1.1.0" while "1.2.0" is saved; on a fresh
        // install null is returned.
        val pre = getPreVersion(this)
        if (currentVersion != pre) {
            savePreVersion(this)
        }
        pre
    }

    val channel: String by lazy {
        try {
            // Any exception while reading the channel gives an empty string.
            ChannelReaderUtil.getChannel(getApplication())
        } catch (e: Exception) {
            ""
        }.also { logI(this, "channel: $it") }
    }

    /**
     * Atomic, so threads can test and set it without locking.
     */
    val versionChecked = AtomicBoolean(false)

    val versionLiveData = MutableLiveData<String>()


    /**
     * Starts with a default RedDotState, so value is non-null until replaced.
     */
    val redDotLiveData: MutableLiveData<RedDotState> by lazy { MutableLiveData(RedDotState()) }

    companion object {

        private fun getPreVersion(modelView: VesAppViewModel): String? {
            return PreferenceManager.getDefaultSharedPreferences(modelView.getApplication())
                .getString("preVersion", null)
        }

        private fun savePreVersion(modelView: VesAppViewModel) {
            PreferenceManager.getDefaultSharedPreferences(modelView.getApplication())
                .edit {
                    putString("preVersion", modelView.currentVersion)
                }
        }

        fun getInstance(): VesAppViewModel {
            return AppViewModels.getViewModel(VesAppViewModel::class.java)
        }
    }

    /**
     * The user agreed to the updated privacy policy: its red dot is reported as read and removed.
     */
    fun onPrivacyAgreed() {
        // Does nothing when no state is held; the privacy-policy entry is passed to RedDotRepo
        // before it is removed, and postValue republishes the same object from any thread.
        redDotLiveData.value?.let {
            RedDotRepo.check(it.findPrivacyPolicy())
            it.removePrivacyPolicy()
            redDotLiveData.postValue(it)
        }
    }

    /**
     * Set once the account has bound a phone number in this process.
     */
    val phoneBound = AtomicBoolean(false)
}
