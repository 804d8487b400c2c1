/*
 * Holds the shared constants and pixel sizes for the app's home-screen widgets: update-interval
 * keys, intent extra keys, broadcast action strings, small state integers, integer layout codes
 * and widget dimensions. Every nested group except WidgetSizes has an inner object that repeats
 * its constants with the same names and values, so an edit to one copy has to be made to the other
 * as well. Sizes come from two sources. WidgetSizes converts fixed dp values to pixels once
 * through SizeUtils, while the functions at the bottom look up a dimen resource through
 * ResourceLookup with a caller-supplied Context on each call. No mutable state is kept here.
 */
package app.widget3

import android.content.Context
import app.route.ResourceLookup
import com.blankj.utilcode.util.SizeUtils
import me.charity.core.R

/**
 * Because this is a Kotlin object, there is one instance per class loader, and each nested object
 * is initialized separately on its first access.
 */
object WidgetLayout{

    /**
     * Returns the singleton itself, so WidgetLayout.instance and WidgetLayout are the same
     * reference.
     */
    val instance get() = this

    /**
     * These are string keys for update periods. Since they are const val, Kotlin inlines them into
     * the calling code at compile time, so a changed value only reaches callers once those callers
     * are recompiled.
     */
    object UpdateIntervals{
        const val FIVE_SECONDS              = "update_5"
        const val THIRTY_SECONDS              = "update_30"
        const val SIXTY_SECONDS              = "update_60"
        const val ONE_HOUR              = "update_3600"
        const val TWO_HOURS             = "update_120"
        /**
         * Repeats the five keys above with identical names and strings, so code reading
         * UpdateIntervals.X and code reading UpdateIntervals.Values.X see the same text only while
         * both copies are kept in step.
         */
        object Values {
            const val FIVE_SECONDS              = "update_5"
            const val THIRTY_SECONDS              = "update_30"
            const val SIXTY_SECONDS              = "update_60"
            const val ONE_HOUR              = "update_3600"
            const val TWO_HOURS             = "update_120"
        }
    }

    /**
     * Intent and Bundle extras are found by exact, case-sensitive key, so the sending side and the
     * reading side must use the same constant. A mismatch yields a missing extra rather than an
     * error.
     */
    object WidgetExtras{
        const val COMPONENT_ID              = "componentId"
        const val WIDGET_TYPE               = "widget_type"
        const val FROM_TYPE                 = "fromType"
        const val TYPE_SIZE                 = "type_size"
        const val TIME_STAMP                = "timeStamp"
        /**
         * Same five extra keys as the enclosing object, with the same names and strings.
         */
        object Values {
            const val COMPONENT_ID             = "componentId"
            const val WIDGET_TYPE              = "widget_type"
            const val FROM_TYPE                = "fromType"
            const val TYPE_SIZE                = "type_size"
            const val TIME_STAMP                = "timeStamp"
        }
    }

    /**
     * An intent filter matches only when the action string is equal character for character, so
     * each value here must match the action a receiver declares.
     */
    object ProviderActions{
        // provider update action
        const val PROVIDER_44_UPDATE = "android.appwidget.action.wiWidgetProvider44_Update"
        const val PROVIDER_42_UPDATE = "android.appwidget.action.wiWidgetProvider42_Update"
        const val PROVIDER_22_UPDATE = "android.appwidget.action.wiWidgetProvider22_Update"
        /**
         * A copy of the three provider actions, with identical strings.
         */
        object Values{
            const val PROVIDER_44_UPDATE = "android.appwidget.action.wiWidgetProvider44_Update"
            const val PROVIDER_42_UPDATE = "android.appwidget.action.wiWidgetProvider42_Update"
            const val PROVIDER_22_UPDATE = "android.appwidget.action.wiWidgetProvider22_Update"
        }
    }


    /**
     * Each field is an Int pixel count that SizeUtils.dp2px derives from a dp value using the
     * display density. At density 2.0, for example, 152f becomes 304 px, and at density 3.0 it
     * becomes 456 px. Several fields share a dp value (138, 152, 64, 325) but are separate vals,
     * so changing one leaves the others alone.
     */
    object WidgetSizes{
        /**
         * Every val here is computed once, when WidgetSizes is first accessed, and then kept for
         * the life of the process. Later calls do not re-run SizeUtils.dp2px for these
         * fields.
         */
        val xboxSizeDefaultHomePage = SizeUtils.dp2px(152f)
        val xboxSizeDefaultPraise = SizeUtils.dp2px(152f)

