/*
 * Activity-scoped ViewModel for the live center tab that keeps all of AppHomeViewModel's
 * behaviour. It changes only where tournaments come from, asking the repository for page 1 for the
 * given gameBizId.
 */
package com.tencent.vesports.business.main.homepage.livecenter

import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.main.resp.getHomeTournament.GetHomeTournamentsRes
import com.tencent.vesports.business.main.homepage.AppHomeViewModel
import com.tencent.vesports.business.main.homepage.repository.HomeTournamentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Title: LiveCenterViewModel.kt
 * <p>
 * Description: 直播中心
 * </p>
 */
@HiltViewModel
class LiveCenterViewModel @Inject constructor(
    private val repository: HomeTournamentRepository
) : AppHomeViewModel(repository) {
    override suspend fun fetchTournaments(gameBizId: String): BaseResp<GetHomeTournamentsRes> =
        repository.fetchTournamentPage1(gameBizId)
}
