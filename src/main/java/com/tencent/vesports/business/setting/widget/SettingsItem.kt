/*
 * A settings row view that inflates its own layout into itself and fills the title and end text
 * from XML attributes when it is built. Its setters look up the child views by id on every call.
 * The title view is also held lazily as a RedDotTextView so its red dot can be switched on and
 * off. Because inflation happens in the constructor, every later lookup finds the inflated
 * children.
 */
package com.tencent.vesports.business.setting.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.tencent.vesports.R
import com.tencent.vesports.base.view.RedDotTextView

/**
 * 通用设置栏控件
 */
class SettingsItem: FrameLayout {


    /**
     * The lookup is deferred until first use, which comes after the constructor body has inflated
     * the layout. Resolving it during property initialisation would run before inflation and find
     * nothing.
     */
    private val titleTextLazy = lazy {
        findViewById<RedDotTextView>(R.id.tv_widget_settings_item_text)
    }
    @get:JvmName("titleTextViewLazy")
    private val titleTextView: RedDotTextView by titleTextLazy

    /**
     * The shorter constructors chain down with null attributes and defStyle 0, so a row created in
     * code still inflates its layout.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        inflate(context, R.layout.widget_settings_item, this)

        // 读取自定义的属性
        val styledAttrs = context.obtainStyledAttributes(attributeSet, R.styleable.SettingsItem)
        // Values are read by position in the SettingsItem styleable array, not by named constant,
        // so these indices must match that array's order.
        val title = styledAttrs.getString(2)
        val titleImage = styledAttrs.getString(1)
        val endText = styledAttrs.getString(0)


        setTitle(title)
        setEndText(endText)
        // The TypedArray is recycled only after every read; it must not be touched after this
        // call.
        styledAttrs.recycle()
    }


    fun setTitle(text: CharSequence?) {
        val title = findViewById<TextView>(R.id.tv_widget_settings_item_text)
        title.text = text
    }

    fun setEndText(text: CharSequence?) {
        val endtext = findViewById<TextView>(R.id.tv_widget_settings_item_end)
        endtext.text = text
    }

    fun setTitleRedDot(isShow:Boolean){
        titleTextView.showRedDot = isShow
    }

    /** The image at the end of the row (the login-device list uses it as the remove button). */
    val endImg: ImageView
        get() = findViewById(R.id.iv_widget_settings_item_end)

    /** A second line under the title, hidden until set. */
    fun setSubTitle(text: CharSequence?) {
        val subTitle = findViewById<TextView>(R.id.tv_widget_settings_item_sub)
        subTitle.text = text
        // Both null and empty text hide the line, so passing "" removes a subtitle that was set
        // earlier.
        subTitle.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }

}