        val xboxSizeWidthAddWidget = SizeUtils.dp2px(325f)
        val xboxSizeDefaultAddWidget = SizeUtils.dp2px(152f)
        val xboxSizeHeightAddWidget = SizeUtils.dp2px(325f)

        val xboxSizeHeightAiWork = SizeUtils.dp2px(341f)
        val xboxSizeDefaultAiWork = SizeUtils.dp2px(138f)
        val xboxSizeWidthAiWork_2 = SizeUtils.dp2px(138f)

        val xboxSizeWidthAiWork_1 = SizeUtils.dp2px(295f)
        val xboxSizeDefaultWoodenFish = SizeUtils.dp2px(138f)
        val xboxSizeDefaultFan = SizeUtils.dp2px(191f)

        val xboxSizeDefaultTodo = SizeUtils.dp2px(200f)

        val xboxSizeHeightShortCut = SizeUtils.dp2px(64f)
        val xboxSizeWidthShortCut_1 = SizeUtils.dp2px(64f)

        val xboxSizeDefaultShortCut = SizeUtils.dp2px(135f)
        val xboxSizeWidthShortCut_2 = SizeUtils.dp2px(64f)

        val xboxSizeWidthShortCut_3 = SizeUtils.dp2px(164f)
        val xboxSizeWidthShortCut_4 = SizeUtils.dp2px(172f)

        // The names the editor's preview holders read: small 138x138, large 295x138, big 191x200
        val instance get() = this
        /**
         * Each alias getter just returns a cached field, so reading it runs no conversion. For
         * example, size138a leads to xboxSizeDefaultAiWork, which is the 138 dp value.
         */
        val size138a get() = xboxSizeDefaultAiWork
        val size138b get() = xboxSizeWidthAiWork_2
        val size138c get() = xboxSizeDefaultWoodenFish
        val size191 get() = xboxSizeDefaultFan
        val size200 get() = xboxSizeDefaultTodo
        val size295 get() = xboxSizeWidthAiWork_1
        val size152c get() = xboxSizeDefaultAddWidget
        val size325b get() = xboxSizeHeightAddWidget
        /**
         * The small, large and medium pairs are a second layer of aliases over the sizeNNN
         * getters. smallWidth, for instance, resolves to size138a and then to
         * xboxSizeDefaultAiWork.
         */
        val smallWidth get() = size138a
        val smallHeight get() = size138b
        val largeWidth get() = size295
        val largeHeight get() = size138c
        val mediumWidth get() = size191
        val mediumHeight get() = size200
        /**
         * The tab149, tab150 and tab151 pairs resolve to the same fields as small, large and
         * medium. Changing a base xbox field therefore moves all three names that point to it.
         */
        val tab149Width get() = size138a
        val tab149Height get() = size138b
        val tab150Width get() = size295
        val tab150Height get() = size138c
        val tab151Width get() = size191
        val tab151Height get() = size200
        // "My widgets" rows: 64x64, 135x64, 164x172
        fun getSize64a() = xboxSizeWidthShortCut_1
        fun getSize64b() = xboxSizeHeightShortCut
        fun getSize64c() = xboxSizeWidthShortCut_2
        fun getSize135() = xboxSizeDefaultShortCut
        fun getSize164() = xboxSizeWidthShortCut_3
        /**
         * Returns xboxSizeWidthShortCut_4, the field converted from 172 dp.
         */
        fun getBigHeight() = xboxSizeWidthShortCut_4
    }

    /**
     * Plain Int states 0, 1 and 2. Any code comparing against them needs the same numbers, since
     * const values are inlined at compile time.
     */
    object WidgetState{
        const val STATE_ZERO = 0
        const val STATE_ONE = 1
        const val STATE_TWO = 2

        /**
         * A copy of the three states with the same values.
         */
        object Values{
            const val STATE_ZERO = 0
            const val STATE_ONE = 1
            const val STATE_TWO = 2
        }
    }

