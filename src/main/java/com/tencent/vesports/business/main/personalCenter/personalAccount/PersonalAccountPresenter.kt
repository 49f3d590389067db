/*
 * Handles the personal-account screen's actions: WeChat or QQ authorisation, OAuth binding, gender
 * and zone updates, and avatar upload. The avatar path compresses the picked image twice, once
 * small and once high-definition, gets an upload signature for each copy, PUTs the bytes with a
 * Content-MD5 header, pairs the two object keys and sends both to the profile endpoint. Each step
 * is an RxJava Single chained with flatMap, so the first failure skips the rest and reaches the
 * failure lambda. After a successful server update, the callbacks and the observer change the
 * cached UserInfo in AccountViewModelProvider's LiveData in place and post it again.
 */
package com.tencent.vesports.business.main.personalCenter.personalAccount

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.base.mvp.AccountPresenter
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.account.UserInfo
import com.tencent.vesports.bean.account.resp.BindOAuth2Rsp
import com.tencent.vesports.bean.account.resp.PicInfoRes
import com.tencent.vesports.bean.account.resp.PutInfo
import com.tencent.vesports.business.account.qqauth.QqAuthListener
import com.tencent.vesports.business.account.proxy.UserProxy
import com.tencent.vesports.logger.logE
import com.tencent.vesports.url.ApiSubscriber
import com.tencent.vesports.url.ResultCallback
import com.tencent.vesports.url.ApiClient
import com.tencent.vesports.utils.AppInstallUtils
import com.tencent.vesports.utils.BitmapUtil
import com.tencent.vesports.utils.ToastUtils2
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleOnSubscribe
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import mvp.ljb.kt.presenter.BaseMvpPresenter
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import java.io.IOException

/**
 * Only the type and the avatar flow are commented here; which helper getModelClass(), getView() and getModel() reach is not
 * shown.
 */
class PersonalAccountPresenter : BaseMvpPresenter<PersonalAccountActivity, AccountPresenter>() {

	override fun getModelClass(): Class<AccountPresenter> = AccountPresenter::class.java

	/**
	 * Type 1 starts WeChat auth and type 2 starts QQ auth. Any other type does nothing, and so
	 * does a missing app: no listener is called in that case.
	 */
	fun handlePermission(activity: Activity, type: Int = 1, qqAuthListener: QqAuthListener? = null) {
		when (type) {
			1 -> {
				if (AppInstallUtils.isWeChatInstalled(activity)) {
					getModel().requestWxAuth()
				}
			}

			2 -> {
				if (AppInstallUtils.isQQInstalled(activity)) {
					getModel().launchAuth(activity, qqAuthListener)
				}
			}
		}

	}

	fun uploadAvatar(
		context: Context,
		uri: Uri,
		successAction: () -> Unit,
		failure: (Throwable) -> Unit,
	) {
		// The small copy is 100x100 at quality 50 and the HD copy is 640x640 at quality 100.
		// UrlPairCombiner keeps this order, so the pair's first value is the small key and its
		// second is the HD key.
		val avatarUrls = getCompressedBytes(context, uri, 100, 100, 50) // 缩小图片的大小
			.flatMap(SmallAvatarUploader(this)) // 上传缩小的图片
			.zipWith(getCompressedBytes(context, uri, 640, 640, 100)
				.flatMap(HdAvatarUploader(this)), UrlPairCombiner)  // 上传高清图片
			.flatMap(AvatarUrlMapper)
		val owner: LifecycleOwner? = getView()
		if (owner != null) {
			avatarUrls.compose(
				AndroidLifecycle.createLifecycleProvider(owner)
					.bindUntilEvent<Pair<String, String>>(Lifecycle.Event.ON_DESTROY)
			)
		}
		// subscribeOn(io) makes the compression inside Single.create run off the main thread.
		// doOnSuccess runs on the main thread, before AvatarUpdateObserver.onSuccess.
		avatarUrls
			.subscribeOn(Schedulers.io()) // 在线程池中压缩图片
			.observeOn(AndroidSchedulers.mainThread()) // 在主线程中获取结果
			.doOnSuccess { successAction() }
			.subscribe(AvatarUpdateObserver(failure))
	}

	/**
	 * The model sends the code from WeChat or QQ, and BindOAuthCallback handles the reply.
	 */
	fun bindOAuth(type: Int, code: String) {
		getModel().bindOAuth2(getView(), type, code, BindOAuthCallback(this))
	}

