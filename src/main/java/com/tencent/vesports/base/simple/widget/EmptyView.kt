/*
 * Provides a placeholder view for empty content. It inflates a layout holding one image and one
 * text into itself and sets match-parent RecyclerView layout params, so it fills a RecyclerView
 * parent. Callers then swap the picture or message through the setters.
 */
package com.tencent.vesports.base.simple.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.tencent.vesports.R

class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this inflate must
     * stay above the findViewById fields below; otherwise they would look up views that do not
     * exist yet.
     */
    init {
        inflate(context, R.layout.ves_empty_view, this)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    val mImageView: ImageView = findViewById(R.id.iv_empty_img)
    val mTextView: TextView = findViewById(R.id.tv_empty_text)

    /**
     * A zero id is treated as "no resource" and leaves that part unchanged. For example,
     * setImageAndText(0, textId) changes only the message.
     */
    fun setImageAndText(@DrawableRes imageId: Int, @StringRes textId: Int) {
        if (imageId != 0) {
            mImageView.setImageResource(imageId)
        }
        if (textId != 0) {
            mTextView.setText(textId)
        }
    }

    fun setImage(@DrawableRes imageId: Int) {
        if (imageId != 0) {
            mImageView.setImageResource(imageId)
        }
    }

    fun setText(@StringRes textId: Int) {
        if (textId != 0) {
            mTextView.setText(textId)
        }
    }

    /**
     * Unlike the resource overload, this always replaces the text, even when it is empty.
     */
    fun setText(text: CharSequence) {
        mTextView.text = text
    }
}
