/*
 * Row holder that looks up child views by id once and caches them in a SparseArray keyed by id.
 * Each setter returns the holder so calls can be chained, and each one silently does nothing when
 * the id is absent from this row's layout. Several helpers are tied to fixed view ids for
 * particular row layouts.
 */
package com.tencent.vesports.base

import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tencent.vesports.R

open class BaseViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {

    private val views = SparseArray<View>()

    /**
     * 设置文本
     * @param textId 控件id
     * @param value  控件值
     */
    fun setText(@IdRes textId: Int, value: CharSequence?): BaseViewHolder {
        // A null value is shown as an empty string, which clears any text left over from a
        // recycled row.
        getView<TextView>(textId)?.text = value ?: ""
        return this
    }

    /**
     * 设置不支持消息提示
     */
    fun setNotSupportTip(): BaseViewHolder {
        getView<TextView>(R.id.tv_msg)?.setText(R.string.chat_not_support_msg_tip)
        return this
    }

    /**
     * 加载封面
     * @param coverUrl  封面地址
     */
    fun loadCover(coverUrl: String?): BaseViewHolder {
        getView<ImageView>(R.id.iv_home_match_cover)?.let {
            // The same drawable serves as the placeholder while loading and as the image on
            // failure, so a row never shows an empty cover.
            Glide.with(it.context).load(coverUrl).placeholder(R.mipmap.def_live_large).error(R.mipmap.def_live_large)
                .into(it)
        }
        return this
    }

    /**
     * 设置foot显示隐藏
     * @param isVisible  #false  隐藏 ---》 #true显示
     */
    fun setFooterVisible(isVisible: Boolean): BaseViewHolder {
        getView<View>(R.id.ll_home_match_game_list_footer)?.let {
            // GONE also removes the footer's space from the layout.
            val visible = if (isVisible) View.VISIBLE else View.GONE
            it.visibility = visible
        }
        return this
    }

    /**
     * 设置消息状态显示隐藏
     * @param isVisible    显示隐藏
     */
    fun setStatusVisible(isVisible: Boolean): BaseViewHolder {
        getView<View>(R.id.iv_msg_status)?.let {
            // INVISIBLE keeps the status icon's space, so the message row does not shift when it
            // toggles.
            val visible = if (isVisible) View.VISIBLE else View.INVISIBLE
            it.visibility = visible
        }
        return this
    }


    fun setOnClickListener(@IdRes viewId: Int, listener: View.OnClickListener): BaseViewHolder {
        getView<View>(viewId)?.setOnClickListener(listener)
        return this
    }

    /**
     * 根据id获取控件，并缓存
     */
    fun <T : View> getView(@IdRes viewId: Int): T? {
        // A lookup that returns null is stored too, but it reads back as null, so a missing id is
        // searched again on every call.
        var view: View? = views.get(viewId)
        if (view == null) {
            view = itemView.findViewById<View>(viewId)
            views.put(viewId, view)
        }
        // The cast is unchecked; asking for the wrong view type fails only where the caller uses
        // the result.
        @Suppress("UNCHECKED_CAST")
        return view as T?
    }

}