	/**
	 * Each call uses a new repository, which also sends the cached zone; the cache is changed only
	 * after the server reports success.
	 */
	fun updateGender(gender: Int) {
		UserInfoRepository().updateGender(gender).subscribe(ApiSubscriber(GenderUpdateCallback(this, gender)))
	}

	fun updateZone(zone: String) {
		UserInfoRepository().updateZone(zone).subscribe(ApiSubscriber(ZoneUpdateCallback(this, zone)))
	}
}

/**
 * Each apply asks for a new signature, so each copy gets its own object key. A non-2xx PUT fails
 * with the HTTP status message. singleOrError fails if the PUT observable completes empty.
 */
class HdAvatarUploader(
	private val presenter: PersonalAccountPresenter,
) : Function<ByteArray, SingleSource<String>> {
	override fun apply(data: ByteArray): SingleSource<String> = presenter.getPicSignatureOf()
		.flatMap {
			it.uploadImageOf(data)
				.singleOrError()
				.flatMap { response ->
					if (response.isSuccessful) {
						Single.just(it.object_key)
					} else {
						Single.error<String>(Exception(response.message()))
					}
				}
		}
}

object UrlPairCombiner : BiFunction<String, String, Pair<String, String>> {
	override fun apply(t1: String, t2: String): Pair<String, String> {
		return t1 to t2
	}
}


/**
 * Response code 0 passes the pair through unchanged. Any other code becomes a CodeException
 * carrying the server's message and code.
 */
object AvatarUrlMapper : Function<Pair<String, String>, SingleSource<Pair<String, String>>> {
	override fun apply(urlPair: Pair<String, String>): SingleSource<Pair<String, String>> = UserInfoRepository().updateAvatar(urlPair.first, urlPair.second)
		.singleOrError()
		.flatMap { response ->
			if (response.code == 0) {
				Single.just(urlPair)
			} else {
				Single.error<Pair<String, String>>(CodeException(response.msg, response.code))
			}
		}
}

class AvatarUpdateObserver(
	val failure: (Throwable) -> Unit,
) : SingleObserver<Pair<String, String>> {
	override fun onSubscribe(d: Disposable) {
	}

	/**
	 * If no user is cached, nothing is written. Otherwise the same UserInfo object is changed and
	 * posted again.
	 */
	override fun onSuccess(urlPair: Pair<String, String>) {
		AccountViewModelProvider
			.accountViewModel
			.userInfoLiveData
			.apply {
				value?.apply {
					avatar_url = urlPair.first
					avatar_url_hd = urlPair.second
					postValue(this)
				}
			}
	}

	override fun onError(e: Throwable) {
		e.printStackTrace()
		failure(e)
	}

}

/**
 * Same flow as HdAvatarUploader: get a signature, PUT the bytes, and emit the object key only when
 * the HTTP status is 2xx.
 */
class SmallAvatarUploader(
	private val presenter: PersonalAccountPresenter,
) : Function<ByteArray, SingleSource<String>> {
	override fun apply(data: ByteArray): SingleSource<String> = presenter.getPicSignatureOf()
		.flatMap { putInfo ->
			putInfo.uploadImageOf(data)
				.singleOrError()
				.flatMap {
					if (it.isSuccessful) {
						Single.just(putInfo.object_key)
					} else {
						Single.error<String>(Exception(it.message()))
					}
				}
		}
}

/**
 * Nothing runs until subscription. If decodeSampledBitmap returns null, !! throws inside
 * Single.create, and RxJava routes that to onError, so the caller's failure lambda gets a
 * NullPointerException.
 */
private fun getCompressedBytes(context: Context, uri: Uri, reqWidth: Int, reqHeight: Int, quality: Int): Single<ByteArray> {
	return Single.create(SingleOnSubscribe<ByteArray> {
		it.onSuccess(
			BitmapUtil.compressToSize(
				BitmapUtil.decodeSampledBitmap(context, uri, reqWidth, reqHeight)!!,
				quality,
			)
		)
	})
}

/**
 * code defaults to 0; AvatarUrlMapper passes the server's nonzero code.
 */
class CodeException(msg: String, val code: Int = 0) : Exception(msg)


/**
 * Does nothing when no user is cached. postValue lets this run from any thread, and observers get
 * the same object after action has changed it.
 */
fun updateCachedUserInfo(action: (UserInfo) -> Unit) {
	AccountViewModelProvider
		.accountViewModel
		.userInfoLiveData
		.apply {
			value?.apply {
				action(this)
				postValue(this)
			}
		}
}

