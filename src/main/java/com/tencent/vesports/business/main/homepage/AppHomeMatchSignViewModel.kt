/*
 * Routes the inherited tournament paging to the repository's fetchTournamentPage2 endpoint, while
 * banner loading, token handling and LiveData posting stay as in AppHomeViewModel.
 */
package com.tencent.vesports.business.main.homepage

import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.main.resp.getHomeTournament.GetHomeTournamentsRes
import com.tencent.vesports.business.main.homepage.repository.HomeTournamentRepository
import javax.inject.Inject

class AppHomeMatchSignViewModel @Inject constructor(
    private val repository: HomeTournamentRepository
) : AppHomeViewModel(repository) {

    override suspend fun fetchTournaments(pageToken: String): BaseResp<GetHomeTournamentsRes> {
        // pageToken is whatever token the base loadMatchTabData currently holds, so an empty value
        // requests the first page.
        return repository.fetchTournamentPage2(pageToken)
    }
}
