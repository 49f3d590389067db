/*
 * Loads banner configs and a paged list of home tournaments through serviceApiCall and exposes
 * both as LiveData. loadBannerConfig posts the received list, or an empty list on failure.
 * loadMatchTabData clears the page token on refresh, then requests through the overridable
 * fetchTournaments. It then stores the returned next_page_token and posts either a PageData
 * success or an Error. The stored token is state shared between calls, so a load-more continues
 * from the last successful response.
 */
package com.tencent.vesports.business.main.homepage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.vesports.base.mvp.ApiResult
import com.tencent.vesports.base.mvp.PageData
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.main.resp.getHomeTournament.GetHomeTournamentsRes
import com.tencent.vesports.business.main.homepage.bean.BannerConfigRes
import com.tencent.vesports.business.main.homepage.repository.HomeTournamentRepository
import com.tencent.vesports.logger.logE
import com.tencent.vesports.logger.logI
import com.tencent.vesports.url.DataCallback
import com.tencent.vesports.url.ResultCallback
import com.tencent.vesports.url.serviceApiCall
import javax.inject.Inject

/** 首页比赛 Tab ViewModel */
open class AppHomeViewModel @Inject constructor(
    private val repository: HomeTournamentRepository
) : ViewModel() {

    /**
     * A failed request posts an empty list here instead of leaving the previous banners in place.
     */
    val bannerConfigs = MutableLiveData<List<BannerConfigRes>>()

    val matchTabState = MutableLiveData<ApiResult>()

    /**
     * An empty string means the first page. Only a successful response replaces this value.
     */
    private var nextPageToken = ""

    /** 获取 Banner */
    fun loadBannerConfig() {
        serviceApiCall<List<BannerConfigRes>>(
            callback = object : DataCallback<List<BannerConfigRes>> {
                override fun onSuccess(result: List<BannerConfigRes>) {
                    this@AppHomeViewModel.logI("getBannerConfig size = ${result.size}")
                    bannerConfigs.postValue(result)
                }

                override fun onError(errorMsg: String, code: Int) {
                    this@AppHomeViewModel.logE("getBannerConfig errorMsg = $errorMsg code = $code")
                    bannerConfigs.postValue(emptyList())
                }
            }
        ) { repository.fetchBannerConfig() }
    }

    /** 获取 Tab 下的数据 */
    fun loadMatchTabData(refresh: Boolean) {
        // Without refresh, the token from the previous successful response is sent, so the next
        // page is appended after it.
        if (refresh) nextPageToken = ""
        serviceApiCall<GetHomeTournamentsRes>(
            callback = object : ResultCallback<GetHomeTournamentsRes> {
                override fun onSuccess(result: BaseResp<GetHomeTournamentsRes>) {
                    // Stored before posting so the next call continues after this page; an empty
                    // token yields canLoadMore = false.
                    nextPageToken = result.data.next_page_token
                    matchTabState.postValue(
                        ApiResult.Success(
                            PageData(
                                refresh = refresh,
                                canLoadMore = nextPageToken.isNotEmpty(),
                                data = result.data.info_list
                            )
                        )
                    )
                }

                override fun onError(errorMsg: String, code: Int) {
                    // The token is left unchanged here, so retrying a load-more asks for the same
                    // page again.
                    matchTabState.postValue(ApiResult.Error(errorMsg, code))
                }
            }
        ) { fetchTournaments(nextPageToken) }
    }

    /**
     * Subclasses override this to pick another repository endpoint while keeping the token and
     * posting logic above.
     */
    open suspend fun fetchTournaments(pageToken: String): BaseResp<GetHomeTournamentsRes> {
        // The base implementation pages with the stored token
        return repository.fetchTournamentPage0(nextPageToken)
    }
}
