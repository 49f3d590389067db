/*
 * Shows the user's subscriptions as a paged list inside a SmartRefreshLayout, requesting pages
 * through MySubPresenter and receiving them in onSubscriptionsLoaded. The adapter built in
 * initData wraps the activity's subscriptions list directly, so new rows appear by mutating that
 * list and calling notifyDataSetChanged. pageToken carries the cursor between calls:
 * pull-to-refresh asks with an empty token, and load-more asks with the stored one. Tapping an
 * item's picture opens LivePlayingActivity with that item's video id.
 */
package com.tencent.vesports.business.main.personalCenter.mySubActivity

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.vesports.R
import com.tencent.vesports.base.adapter.BaseMultiAdapter
import com.tencent.vesports.base.adapter.BaseQuickAdapter
import com.tencent.vesports.base.adapter.BaseViewHolder
import com.tencent.vesports.base.mvp.VesBaseMVPActivity
import com.tencent.vesports.bean.main.resp.getSubLiveRes.SubLiveRes
import com.tencent.vesports.business.live.LivePlayingActivity

class MySubActivity : VesBaseMVPActivity<MySubPresenter>() {
    /**
     * The adapter shares this list, so rows are cleared on refresh and appended on load-more
     * rather than replaced by a new list.
     */
    private val subscriptions = mutableListOf<SubLiveRes.SubscriptionInfo>()
    /**
     * Updated only after a successful response, so a failed load-more repeats the request with the
     * same token.
     */
    private var pageToken = ""

    override fun getLayoutId() = R.layout.activity_my_sub

    override fun getPresenterClass() = MySubPresenter::class.java

    override fun initView() {
        super.initView()
        val title = findViewById<TextView>(R.id.tv_title)
        title.text = "我的订阅"
        findViewById<ImageView>(R.id.btn_back).setOnClickListener {
            this@MySubActivity.onBackPressed()
        }

        presenter.getSubscriptionList(pageToken)
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            presenter.getSubscriptionList("")
        }
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener {
            presenter.getSubscriptionList(pageToken)
        }
    }


    /**
     * isRefresh chooses which refresh-layout animation to finish and whether old rows are dropped.
     * When isNetworkSuccess is false, rows stay as they were and the adapter's error state is
     * shown.
     */
    fun onSubscriptionsLoaded(
        res: SubLiveRes?,
        isRefresh: Boolean,
        isNetworkSuccess: Boolean
    ) {

        if (isNetworkSuccess){
            pageToken = res?.next_page_token ?: ""
        }

        // Load-more is turned off only when a successful page has no next token. For example,
        // success with next_page_token "" disables it, while an error with a null res leaves it
        // enabled for another try.
        if (isNetworkSuccess && res?.next_page_token.isNullOrEmpty()){
            findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(false)
        }else {
            findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(true)
        }

        val list = res?.subscription_info_list

        if (isRefresh){
            findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh(isNetworkSuccess)
        }else {
            findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore(isNetworkSuccess)
        }
        val myAdapter = findViewById<RecyclerView>(R.id.rv_my_sub).adapter as? BaseMultiAdapter<*>
        // A null list counts as a failure even when the network flag is true. In that case the
        // token has already been updated above.
        if (list == null || !isNetworkSuccess){
            myAdapter?.setErrorShown(true)
            return
        }else {
            myAdapter?.setErrorShown(false)
        }
        if (isRefresh){
            subscriptions.clear()
        }
        subscriptions.addAll(list)
        findViewById<RecyclerView>(R.id.rv_my_sub).adapter?.notifyDataSetChanged()
    }

    override fun initData() {
        super.initData()
        val rv = findViewById<RecyclerView>(R.id.rv_my_sub)
        val adapter = object :
            BaseQuickAdapter<SubLiveRes.SubscriptionInfo>(R.layout.item_my_sub_video_layout, subscriptions) {
            override fun convert(holder: BaseViewHolder, item: SubLiveRes.SubscriptionInfo, position: Int) {
                val iv = holder.requireView<ImageView>(R.id.iv_match_avg)
                Glide.with(iv).load(item.live_info.logo_url).circleCrop().into(iv)
                holder.setText(R.id.tv_match_name, item.live_info.title)
                val name = String.format(
                    "%s%s",
                    resources.getString(R.string.my_sub_sponsor_name),
                    item.live_info.sponsor.name
                )
                holder.setText(R.id.tv_match_address, name)
                BaseViewHolder.loadRoundedImage(holder, R.id.iv_video_pic, item.live_info.pic, 12)
                holder.setOnClickListener(R.id.iv_video_pic) {
                    LivePlayingActivity.start(this@MySubActivity, item.live_info.vid)
                }
            }
        }
        adapter.showEmpty()
        adapter.setEmptyText(
            resources.getString(R.string.none_have_sub),
            R.drawable.empty_sub_list_icon
        )
        rv.adapter = adapter
    }

}
