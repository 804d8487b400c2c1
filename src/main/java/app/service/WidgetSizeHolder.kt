/*
 * Computes column widths from the screen width and stores them in companion fields shared by every
 * instance. Each new instance overwrites the values that all instances read.
 */
package app.service

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * Holds computed widget column metrics based on the current screen width.
 */
class WidgetSizeHolder {
    @JvmField
    val screenWidth = ScreenUtils.getScreenWidth()

    init {
        // Example: a screen 1080 px wide at density 3 gives a third of (1080-186)/3 = 298, a half
        // of (1080-141)/2 = 469 and a remainder of 939-298 = 641.
        columnWidthThird = (screenWidth - SizeUtils.dp2px(62f)) / 3
        columnWidthHalf = (screenWidth - SizeUtils.dp2px(47f)) / 2
        columnWidthRemainder = (screenWidth - SizeUtils.dp2px(47f)) - columnWidthThird!!
    }

    fun halfWidth(): Int = columnWidthHalf!!

    fun remainderWidth(): Int = columnWidthRemainder!!

    fun thirdWidth(): Int = columnWidthThird!!

    companion object {
        @JvmField
        var columnWidthThird: Int? = SizeUtils.dp2px(104f)
        @JvmField
        var columnWidthHalf: Int? = SizeUtils.dp2px(164f)
        @JvmField
        var columnWidthRemainder: Int? = SizeUtils.dp2px(224f)

        var compactItemSize: Int? = SizeUtils.dp2px(172f)

        fun create(): WidgetSizeHolder = WidgetSizeHolder()
    }
}
