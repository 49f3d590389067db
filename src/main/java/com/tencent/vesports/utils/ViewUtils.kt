/*
 * Adds View and Context extensions for click debouncing, dp to pixel conversion and visibility,
 * plus an object that exposes them to callers passing the view first. All debounced listeners
 * share one file-level timestamp through isDebounceAllowed, so a click on any view suppresses
 * clicks on every other debounced view for 500 ms.
 */
package com.tencent.vesports.utils

import android.content.Context
import android.content.res.Resources
import android.os.SystemClock
import android.view.View

// 获取屏幕密度
private val density: Float = Resources.getSystem().displayMetrics.density
// 上次点击时间
private var lastClickTime: Long = 0

/**
 * 带有防抖功能的点击监听器扩展
 * @param block 点击事件处理代码块
 */
fun <V : View> V.setDebounceOnClickListener(block: (view: V) -> Unit) = setOnClickListener {
    // this is the receiver view, so the block gets it typed as V rather than plain View.
    if (isDebounceAllowed()) {
        block(this)
    }
}

/**
 * 带有防抖功能的点击监听器扩展
 * @param onClickListener 点击监听器
 */
fun <V : View> V.setDebounceOnClickListener(onClickListener: View.OnClickListener) = setOnClickListener {
    if (isDebounceAllowed()) {
        onClickListener.onClick(this)
    }
}

/**
 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
 */
fun View.dp2px(dpValue: Float): Int {
    val scale = context.resources.displayMetrics.density
    // 12 dp at density 3 gives 36 + 0.5, truncated to 36 px.
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
 */
fun Context.dp2px(dpValue: Float): Int {
    val scale = resources.displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * 获取换算后的 density DPI
 */
fun getDensityDpi() = (160 * density + 0.5f).toInt()

/**
 * 显示View
 */
fun View.showView() {
    visibility = View.VISIBLE
}

/**
 * 隐藏View
 */
fun View.hideView() {
    // INVISIBLE keeps the view's layout space, unlike goneView.
    visibility = View.INVISIBLE
}

/**
 * 消失View
 */
fun View.goneView() {
    visibility = View.GONE
}

/**
 * 检查是否允许执行防抖操作
 * @return true表示允许执行，false表示应该被拦截
 */
fun isDebounceAllowed(): Boolean {
    val curTime = SystemClock.elapsedRealtime()
    val prevTime = lastClickTime

    // The timestamp moves only on an accepted click, so a tap 400 ms after an accepted one is
    // dropped and a tap at 600 ms passes, both measured from the accepted click; elapsedRealtime
    // ignores wall-clock changes.
    return if (curTime - prevTime > 500) {
        lastClickTime = curTime
        true
    } else {
        false
    }
}

/**
 * 带有防抖功能的点击监听器扩展，同 setDebounceOnClickListener
 */
fun <V : View> V.onDebounceClick(block: (view: V) -> Unit) = setDebounceOnClickListener(block)

/**
 * 带有防抖功能的点击监听器扩展，同 setDebounceOnClickListener
 */
fun <V : View> V.onDebounceOnClick(onClickListener: View.OnClickListener) = setDebounceOnClickListener(onClickListener)

/**
 * The functions above for callers that pass the view as the first argument.
 */
object ViewUtils {
    fun <V : View> setDebounceOnClickListener(view: V, block: (view: V) -> Unit) = view.setDebounceOnClickListener(block)

    fun <V : View> setDebounceOnClickListener(view: V, onClickListener: View.OnClickListener) =
        view.setDebounceOnClickListener(onClickListener)

    /**
     * A plain click listener, without the debounce.
     */
    fun setOnClickListener(view: View, onClickListener: View.OnClickListener) = view.setOnClickListener(onClickListener)

    // Unlike setDebounceOnClickListener, this passes the captured view and applies no debounce.
    fun <V : View> onClick(view: V, block: (view: V) -> Unit) = view.setOnClickListener { block(view) }

    fun dp2px(view: View, dpValue: Float) = view.dp2px(dpValue)

    fun dp2px(context: Context, dpValue: Float) = context.dp2px(dpValue)

    fun dpToPx(view: View, dpValue: Float) = view.dp2px(dpValue)

    // Uses the system density read once when the file loads: density 2.75 gives 160 × 2.75 + 0.5 =
    // 440.5, truncated to 440.
    fun getDensityDpi() = com.tencent.vesports.utils.getDensityDpi()

    fun showView(view: View) = view.showView()

    fun hideView(view: View) = view.hideView()

    fun goneView(view: View) = view.goneView()

    // visible and gone are aliases of showView and goneView.
    fun visible(view: View) = view.showView()

    fun gone(view: View) = view.goneView()
}