    /**
     * APPWIDGET_UPDATE is the same string as the platform's
     * AppWidgetManager.ACTION_APPWIDGET_UPDATE. The remaining actions are app-defined and reach
     * only a receiver whose filter names the identical string.
     */
    object WidgetActions{
        const val APPWIDGET_UPDATE = "android.appwidget.action.APPWIDGET_UPDATE"
        const val WIDGET_ADD = "com.talnovex.widget_add"
        // update
        const val TODO_ALARM_UPDATE = "com.talnovex.widget_todo_alarm_update"
        const val TODO_230_ALARM_UPDATE = "com.talnovex.widget_todo_230_alarm_update"
        const val ALARM_IMAGE_UPDATE_149 = "com.talnovex.widget_alarm_update_by_img_149"
        const val ALARM_IMAGE_UPDATE = "com.talnovex.widget_alarm_update_by_img"
        const val ALARM_IMAGE_UPDATE_151 = "com.talnovex.widget_alarm_update_by_img_151"
        const val ALARM_ZIXUN_UPDATE = "com.talnovex.widget_alarm_update_by_zixun"
        const val ALARM_UPDATE_BY_DAY = "com.talnovex.widget_alarm_update_by_day"
        const val ALARM_UPDATE_BY_DAY_2 = "com.talnovex.widget_alarm_update_by_day2"
        const val ALARM_UPDATE_BY_DAY_3 = "com.talnovex.widget_alarm_update_by_day3"

        const val WIDGET_DELETE = "com.talnovex.widget_delete"
        const val CLICK_CHANGE_WOODEN_FISH = "com.talnovex.click_change_wooden_fish"
        const val WIDGET_UPDATE = "com.talnovex.widget_update"
        const val VOICE_PLAY_BY_LOCAL = "com.talnovex.widget_voice_play_by_local"
        const val WIDGET_CLICK_CHANGE_DECISION = "com.talnovex.widget_click_change_decision"
        const val CLICK_CHANGE_FAN = "com.talnovex.click_change_fan"
        const val CHANGE_CLOCK = "com.talnovex.widget_change_clock"
        // click
        const val CLICK_TODO_ITEM_EXTRA = "com.talnovex.click_todo_item_extra"
        const val CLICK_TODO_UPDATE = "com.talnovex.click_todo_update"
        // quick
        const val QUICK_START = "com.talnovex.click_quick_start"
        const val CHANGE_WORKER = "com.talnovex.widget_change_worker"

        /**
         * Repeats all 22 actions of WidgetActions with identical names and strings.
         */
        object Values{
            const val APPWIDGET_UPDATE = "android.appwidget.action.APPWIDGET_UPDATE"
            const val WIDGET_ADD = "com.talnovex.widget_add"
            const val TODO_ALARM_UPDATE = "com.talnovex.widget_todo_alarm_update"
            const val TODO_230_ALARM_UPDATE = "com.talnovex.widget_todo_230_alarm_update"
            const val ALARM_IMAGE_UPDATE_149 = "com.talnovex.widget_alarm_update_by_img_149"
            const val ALARM_IMAGE_UPDATE = "com.talnovex.widget_alarm_update_by_img"
            const val ALARM_IMAGE_UPDATE_151 = "com.talnovex.widget_alarm_update_by_img_151"
            const val ALARM_ZIXUN_UPDATE = "com.talnovex.widget_alarm_update_by_zixun"
            const val ALARM_UPDATE_BY_DAY = "com.talnovex.widget_alarm_update_by_day"
            const val ALARM_UPDATE_BY_DAY_2 = "com.talnovex.widget_alarm_update_by_day2"
            const val ALARM_UPDATE_BY_DAY_3 = "com.talnovex.widget_alarm_update_by_day3"

            const val WIDGET_DELETE = "com.talnovex.widget_delete"
            const val CLICK_CHANGE_WOODEN_FISH = "com.talnovex.click_change_wooden_fish"
            const val WIDGET_UPDATE = "com.talnovex.widget_update"
            const val VOICE_PLAY_BY_LOCAL = "com.talnovex.widget_voice_play_by_local"
            const val WIDGET_CLICK_CHANGE_DECISION = "com.talnovex.widget_click_change_decision"
            const val CLICK_CHANGE_FAN = "com.talnovex.click_change_fan"
            const val CHANGE_CLOCK = "com.talnovex.widget_change_clock"
            const val CLICK_TODO_ITEM_EXTRA = "com.talnovex.click_todo_item_extra"
            const val CLICK_TODO_UPDATE = "com.talnovex.click_todo_update"
            const val QUICK_START = "com.talnovex.click_quick_start"
            const val CHANGE_WORKER = "com.talnovex.widget_change_worker"
        }

    }


