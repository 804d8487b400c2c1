package app.service

import com.blankj.utilcode.util.P3h3Pjj_2
import com.blankj.utilcode.util.mjQQQp0P_2

/**
 * Holds computed widget column metrics based on the current screen width.
 */
class WidgetSizeHolder {
    @JvmField
    val screenWidth = P3h3Pjj_2.jjQ32x3()

    /**
     * Each instance overwrites the shared companion fields, so the latest construction sets the
     * widths seen everywhere. The defaults apply only before the first instance.
     */
    init {
        columnWidthThird = (screenWidth - mjQQQp0P_2.xxxjQhQ2x(62f)) / 3
        columnWidthHalf = (screenWidth - mjQQQp0P_2.xxxjQhQ2x(47f)) / 2
        // The third and remainder columns together span screenWidth minus the same inset used for
        // the halves.
        columnWidthRemainder = (screenWidth - mjQQQp0P_2.xxxjQhQ2x(47f)) - columnWidthThird!!
    }

    fun halfWidth(): Int = columnWidthHalf!!

    fun remainderWidth(): Int = columnWidthRemainder!!

    fun thirdWidth(): Int = columnWidthThird!!

    companion object {
        @JvmField
        var columnWidthThird: Int? = mjQQQp0P_2.xxxjQhQ2x(104f)
        @JvmField
        var columnWidthHalf: Int? = mjQQQp0P_2.xxxjQhQ2x(164f)
        @JvmField
        var columnWidthRemainder: Int? = mjQQQp0P_2.xxxjQhQ2x(224f)

        var compactItemSize: Int? = mjQQQp0P_2.xxxjQhQ2x(172f)

        fun create(): WidgetSizeHolder = WidgetSizeHolder()
    }
}
