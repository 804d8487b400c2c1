/*
 * Draws a round color swatch from the hex string passed to the constructor, and shows pure white
 * as a thin grey ring instead of a filled disc. onMeasure stores the size and sets the marker's
 * target rectangle, which onDraw reads, so a useful draw needs a measure pass first. setInSelect
 * turns the marker overlay on or off and redraws. setInSelectColor picks a grey marker for a white
 * swatch and a white marker otherwise, but does not redraw, so call it before setInSelect.
 * reload() replaces the decoded bitmaps.
 */
package com.talnovex.androidacts.implement_module_widget.widget.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import app.color.checkColorSymbol
import app.listener.Reloadable
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.R

/**
 * Round color swatch. When selected, a marker bitmap covers its lower-right area. The bitmaps are
 * decoded here and again by reload(), which releases the old ones.
 */
class WiColorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defaultStr: String? = null) : View(context, attrs), Reloadable {
    companion object{
        const val DEFAULT_COLOR = "#FFFFFF"
    }
    private var colorString: String ?= null
    /**
     * Parsed again on every read: null gives TRANSPARENT, and a string Color.parseColor cannot
     * read throws IllegalArgumentException.
     */
    val color: Int
        get() = if (colorString == null) Color.TRANSPARENT else Color.parseColor(colorString)

    private var fillPaint: Paint?
    private var strokePaint: Paint?
    private var dstRect: Rect?
    private var srcRect: Rect?
    private var measuredWidth: Int = 0
    private var measuredHeight: Int = 0
    private var context: Context ?= null

    private var cornerBitmap: Bitmap?
    private var greyBitmap: Bitmap?
    private var whiteBitmap: Bitmap?

    private var inSelect = false
    /**
     * This is compared with DEFAULT_COLOR by exact string equality, so "#ffffff" in lower case
     * still gets the white marker.
     */
    private var inSelectColor: String ?= null
    private var strokeWidth: Float? = 0f

    init {
        this.context = context
        this.colorString = defaultStr
        fillPaint = Paint()
        strokePaint = Paint()
        dstRect = Rect()
        fillPaint!!.isAntiAlias = true
        cornerBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.wi_ic_color_pick_corner)
        greyBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.wi_ic_color_select_grey)
        whiteBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.wi_ic_color_select_white)

        // The marker is taken from this fixed 21dp square of the source bitmap and scaled into
        // dstRect.
        srcRect = Rect(0, 0, SizeUtils.dp2px(21f), SizeUtils.dp2px(21f))
        checkColorSymbol(colorString!!)
        // The fill color is set once here, and colorString is not reassigned anywhere in this
        // class.
        fillPaint!!.color = Color.parseColor(colorString)
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // White is drawn as a grey outline
        if (colorString == DEFAULT_COLOR) {
            strokePaint?.style = Paint.Style.STROKE
            strokePaint?.color = ColorUtils.getColor(R.color.wi_cccccc)
            val strokeX = (measuredWidth / 2).toFloat()
            // Both centre coordinates use the width, so the ring assumes a square view; for a
            // width of 40 the centre is (20, 20) and the radius is 19, which keeps a thin stroke
            // inside the bounds.
            val strokeY = ((measuredWidth - 2) / 2).toFloat()
            strokePaint?.strokeWidth = strokeWidth!!
            if (canvas != null) {
                canvas.drawCircle(strokeX, strokeX, strokeY, strokePaint!!)
            }
        } else if (canvas != null){
            val cx = (measuredWidth / 2).toFloat()
            val cy = (measuredHeight / 2).toFloat()
            // For a 40x40 view the disc has its centre at (20, 20) and a radius of 20, so it
            // touches every edge.
            canvas.drawCircle(cx, cy, (measuredWidth.toFloat() / 2), fillPaint!!)
        }

        // The marker is drawn after the circle so it sits on top, and it uses fillPaint, so any
        // alpha in the swatch color also fades the marker.
        if (inSelect) {
            if (inSelectColor == DEFAULT_COLOR) {
                if (canvas != null) {
                    canvas.drawBitmap(greyBitmap!!, srcRect, dstRect!!, fillPaint)
                }
            } else {
                if (canvas != null) {
                    canvas.drawBitmap(whiteBitmap!!, srcRect, dstRect!!, fillPaint)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measuredWidth = getMeasuredWidth()
        measuredHeight = getMeasuredHeight()
        // The target covers the lower-right 80% of the view; for 50x50 it is (10, 10, 50, 50), a
        // 40px square.
        dstRect?.left = (getMeasuredWidth() * 0.2).toInt()
        dstRect?.top = (getMeasuredHeight() * 0.2).toInt()
        dstRect?.right = getMeasuredWidth()
        dstRect?.bottom = getMeasuredHeight()
    }

    fun setInSelect(inSelect: Boolean) {
        this.inSelect = inSelect
        invalidate()
    }

    override fun reload() {
        // The old bitmaps are released and decoded again, so a selected swatch still draws.
        if (cornerBitmap?.isRecycled == false) {
            cornerBitmap?.recycle()
        }
        if (greyBitmap?.isRecycled == false) {
            greyBitmap?.recycle()
        }
        if (whiteBitmap?.isRecycled == false) {
            whiteBitmap?.recycle()
        }
        // No invalidate follows, so the new bitmaps show at the next draw.
        cornerBitmap = BitmapFactory.decodeResource(resources, R.mipmap.wi_ic_color_pick_corner)
        greyBitmap = BitmapFactory.decodeResource(resources, R.mipmap.wi_ic_color_select_grey)
        whiteBitmap = BitmapFactory.decodeResource(resources, R.mipmap.wi_ic_color_select_white)
    }

    /**
     * The value is only read in onDraw when inSelect is true.
     */
    fun setInSelectColor(str: String?) {
        inSelectColor = str
    }
}
