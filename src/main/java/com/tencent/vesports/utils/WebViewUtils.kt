/*
 * Configures a com.tencent.smtt WebView for in-app pages. setupWebView turns on JavaScript, zoom,
 * wide viewport, DOM storage, databases, app cache and geolocation, and points their storage at
 * app-private directories. It appends the app version to the user agent and injects the optional
 * JS bridge and chrome client. It then installs a web view client and attaches a shared touch
 * listener that pulls focus back on touch.
 */
package com.tencent.vesports.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.MotionEvent
import android.view.View
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.vesports.business.setting.version.c.AppInfoUtils
import com.tencent.vesports.business.web.CustomWebViewClient
import com.tencent.vesports.business.web.FileChooserChromeClient
import com.tencent.vesports.business.web.WebJsBridge
import com.tencent.vesports.logger.logI

object WebViewUtils {
  /**
    设置 WebView
   *
   * @param context
   * @param webView webView控件
   * @param jsBridge js交互接口
   * @param fileChooserClient 支持展示文件选中框
   * @param customWebViewClient 最后设置的 WebViewClient，会替换默认的 CustomWebViewClient
   */
  @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
  fun setupWebView(
    context: Context,
    webView: WebView,
    jsBridge: WebJsBridge? = null,
    fileChooserClient: FileChooserChromeClient? = null,
    customWebViewClient: WebViewClient? = null
  ) {
    webView.settings.defaultTextEncodingName = "utf-8"
    webView.settings.javaScriptEnabled = true
    webView.settings.javaScriptCanOpenWindowsAutomatically = true
    webView.settings.allowFileAccess = true
    webView.settings.setSupportZoom(true)
    webView.settings.builtInZoomControls = true
    webView.settings.useWideViewPort = true
    webView.settings.setSupportMultipleWindows(false)

    // displayZoomControls exists only from API 11; with built-in zoom on, this keeps pinch zoom
    // but hides the on-screen zoom buttons.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      webView.settings.displayZoomControls = false
    }

    webView.settings.loadWithOverviewMode = true
    webView.settings.setAppCacheEnabled(true)
    webView.settings.databaseEnabled = true
    webView.settings.domStorageEnabled = true
    webView.settings.setGeolocationEnabled(true)
    // getDir with mode 0 (MODE_PRIVATE) returns an app-private directory and creates it if
    // missing, so all three paths exist before they are handed to the settings.
    val appcachePath = context.getDir("appcache", 0).path
    val databasePath = context.getDir("databases", 0).path
    val geolocationDatabasePath = context.getDir("geolocation", 0).path
    // Long.MAX_VALUE sets no practical limit on the application cache size.
    webView.settings.setAppCacheMaxSize(Long.MAX_VALUE)
    webView.settings.setAppCachePath(appcachePath)//设置 Application Caches 缓存目录
    webView.settings.databasePath = databasePath
    webView.settings.setGeolocationDatabasePath(geolocationDatabasePath)

    // The engine's own user agent is kept, and "Vesports/" plus the version name is appended
    // directly to its end.
    webView.settings.userAgentString =
      webView.settings.userAgentString +
        "Vesports/" + AppInfoUtils.getVersionName(context)
    logI(this, "web_view.settings.userAgentString =  ${webView.settings.userAgentString}")

    // webView缩放
    webView.settings.builtInZoomControls = true
    webView.settings.setAppCacheEnabled(true)

    // 注入 js 接口
    jsBridge?.also {
      // Scripts in loaded pages reach the bridge's exposed methods through the global name
      // vEsportsJsReceiver.
      webView.addJavascriptInterface(it, "vEsportsJsReceiver")
    }

    // Assigned unconditionally, so a null fileChooserClient is set as the chrome client as well.
    webView.webChromeClient = fileChooserClient

    // Each call installs a fresh CustomWebViewClient, which stays only when no customWebViewClient
    // is given.
    webView.webViewClient = CustomWebViewClient(context)

    webView.settings.useWideViewPort = true;
    webView.settings.loadWithOverviewMode = true;

    // A client passed in replaces the CustomWebViewClient set above; with null the default stays.
    if (customWebViewClient != null) {
      webView.webViewClient = customWebViewClient
    }

    // Takes focus right away; the listener below takes it back on later touches if another view
    // has gained it.
    webView.requestFocusFromTouch()
    webView.setOnTouchListener(FocusOnTouchListener)
  }

  /**
   * Singleton without state, so every configured WebView shares this instance. On down or up it
   * requests focus only when the view lacks it. Returning false leaves the event unconsumed, so
   * the WebView still handles scrolling, taps and zoom.
   */
  private object FocusOnTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
      when (event.action) {
        MotionEvent.ACTION_DOWN,
        MotionEvent.ACTION_UP -> {
          if (!v.hasFocus()) {
            v.requestFocus()
            v.requestFocusFromTouch()
          }
        }
      }
      return false
    }
  }
}
