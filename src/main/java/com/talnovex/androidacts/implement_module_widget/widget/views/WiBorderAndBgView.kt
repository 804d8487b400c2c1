package com.talnovex.androidacts.implement_module_widget.widget.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import app.color.checkColorSymbol
import com.talnovex.androidacts.implement_module_widget.R

/**
 * A circular color option. White is drawn as a grey outline, any other color
 * as a filled circle.
 *
 * When the option is selected, the view will show a checkmark on the option.
 */
class WiBorderAndBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStr: String? = null,
) : View(context, attrs) {
    private var color: String? = null
    private var context: Context? = null
    private var fillPaint: Paint? = null
    private var strokePaint: Paint? = null
    private var width = 0
    private var height = 0
    private var radius: Float? = 0f
    private var strokeWidth: Float? = 0f
    private var inSelect = false // if it is in the selection.

    fun setInSelect(selected: Boolean) {
        inSelect = selected
        invalidate()//we need to change its UI.
    }

    /**
     * get the color represented by this option/view.
     */
    fun getColor(): Int {
        // Returns the ARGB int, e.g. "#FFFFFF" gives 0xFFFFFFFF, which is -1 as an Int.
        return color?.let { Color.parseColor(it) } ?: run {
            0
        }
    }

    private var selectedColor: String? = null // color that is selected.

    /**
     * Does not redraw, so call it before setInSelect for the next draw to use the new value.
     */
    fun setSelectedColor(str: String?) {
        selectedColor = str
    }

    private var bounds: RectF? = null
    private var greyIcon: Bitmap? = null // check mark used when white is selected.
    private var whiteIcon: Bitmap? = null // check mark used for the other colors.
    private var iconDestRect: Rect? = null // rectangle for the image.
    private var iconSrcRect: Rect? = null
    init {
        this.context = context
        this.color = defaultStr

        strokePaint = Paint()
        fillPaint = Paint()
        fillPaint!!.isAntiAlias = true
        bounds = RectF()
        iconDestRect = Rect()
        greyIcon = BitmapFactory.decodeResource(context.resources, R.mipmap.wi_ic_color_select_grey)
        whiteIcon = BitmapFactory.decodeResource(context.resources, R.mipmap.wi_ic_color_select_white)
        iconSrcRect = Rect(0, 0, SizeUtils.dp2px(21f), SizeUtils.dp2px(21f))
        // defaultStr must be non-null, so the overloads that omit it throw here. Color.parseColor
        // also throws on a string it cannot parse.
        checkColorSymbol(this.color!!)
        fillPaint!!.color = Color.parseColor(this.color)
        radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f, getResources().getDisplayMetrics()
        )
        strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1f, getResources().getDisplayMetrics()
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // This is an exact string match, so "#ffffff" or "#FFFFFFFF" is still drawn as a filled
        // circle.
        if (this.color == DEFAULT_COLOR) {
            //white is drawn as a grey outlined circle.
            strokePaint!!.style = Paint.Style.STROKE
            strokePaint!!.strokeWidth = strokeWidth!!
            strokePaint!!.color = ColorUtils.getColor(R.color.wi_cccccc)
            // Width is used for both axes of the center, so the view is assumed square. The radius
            // is half the width less one pixel, e.g. width 96 gives center 48 and radius 47.
            val radius = ((width / 2).toFloat())
            canvas?.drawCircle(radius, radius, ((width - 2) / 2).toFloat(), strokePaint!!)
        } else {
            //any other color is drawn as a filled circle.
            fillPaint!!.style = Paint.Style.FILL
            canvas?.drawCircle(
                (width / 2).toFloat(), (height / 2).toFloat(),
                width.toFloat() / 2, fillPaint!!
            )
        }
        if (inSelect) {
            // if it is selected, check of the color will be shown.
            if (this.selectedColor == DEFAULT_COLOR) {
                // if the default (empty circle) is selected, the mark will be grey.
                canvas?.drawBitmap(greyIcon!!, iconSrcRect, iconDestRect!!, fillPaint)

            } else {
                // if anything but that is selected, the mark will be white check-mark.
                canvas?.drawBitmap(whiteIcon!!, iconSrcRect, iconDestRect!!, fillPaint)
            }
        }
    }

    companion object {
        const val DEFAULT_COLOR: String = "#FFFFFF"
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // onDraw reads these cached sizes, and they stay 0 until the first measure.
        this.width = measuredWidth
        this.height = measuredHeight

        val width = this.width
        val height = this.height
        bounds?.let { it.left = 0f }
        bounds?.let { it.top = 0f }
        bounds?.let { it.right = width.toFloat() }
        bounds?.let { it.bottom = height.toFloat() }

        // The mark spans from 20% of the size to the full size, e.g. 96 gives 19,19 to 96,96.
        iconDestRect?.left = (measuredWidth * 0.2).toInt()
        iconDestRect?.top = (measuredHeight * 0.2).toInt()
        iconDestRect?.right = (measuredWidth).toInt()
        iconDestRect?.bottom = (measuredHeight).toInt()
    }

}
