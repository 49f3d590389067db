package com.tencent.vesports.business.setting.version.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.tencent.vesports.R

class DownloadProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object

    private var bgColor = Color.BLACK
    private var progressColor = Color.RED
    private var textColor = Color.WHITE
    private var textSize = 16f
    private var showText = false
    var percent = 0f
        set(value) {
            // Out-of-range values are clamped to [0, 1], e.g. 1.3 becomes 1. Redraws happen only
            // when the stored value changes.
            val clamped = when {
                value < 0 -> 0f
                value > 1 -> 1f
                else -> value
            }
            if (clamped != field) {
                field = clamped
                invalidate()
            }
        }

    var mState = 101

    private val backgroundPaint: Paint
    private val progressPaint: Paint
    /**
     * Lazy, so it reads textSize after init has applied the styled attributes.
     */
    private val progressTextPaint by lazy {
        TextPaint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
            color = textColor
            textSize = this@DownloadProgressView.textSize
        }
    }

    private val backgroundRect = RectF()
    private val progressRect = RectF()

    init {
        // 获取自定义属性
        attrs?.also {
            context.obtainStyledAttributes(it, R.styleable.CircularArcProgressView).apply {
                bgColor =
                    getColor(R.styleable.CircularArcProgressView_backgroundColor, Color.BLACK)
                progressColor =
                    getColor(R.styleable.CircularArcProgressView_progressColor, Color.RED)
                textColor =
                    getColor(R.styleable.CircularArcProgressView_textColor, Color.WHITE)
                // Goes through the setter, so a styled value is clamped as well.
                percent = getFloat(R.styleable.CircularArcProgressView_percent, 0f)
                showText =
                    getBoolean(R.styleable.CircularArcProgressView_showText, false)
                textSize =
                    getDimension(R.styleable.CircularArcProgressView_textSize, 16f)
                recycle()
            }
        }

        // 初始化画笔
        backgroundPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
            color = bgColor
        }

        // 初始化画笔
        progressPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
            color = progressColor
            // SRC_IN draws progress only over pixels already drawn in the layer, clipping it to
            // the rounded background.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius: Float = height / 2f
        /**
         * 保存当前层
         */
        val target = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        backgroundRect.apply {
            left = paddingStart.toFloat()
            top = paddingTop.toFloat()
            right = width - paddingEnd.toFloat()
            bottom = height - paddingBottom.toFloat()
        }
        canvas.drawRoundRect(backgroundRect, radius, radius, backgroundPaint)

        progressRect.apply {
            // Slides a copy of the background rectangle from the left. Example: width 200 with no
            // padding and percent 0.25 gives left -150 and right 50.
            left = -backgroundRect.width() + (percent * width)
            top = backgroundRect.top
            right = left + backgroundRect.width()
            bottom = backgroundRect.bottom
        }
        canvas.drawRoundRect(progressRect, radius, radius, progressPaint)
        // Restored before the text is drawn, so the text is not composited with SRC_IN.
        canvas.restoreToCount(target)

        if (showText) {
            drawText(canvas)
        }

    }

    private fun drawText(canvas: Canvas) {
        progressTextPaint.fontMetrics
        // Truncates, so 0.999 shows as 99%.
        val rn = (percent * 100).toInt()
        val text = "$rn%"
        // Set on every call because the white below would otherwise persist into the next frame.
        progressTextPaint.color = Color.parseColor("#FF7E44FF")
        val textString = "正在下载安装包∙∙∙$text"
        val rect = Rect()
        progressTextPaint.getTextBounds(textString, 0, textString.length, rect)
        // 字体位置方块正中心
        val x: Int = width / 2 - rect.centerX()
        val y: Int = height / 2 - rect.centerY()
        canvas.drawText(
            textString,
            x.toFloat(),
            y.toFloat(),
            progressTextPaint
        ) // x,y是baseline的坐标

        // 创建图层
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val targetCanvas = Canvas(bitmap)
        targetCanvas.drawText(textString, x.toFloat(), y.toFloat(), progressTextPaint)
        // Keeps white only where text pixels overlap the progress rectangle, so covered text turns
        // white.
        progressTextPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        progressTextPaint.color = Color.WHITE
        targetCanvas.drawRoundRect(
            progressRect,
            height / 2f,
            height / 2f,
            progressTextPaint
        )

        canvas.drawBitmap(bitmap, 0F, 0F, null)
        // The paint is reused on the next frame, so the mode must be cleared.
        progressTextPaint.xfermode = null
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }
    }


}
