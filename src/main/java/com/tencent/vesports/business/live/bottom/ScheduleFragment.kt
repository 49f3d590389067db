/*
 * Hosts one web page inside the live bottom pager. The URL comes from the "webUrl" argument set
 * when the page is created, and the WebView is wired to a JS bridge and to a client that keeps
 * navigation in place. The bridge holds the activity only from view creation until view
 * destruction.
 */
package com.tencent.vesports.business.live.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.vesports.base.view.VesBaseFragment
import com.tencent.vesports.business.web.WebJsBridge
import com.tencent.vesports.databinding.FragmentScheduleBinding
import com.tencent.vesports.utils.WebViewUtils

class ScheduleFragment : VesBaseFragment() {
    private val webBridge by lazy { WebJsBridge() }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setBinding(FragmentScheduleBinding.inflate(inflater, container))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        webBridge.setActivity(activity)
        WebViewUtils.setupWebView(requireActivity(), binding.webView, webBridge, customWebViewClient = ScheduleWebViewClient(this))
        binding.webView.loadUrl(arguments?.getString("webUrl"))
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        webBridge.clearActivity()
        // The WebView is destroyed with the view; the fragment may stay in the pager and create a
        // new view later.
        binding.webView.destroy()
        super.onDestroyView()
    }

    private val binding: FragmentScheduleBinding
        get() = getBinding()!! as FragmentScheduleBinding

    class ScheduleWebViewClient(private val fragment: ScheduleFragment) : WebViewClient() {
        // Keeps every navigation inside the fragment's own WebView
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            super.shouldOverrideUrlLoading(view, url)
            fragment.binding.webView.loadUrl(url)
            // Returning true tells the WebView that the URL was handled here, since it has already
            // been loaded above.
            return true
        }
    }
}
