/*
 * Shows a paged list of signed agreements of one type, taken from the launching intent's "type"
 * extra. Pull-to-refresh and load-more both ask the view model for a page, and this screen
 * observes the view model's LiveData result. A successful result carries a map with the refresh
 * flag and the page, which either replaces or extends the list the adapter renders. Load-more is
 * turned on only while the latest page reports a non-empty next page token. Tapping a row opens
 * its url through the web service.
 */
package com.tencent.vesports.business.setting.agreement

import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.tencent.vesports.R
import com.tencent.vesports.base.mvp.ApiResult
import com.tencent.vesports.business.setting.agreement.bean.AgreementInfo
import com.tencent.vesports.business.setting.agreement.bean.AgreementInfoList
import com.tencent.vesports.business.web.WebService
import com.tencent.vesports.databinding.ActivityAgreementListBinding
import com.tencent.vesports.utils.recyclerview.setVerticalDivider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AgreementListActivity : Hilt_AgreementListActivity() {
    override fun getLayoutResId() = R.layout.activity_agreement_list
    private lateinit var binding: ActivityAgreementListBinding
    private val viewModel: AgreementListViewModel by viewModels()
    private val agreementList = mutableListOf<AgreementInfo>()
    /**
     * The adapter holds the same list instance that updateList changes, so new rows appear after
     * notifyDataSetChanged.
     */
    private val adapter = AgreementAdapter(agreementList) {
        WebService.Locator.service.open(it.url)
    }

    override fun onViewAttached(view: View) {
        binding = ActivityAgreementListBinding.bind(view)
    }

    override fun onInitView() {
        super.onInitView()
        // A missing "type" extra defaults to 1, and values other than 1 or 2 give an empty title.
        val type = intent.getIntExtra("type", 1)
        val showRedDot = intent.getBooleanExtra("update", false)
        binding.tvTitle.text = when (type) {
            1 -> "参赛协议"
            2 -> "主播协议"
            else -> {
                ""
            }
        }
        binding.tvTitle.showRedDot = showRedDot
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.refreshLayout.apply {
            // Load-more stays off until a successful response shows that there is a further page.
            setEnableLoadMore(false)
            setOnRefreshListener {
                requestAgreements(true)
            }
            setOnLoadMoreListener {
                requestAgreements(false)
            }
        }
        binding.recyclerView.apply {
            adapter = this@AgreementListActivity.adapter
            setVerticalDivider(16f)
        }
    }

    override fun onInitData() {
        super.onInitData()
        viewModel.repository.observe(this, {
            when (it) {
                is ApiResult.Success<*> -> {
                    val data = it.data as? Map<String, *>
                    if (data != null) {
                        @Suppress("UNCHECKED_CAST")
                        updateList(
                            refresh = data["refresh"] as Boolean,
                            data = (data["data"] as AgreementInfoList).agreement_info_list
                        )
                        // TextUtils.isEmpty is true for both a null and an empty token, so
                        // load-more is switched off once the last page has arrived.
                        @Suppress("UNCHECKED_CAST")
                        setLoadMoreEnabled(!TextUtils.isEmpty((data["data"] as AgreementInfoList).next_page_token))
                    }
                    // Ends both the refresh and the load-more indicators, whichever one started
                    // the request.
                    finishRefresh()
                }
                is ApiResult.Error -> {
                    showErrorState()
                }
                ApiResult.Empty -> {}
            }
        })
        // Triggers the refresh listener, so the first page loads through requestAgreements(true)
        // after the observer is registered.
        binding.refreshLayout.autoRefresh()
    }

    fun updateList(refresh: Boolean, data: List<AgreementInfo>) {
        if (refresh) {
            agreementList.clear()
        }
        agreementList.addAll(data)
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    fun showErrorState() {
        finishRefresh()
        adapter.setErrorShown(true)
    }

    fun setLoadMoreEnabled(enable: Boolean) {
        binding.refreshLayout.setEnableLoadMore(enable)
    }

    fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    private fun requestAgreements(refresh: Boolean) {
        val type = intent.getIntExtra("type", 1)
        viewModel.queryData(type, refresh)
    }

    companion object
}