    /**
     * Sixty Int constants, each equal to the number in its name, and no two share a value. A when
     * over them therefore never has overlapping branches.
     */
    object LayoutCodes {
        const val code108  = 108
        const val code220  = 220
        const val code320  = 320
        const val code115  = 115
        const val code240  = 240
        const val code160  = 160
        const val code290  = 290
        const val code126  = 126
        const val code133  = 133
        const val code176  = 176
        const val code101  = 101
        const val code122  = 122
        const val code142  = 142
        const val code119  = 119
        const val code120  = 120
        const val code155  = 155
        const val code172  = 172
        const val code146  = 146
        const val code125  = 125
        const val code260  = 260
        const val code179  = 179
        const val code130  = 130
        const val code300  = 300
        const val code200  = 200
        const val code157  = 157
        const val code136  = 136
        const val code114  = 114
        const val code143  = 143
        const val code109  = 109
        const val code139  = 139
        const val code330  = 330
        const val code110  = 110
        const val code150  = 150
        const val code107  = 107
        const val code129  = 129
        const val code250  = 250
        const val code138  = 138
        const val code106  = 106
        const val code128  = 128
        const val code230  = 230
        const val code152  = 152
        const val code102  = 102
        const val code132  = 132
        const val code151  = 151
        const val code153  = 153
        const val code123  = 123
        const val code124  = 124
        const val code161  = 161
        const val code105  = 105
        const val code177  = 177
        const val code178  = 178
        const val code137  = 137
        const val code149  = 149
        const val code158  = 158
        const val code175  = 175
        const val code154  = 154
        const val code145  = 145
        const val code173  = 173
        const val code156  = 156
        const val code100  = 100

        /**
         * Same sixty names and values as the enclosing object.
         */
        object Codes {
            const val code108  = 108
            const val code220  = 220
            const val code320  = 320
            const val code115  = 115
            const val code240  = 240
            const val code160  = 160
            const val code290  = 290
            const val code126  = 126
            const val code133  = 133
            const val code176  = 176
            const val code101  = 101
            const val code122  = 122
            const val code142  = 142
            const val code119  = 119
            const val code120  = 120
            const val code155  = 155
            const val code172  = 172
            const val code146  = 146
            const val code125  = 125
            const val code260  = 260
            const val code179  = 179
            const val code130  = 130
            const val code300  = 300
            const val code200  = 200
            const val code157  = 157
            const val code136  = 136
            const val code114  = 114
            const val code143  = 143
            const val code109  = 109
            const val code139  = 139
            const val code330  = 330
            const val code110  = 110
            const val code150  = 150
            const val code107  = 107
            const val code129  = 129
            const val code250  = 250
            const val code138  = 138
            const val code106  = 106
            const val code128  = 128
            const val code230  = 230
            const val code152  = 152
            const val code102  = 102
            const val code132  = 132
            const val code151  = 151
            const val code153  = 153
            const val code123  = 123
            const val code124  = 124
            const val code161  = 161
            const val code105  = 105
            const val code177  = 177
            const val code178  = 178
            const val code137  = 137
            const val code149  = 149
            const val code158  = 158
            const val code175  = 175
            const val code154  = 154
            const val code145  = 145
            const val code173  = 173
            const val code156  = 156
            const val code100  = 100
        }
    }

    // size
    fun getSmallWidgetWidth(mContext: Context):Int{
        // Unlike the cached WidgetSizes fields, each of these functions asks ResourceLookup for a
        // dimen resource with the Context passed in, every time it is called. The pixel result
        // depends on how that resource is defined for the Context's configuration, not on the
        // number in its name.
        return ResourceLookup.getDimensionPixelSize(mContext, R.dimen.dp_138)
    }
    /**
     * Resolves the dp_295 dimen through the same per-call lookup as the small width.
     */
    fun getLargeWidgetWidth(mContext: Context):Int{
        return ResourceLookup.getDimensionPixelSize(mContext, R.dimen.dp_295)
    }
    fun getMediumWidgetWidth(mContext: Context):Int{
        return ResourceLookup.getDimensionPixelSize(mContext, R.dimen.dp_138)
    }
    /**
     * Resolves the dp_200 dimen through the given Context on each call.
     */
    fun getIconWidgetWidth(mContext: Context):Int{
        return ResourceLookup.getDimensionPixelSize(mContext, R.dimen.dp_200)
    }
    /**
     * Resolves the dp_191 dimen through the given Context on each call.
     */
    fun getTodoWidgetWidth(mContext: Context):Int{
        return ResourceLookup.getDimensionPixelSize(mContext, R.dimen.dp_191)
    }
}
