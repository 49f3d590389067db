/*
 * Holds one RecyclerView row and offers chainable helpers that find child views by id and set
 * their text, visibility, click listener or Glide-loaded image. Every lookup goes through
 * findView, which caches each view it finds so later calls skip findViewById. requireView throws
 * for a missing id instead of returning null. The image helpers show a default drawable while
 * loading, on failure, or when the url is null.
 */
package com.tencent.vesports.base.adapter

import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.tencent.vesports.R
import com.tencent.vesports.utils.ImageLoadUtils

class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        @JvmStatic
        fun loadImage(holder: BaseViewHolder, @IdRes viewId: Int, url: String?): BaseViewHolder {
            // Uses default_logo as the placeholder, the error image and the null-url fallback.
            return holder.loadImageWithFallback(viewId, url, R.drawable.default_logo)
        }

        @JvmStatic
        fun loadRoundedImage(
            holder: BaseViewHolder,
            @IdRes viewId: Int,
            url: String?,
            radius: Int
        ): BaseViewHolder {
            // Throws if the row has no view with this id.
            val img = holder.requireView<ImageView>(viewId)
            img?.apply {
                // Center-crops first and then rounds the corners by radius pixels; a failed or
                // null-url load shows default_logo.
                Glide.with(img)
                    .load(url)
                    .error(R.drawable.default_logo)
                    .fallback(R.drawable.default_logo)
                    .apply(
                        RequestOptions().transform(
                            CenterCrop(),
                            RoundedCorners(radius)
                        )
                    ).into(img)
            }
            return holder
        }
    }

    /**
     * Only successful lookups are stored, so an absent id is searched for again on every call.
     */
    private val viewCache = SparseArray<View>()

    fun <T : View> findView(@IdRes viewId: Int): T? {
        var view = viewCache.get(viewId)
        if (view == null) {
            view = itemView.findViewById(viewId)
            if (view == null) {
                return null
            }
            viewCache.put(viewId, view)
        }
        return view as? T
    }

    fun <T : View> requireView(@IdRes viewId: Int): T {
        val view = findView<T>(viewId)
        if (view == null) {
            throw IllegalStateException("No view found with id $viewId")
        }
        return view
    }

    /**
     * 设置赛程状态背景
     */
    fun setStatusBackground(@DrawableRes id: Int): BaseViewHolder {
        // Works on a fixed id, so it throws for row layouts that lack that view.
        requireView<View>(R.id.current_match_status_iv).setBackgroundResource(id)
        return this
    }


    /**
     * 加载图片信息
     */
    fun loadImageWithFallback(
        @IdRes viewId: Int,
        url: String?,
        @DrawableRes defaultRes: Int
    ): BaseViewHolder {
        val view = requireView<ImageView>(viewId)
        // Skips the load when ImageLoadUtils reports the view's activity as invalid, and returns
        // the holder unchanged so chained calls still work.
        if (ImageLoadUtils.isActivityInvalid(view.context)) {
            return this
        }
        Glide.with(view.context)
            .load(url)
            .fallback(defaultRes)
            .placeholder(defaultRes)
            .error(defaultRes)
            .into(view)
        return this
    }

    fun setOnClickListener(@IdRes viewId: Int, listener: View.OnClickListener): BaseViewHolder {
        val view = requireView<View>(viewId)
        view?.apply {
            setOnClickListener(listener)
        }
        return this
    }

    fun setText(@IdRes viewId: Int, text: CharSequence?): BaseViewHolder {
        requireView<TextView>(viewId).text = text
        return this
    }

    fun setTextResource(@StringRes id: Int): BaseViewHolder {
        // Like setStatusBackground, this always targets one fixed TextView id rather than an id
        // the caller passes.
        requireView<TextView>(R.id.tv_look_info).setText(id)
        return this
    }

    fun show(@IdRes viewId: Int): BaseViewHolder {
        requireView<View>(viewId).setVisibility(View.VISIBLE)
        return this
    }

    fun hide(@IdRes viewId: Int): BaseViewHolder {
        // GONE also removes the view from layout, so neighbouring views take its space.
        requireView<View>(viewId).setVisibility(View.GONE)
        return this
    }
}
