/*
 * Holds a widget's drawing parameters, with pixel sizes converted from dp when an instance is
 * created. StyleBuilder wraps one new instance and changes it through chained setters. Several
 * fields start as copies of others: radius from defaultRadius, titleTop from subTitleTop from
 * paddingTop, titleLeft from paddingLeft, subTitleLeft from marginLeft, and height from
 * defaultHeight. These copies are taken once, at construction. Setting the source field later
 * through the builder leaves the copies unchanged, so a caller that needs both must set the copy
 * as well.
 */
package app.settings

import android.graphics.Bitmap
import android.graphics.Typeface
import com.blankj.utilcode.util.SizeUtils

class WidgetStyle {
    var backgroundColor = 0
    var borderColor = 0
    /**
     * This is a val, so the border default is fixed per instance, and borderWidth is the editable
     * copy.
     */
    val defaultBorderWidth = SizeUtils.dp2px(5f).toFloat()
    /**
     * dp2px scales by screen density, so 12 dp becomes 36 px at density 3.
     */
    var defaultRadius = SizeUtils.dp2px(12f)
    var radius = defaultRadius
    var borderWidth = defaultBorderWidth
    /**
     * Unlike subTitle this is nullable, so callers of getTitle must handle null.
     */
    var title: String? = ""
    var subTitle = ""
    /**
     * The field is private, yet StyleBuilder reads and writes it, because a Kotlin nested class
     * can reach the private members of its outer class.
     */
    private var marginLeft = SizeUtils.dp2px(6f)
    var subTitleLeft = marginLeft
    var textSize // 文字大小
            = 0f
    var titleColor // 标题文字颜色
            = 0
    var titleTypeface: Typeface? = Typeface.DEFAULT
    private var paddingLeft = SizeUtils.dp2px(16f)
    var titleLeft = paddingLeft
    private var paddingTop = SizeUtils.dp2px(16f)
    var subTitleTop = paddingTop
    /**
     * titleTop and subTitleTop both start at paddingTop, which is 16 dp, so the title and the
     * subtitle share the same top by default.
     */
    var titleTop = subTitleTop
    var defaultHeight = SizeUtils.dp2px(17f)
    var height = defaultHeight
    /**
     * Both bitmaps stay null until they are set through the builder or directly.
     */
    var innerBitmap: Bitmap? = null
    var outBitmap: Bitmap? = null

    class StyleBuilder{
        /**
         * The builder has no build step, so callers read this instance directly, and any later
         * setter call still changes it.
         */
        val style  = WidgetStyle()

        fun getPaddingTop() = style.paddingTop
        fun getTitleTop() = style.titleTop
        fun getTextSize() = style.textSize
        fun getBorderColor() = style.borderColor
        fun getSubTitle() = style.subTitle
        fun getOutBitmap() = style.outBitmap
        fun getTitleColor() = style.titleColor
        fun getTitleTypeface() = style.titleTypeface
        fun getRadius() = style.radius
        fun getPaddingLeft() = style.paddingLeft
        fun getTitle() = style.title
        fun getInnerBitmap() = style.innerBitmap
        fun getBorderWidth() = style.borderWidth
        fun getHeight() = style.height
        fun getMarginLeft() = style.marginLeft
        fun getBackgroundColor() = style.backgroundColor
        /**
         * Each setter writes straight into style and returns this, so calls chain in any order,
         * and the last value written to a field wins.
         */
        fun setOutBitmap(outBp:Bitmap?):StyleBuilder{
            style.outBitmap = outBp
            return this
        }
        fun setRadius(radiusAll:Int):StyleBuilder{
            style.radius = radiusAll
            return this
        }
        fun setBackgroundColor(bgColor:Int):StyleBuilder{
            style.backgroundColor = bgColor
            return this
        }
        fun setBorderColor(borderColor:Int):StyleBuilder{
            style.borderColor = borderColor
            return this
        }
        fun setTitleTypeface(typeface:Typeface?):StyleBuilder{
            style.titleTypeface = typeface
            return this
        }
        /**
         * subTitleLeft keeps the margin value copied at construction.
         */
        fun setMarginLeft(left:Int):StyleBuilder{
            style.marginLeft = left
            return this
        }

        fun setHeight(height:Int):StyleBuilder{
            style.height = height
            return this
        }
        fun setBorderWidth(borderWidth:Float):StyleBuilder{
            style.borderWidth = borderWidth
            return this
        }
        fun setTitle(title:String?):StyleBuilder{
            style.title = title
            return this
        }
        /**
         * titleLeft keeps the padding value copied at construction.
         */
        fun setPaddingLeft(left:Int):StyleBuilder{
            style.paddingLeft = left
            return this
        }
        /**
         * titleTop and subTitleTop keep the value copied at construction.
         */
        fun setPaddingTop(top:Int):StyleBuilder{
            style.paddingTop = top
            return this
        }
        fun setTextSize(textSize:Float):StyleBuilder{
            style.textSize = textSize
            return this
        }
        fun setSubTitle(subTitle:String):StyleBuilder{
            style.subTitle = subTitle
            return this
        }
        fun setTitleTop(top:Int):StyleBuilder{
            style.titleTop = top
            return this
        }
        fun setInnerBitmap(innerBip:Bitmap?):StyleBuilder{
            style.innerBitmap = innerBip
            return this
        }

        fun setTitleColor(titleColor:Int):StyleBuilder{
            style.titleColor = titleColor
            return this
        }
    }
}
