/*
 * Builds a horizontal selector row from a label, a description that fills the remaining width and
 * a down arrow. select shows the chosen value in black, stores its key and marks the view
 * selected. deselect restores the placeholder text and colour and sets key back to "-1". The label
 * text can come from XML attributes, and the other defaults come from resources.
 */
package com.tencent.vesports.base.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.vesports.R
import com.tencent.vesports.utils.DeviceUtils

class BindGameSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var label: String = resources.getString(R.string.bind_game_label_platform)
    private var labelColorRes: Int = R.color.bind_game_label_color
    private var description: String =
        resources.getString(R.string.bind_game_selector_description)
    private var descriptionColorRes: Int = R.color.bind_game_description_color
    private var backgroundRes: Int = R.drawable.bind_game_selector_border
    private var sidePadding: Int = DeviceUtils.dip2px(context, 16f)
    private var descriptionMargin: Int = DeviceUtils.dip2px(context, 24f)
    private var arrowSize: Int = DeviceUtils.dip2px(context, 24f)
    /**
     * "-1" means nothing is selected. deselect resets it to this value, and select replaces it
     * only with a non-empty key.
     */
    var key: String = "-1"

    /**
     * Lazy, so that init adds this same instance as a child and select and deselect later change
     * that visible view. Its first text is the placeholder description.
     */
    private val descriptionText: TextView by lazy {
        TextView(context).apply {
            text = description
            setTextColor(resources.getColor(descriptionColorRes))
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    init {
        attrs?.also {
            val a = context.obtainStyledAttributes(it, R.styleable.BindGameSelector)
            // When attrs set it, index 0 of the BindGameSelector styleable replaces the default
            // label.
            label = a.getString(0) ?: label
            a.recycle()
        }

        orientation = HORIZONTAL
        background = resources.getDrawable(backgroundRes, null)

        // label
        addView(TextView(context).apply {
            text = label
            setTextColor(resources.getColor(labelColorRes))
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = sidePadding
                gravity = Gravity.CENTER_VERTICAL
            }
        })

        // description
        addView(descriptionText.apply {
            // A width of 0 with weight 1 makes the description take all space between the label
            // and the arrow. maxLines 1 and END ellipsizing then shorten long values.
            layoutParams = LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1f
                leftMargin = descriptionMargin
                gravity = Gravity.CENTER_VERTICAL
            }
        })

        // down arrow
        addView(ImageView(context).apply {
            setImageResource(R.drawable.bind_game_down_arrow)
            layoutParams = LayoutParams(
                arrowSize,
                arrowSize
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
                rightMargin = sidePadding
                leftMargin = sidePadding
            }
        })
    }

    /**
     * Returns whatever the description currently shows, which is the placeholder string when
     * nothing is selected.
     */
    val desText: String
        get() = descriptionText.text.toString()

    /**
     * Changes nothing unless both arguments are non-empty. For example, select("PC", null) or
     * select("", "2") leaves the earlier selection in place.
     */
    fun select(description: String?, key: String?) {
        if (!TextUtils.isEmpty(description) && !TextUtils.isEmpty(key)) {
            descriptionText.text = description
            descriptionText.setTextColor(Color.BLACK)
            isSelected = true
            this.key = key ?: "-1"
        }
    }

    /**
     * Does the reverse of select by restoring the placeholder, its resource colour and the "-1"
     * key.
     */
    fun deselect() {
        isSelected = false
        descriptionText.text = description
        descriptionText.setTextColor(resources.getColor(descriptionColorRes))
        key = "-1"
    }
}