/**
 * The body is written into a Buffer so its MD5 can be sent base64-encoded as Content-MD5.
 * authorization comes from the signature response.
 */
private fun PutInfo.putObject(bitmap: ByteArray): io.reactivex.Observable<retrofit2.Response<Void>> {
	val requestBody = bitmap.toRequestBody()
	// 计算请求体的 MD5
	val buffer = Buffer()
	try {
		requestBody.writeTo(buffer)
	} catch (e: IOException) {
	}
	val md5 = buffer.md5().base64()
	return ApiClient
		.instance
		.create(UserProxy::class.java)
		.putObject(
			object_key,
			mapOf(
				Pair("Content-MD5", md5),
				Pair("Authorization", authorization),
			),
			requestBody
		)
		.subscribeOn(Schedulers.io())
}

private fun ByteArray.toRequestBody() = RequestBody.create(MediaType.parse("image/jpeg"), this)

/**
 * Fails on a nonzero code or an empty put_info list, using the server msg; only the first entry is
 * used, since one suffix is requested.
 */
object PutInfoMapper : Function<BaseResp<PicInfoRes>, PutInfo> {
	override fun apply(baseResp: BaseResp<PicInfoRes>): PutInfo {
		if (baseResp.code != 0 || baseResp.data.put_info.isEmpty()) {
			throw Exception(baseResp.msg)
		}
		return baseResp.data.put_info[0]
	}
}

/**
 * A getter, not a stored Single, so each access builds a new signature request with body
 * {"suffix":["jpg"]}.
 */
private val picSignatureOf: Single<PutInfo>
	get() = ApiClient.instance.create(UserProxy::class.java)
		.get_pic_signature(JsonObject().apply {
			add("suffix", JsonArray(1).apply {
				add("jpg")
			})
		})
		.map(PutInfoMapper)
		.singleOrError()


infix fun PutInfo.uploadImageOf(bitmap: ByteArray) = putObject(bitmap)


/**
 * The receiver is unused; this only exposes the private signature request to the uploader classes.
 */
fun PersonalAccountPresenter.getPicSignatureOf() = picSignatureOf

class GenderUpdateCallback(
	private val presenter: PersonalAccountPresenter,
	private val gender: Int,
) : ResultCallback<Void> {
	/**
	 * Writes the gender to the cache only after the server accepts it.
	 */
	override fun onSuccess(baseResp: BaseResp<Void>) {
		updateCachedUserInfo {
			it.gender = gender
		}
	}

	override fun onError(errMsg: String, errCode: Int) {
		ToastUtils2.showTextToast(presenter.getView(), errMsg, 0)
	}
}

class ZoneUpdateCallback(
	private val presenter: PersonalAccountPresenter,
	private val zone: String
) : ResultCallback<Void> {
	override fun onSuccess(baseResp: BaseResp<Void>) {
		updateCachedUserInfo {
			it.zone = zone
		}
	}

	/**
	 * Failures are ignored, so the cached zone stays unchanged.
	 */
	override fun onError(errMsg: String, errCode: Int) {
	}
}

class BindOAuthCallback(private val presenter: PersonalAccountPresenter) : ResultCallback<BindOAuth2Rsp> {
	override fun onSuccess(baseResp: BaseResp<BindOAuth2Rsp>) {
		// Codes 1 and 2 show bind_msg as a toast. Any other code except 0 does nothing.
		when (baseResp.data.bind_code) {
			1, 2 -> {
				ToastUtils2.showToast(presenter.getView(), baseResp.data.bind_msg, 2)
			}
			0 -> {
				val userInfo = AccountViewModelProvider.accountViewModel.userInfoLiveData
				val value = userInfo.value
				// oauth_type 2 sets the QQ nickname; any other type sets the WeChat one.
				if (baseResp.data.bind_user_info.oauth_type == 2) {
					value?.qq_nick_name = baseResp.data.bind_user_info.nickname
				} else {
					value?.wx_nick_name = baseResp.data.bind_user_info.nickname
				}
				userInfo.postValue(value)
				ToastUtils2.showSuccessToast(presenter.getView(), baseResp.data.bind_msg)
			}
		}
	}

	override fun onError(errMsg: String, errCode: Int) {
		logE(this@BindOAuthCallback, "login onFault errorMsg: $errMsg, code: $errCode")
		ToastUtils2.showMessage(presenter.getView(), errMsg)
	}

}
