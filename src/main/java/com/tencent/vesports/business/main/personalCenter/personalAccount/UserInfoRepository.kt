/*
 * Builds profile-update requests. Every call sends the cached gender and zone plus the changed
 * fields, and returns the request observable subscribed on io and observed on the main thread.
 */
package com.tencent.vesports.business.main.personalCenter.personalAccount

import com.google.gson.JsonObject
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.business.account.proxy.UserProxy
import com.tencent.vesports.url.ApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mvp.ljb.kt.model.BaseModel

class UserInfoRepository : BaseModel() {

	fun updateNickname(nickname: String) = updateUserInfo("nick_name" to nickname)

	fun updateGender(gender: Int) = updateUserInfo("gender" to gender.toString())

	fun updateAvatar(avatarUrl: String, avatarUrlHd: String) = updateUserInfo("avatar_url" to avatarUrl, "avatar_url_hd" to avatarUrlHd)

	fun updateZone(zone: String) = updateUserInfo("zone" to zone)

	/**
	 * The !! throws when no user is cached, so every public update needs a logged-in user. Gender
	 * is added as a number here.
	 */
	private fun addCurrentUserFields(json: JsonObject) {
		AccountViewModelProvider
			.accountViewModel
			.userInfoLiveData
			.value!!
			.apply {
				json.addProperty("gender", gender)
				json.addProperty("zone", zone)
			}
	}

	private fun updateUserInfo(vararg pairs: Pair<String, String>) = JsonObject()
		.apply {
			addCurrentUserFields(this)
			// Added after the cached fields, so a pair such as ("gender", "1") replaces the cached
			// numeric gender, because addProperty overwrites an existing key.
			pairs.forEach {
				addProperty(it.first, it.second)
			}
		}
		.let {
			ApiClient.instance.create(UserProxy::class.java).updateUserInfo(it)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
		}
}
