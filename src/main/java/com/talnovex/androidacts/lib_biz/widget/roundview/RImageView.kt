package com.talnovex.androidacts.lib_biz.widget.roundview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 圆角 ImageView：内容按 cornerRadius 裁剪，borderWidth > 0 且 borderColor 不透明时沿边描边
 */
open class RImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private val rect = RectF()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    var cornerRadius = 0f
        set(value) {
            field = value
            invalidate()
        }

    var borderWidth = 2f * resources.displayMetrics.density
        set(value) {
            field = value
            invalidate()
        }

    var borderColor = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        if (cornerRadius > 0f) {
            clipPath.reset()
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
            canvas.save()
            canvas.clipPath(clipPath)
            super.onDraw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
        if (borderWidth > 0f && borderColor ushr 24 != 0) {
            borderPaint.color = borderColor
            borderPaint.strokeWidth = borderWidth
            val half = borderWidth / 2
            rect.inset(half, half)
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint)
        }
    }
}
