/*
 * Activity-scoped ViewModel for the subscribed tab that inherits AppHomeViewModel's behaviour. It
 * only redirects the tournament request to the repository's page 3 call, instead of the page 1
 * call that LiveCenterViewModel uses.
 */
package com.tencent.vesports.business.main.homepage.livecenter

import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.main.resp.getHomeTournament.GetHomeTournamentsRes
import com.tencent.vesports.business.main.homepage.AppHomeViewModel
import com.tencent.vesports.business.main.homepage.repository.HomeTournamentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Title: LiveSubscribedViewModel.kt
 * <p>
 * Description: 已订阅直播中心
 * </p>
 */
@HiltViewModel
class LiveSubscribedViewModel @Inject constructor(
    private val repository: HomeTournamentRepository
) : AppHomeViewModel(repository) {
    override suspend fun fetchTournaments(gameBizId: String): BaseResp<GetHomeTournamentsRes> =
        repository.fetchTournamentPage3(gameBizId)
}
