/*
 * A ProgressBar that draws a centered status label over its progress drawable, chosen by the
 * public state field. On each onDraw, drawState runs applyState to set the paint color and
 * sometimes force progress to 100, then takes the label from getStateText. In every state but
 * NORMAL, the label is drawn twice. The first copy uses the state color. The second goes into an
 * offscreen bitmap, where a white SRC_IN rectangle over the progressed width recolors the part of
 * the text above the filled bar.
 */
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
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.tencent.vesports.R
import com.tencent.vesports.utils.DeviceUtils
import java.text.DecimalFormat

class DownloadProgressBarBak @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {
    /**
     * Any state value outside these codes is drawn like NORMAL.
     */
    companion object {
        const val NORMAL = 101
        const val DOWNLOADING = 102
        const val PAUSE = 103
        const val FINISH = 104

        const val CANCEL = 105
    }

    private val textSize = 16f
    private var paint: Paint? = null
    /**
     * SRC_IN keeps only those pixels of the white rectangle that land on text already drawn, so it
     * recolors glyphs without painting the empty background.
     */
    private var xfermode: PorterDuffXfermode
    var state = NORMAL

    init {
        isIndeterminate = false
        // 设置自定义进度条背景
        setIndeterminateDrawable(
            ContextCompat.getDrawable(
                context,
                android.R.drawable.progress_indeterminate_horizontal
            )
        );
        progressDrawable = ContextCompat.getDrawable(context, R.drawable.pb_shape)
        max = 100
        state = NORMAL
        paint = Paint()
        paint?.apply {
            isDither = true
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            textAlign = Paint.Align.LEFT
            // 字体大小
            textSize = DeviceUtils.dip2px(context, 16f).toFloat()
            // 等宽字体
            typeface = Typeface.MONOSPACE
        }
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        when (state) {
            NORMAL -> {
                drawState(canvas, NORMAL)
            }
            DOWNLOADING -> {
                drawState(canvas, DOWNLOADING)
            }
            PAUSE -> {
                drawState(canvas, PAUSE)
            }
            FINISH -> {
                drawState(canvas, FINISH)
            }
            CANCEL -> {
                drawState(canvas, CANCEL)
            }
            else -> {
                drawState(canvas, NORMAL)
            }
        }
    }

    /**
     * NORMAL, FINISH, CANCEL and unknown states force progress to 100, so the white overlay covers
     * the whole label. DOWNLOADING and PAUSE keep the current progress and use the theme color for
     * the text over the unfilled part.
     */
    private fun applyState(state: Int) {
        when (state) {
            NORMAL -> {
                progress = 100
                paint?.color = Color.WHITE
            }
            DOWNLOADING -> {
                paint?.color = ContextCompat.getColor(context, R.color.tga_color_c1)
            }
            PAUSE -> {
                paint?.color = ContextCompat.getColor(context, R.color.tga_color_c1)
            }
            FINISH -> {
                progress = 100
                paint?.color = Color.WHITE
            }
            else -> {
                progress = 100
                paint?.color = Color.WHITE
            }
        }
    }

    private fun drawState(canvas: Canvas?, state: Int) {
        applyState(state)
        val text = getStateText(state)
        val rect = Rect()
        paint?.let {
            it.getTextBounds(text, 0, text.length, rect)
            // 字体位置方块正中心
            val x: Int = width / 2 - rect.centerX()
            val y: Int = height / 2 - rect.centerY()
            //正常状态
            canvas?.drawText(text, x.toFloat(), y.toFloat(), it)
            if (state == NORMAL) {
                return
            }

            // 创建图层
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val targetCanvas = Canvas(bitmap)
            targetCanvas.drawText(text, x.toFloat(), y.toFloat(), it)
            it.xfermode = xfermode
            it.color = Color.WHITE
            targetCanvas.drawRect(
                RectF(0F, 0F, (width * (progress) / 100).toFloat(), height.toFloat()),
                it
            )

            canvas?.drawBitmap(bitmap, 0F, 0F, null)
            // The mode must be cleared because the same paint draws the plain label on the next
            // frame; applyState resets its color then.
            it.xfermode = null
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

    private fun getStateText(state: Int): String {
        return when (state) {
            NORMAL -> {
                "立即更新"
            }
            DOWNLOADING -> {
                "正在下载安装包...${DecimalFormat("#0").format(
                    progress
                )}%"
            }
            PAUSE -> {
                "继续"
            }
            FINISH -> {
                "完成"
            }
            CANCEL -> {
                "下载取消"
            }
            else -> {
                "未知错误"
            }
        }
    }


}
