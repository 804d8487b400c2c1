/*
 * Renders one day-commemoration widget item whose look is chosen by the inherited position value,
 * with 155, 156 and 157 as the handled variants. initViews binds the views, sizes the card and
 * then adjusts text sizes and margins for the variant. bindEditInfo applies font, color and
 * background, and ends with updateDateMillis, which stores the title and calls displayDate.
 * displayDate fills the date line, the status line that buildStatusText builds from title, and a
 * spanned day count whose sizes also follow position. The other update methods pass single edits
 * to the inherited imageLoader or itemStyle, or re-run updateDateMillis.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.RelativeLayout
import app.settings.DateUtils2
import app.settings.FontLoader
import app.settings.TypefaceUtils
import app.viewbinding.ViewBindings
import app.widget3.WidgetLayout
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemDayCommemoration3TabBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo

/**
 * binding stays null until initViews runs, and every view access here goes through binding?. While
 * it is null, text and font work in this class is skipped and the imageLoader calls receive null
 * views.
 */
class WiDayCommemoration3Holder(itemView: View, context: Context,
                                ) : WiUpBaseHolder<WiEditUpInfo>(itemView, context) {

    // 日期 星期 还有多少天（已经）
    var binding: WiItemDayCommemoration3TabBinding? = null

    /**
     * Prefix of the status line read by buildStatusText, so it must be set before displayDate
     * runs; updateDateMillis assigns it first for that reason.
     */
    var title: String? = ""

    override fun initViews() {
        binding = ViewBindings.bind<WiItemDayCommemoration3TabBinding>(itemView,  WiItemDayCommemoration3TabBinding::class.java)
        binding?.apply {
            val sizes = WidgetLayout.WidgetSizes.instance
            // Only these three variants resize the card; any other position keeps its existing
            // layout params.
            when (position) {
                155 -> {
                    cardView.layoutParams.width = sizes.size138a
                    cardView.layoutParams.height = sizes.size138b
                }
                156 -> {
                    cardView.layoutParams.width = sizes.size295
                    cardView.layoutParams.height = sizes.size138c
                }
                157 -> {
                    cardView.layoutParams.width = sizes.size191
                    cardView.layoutParams.height = sizes.size200
                }
            }
        }
        // Runs after binding is assigned so the views exist; position 155 gets no adjustment there
        // and keeps its default text sizes and margins.
        applyLayoutByType()
    }

    fun applyLayoutByType() {
        binding?.apply {
            when (position) {
                156 -> {
                    // The cast requires statusView's parent to be a RelativeLayout, otherwise it
                    // throws ClassCastException; the params are changed in place, not replaced.
                    val layoutParams = statusView.layoutParams as RelativeLayout.LayoutParams
                    // 文本尺寸
                    statusView.textSize = 11f
                    // 布局规则
                    layoutParams.apply {
                        addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    }

                    // 左上右边距
                    layoutParams.leftMargin = SizeUtils.dp2px(40f)
                    // Margins go through dp2px so they scale with screen density; at density 2.0
                    // the 38f top margin becomes 76 px.
                    layoutParams.topMargin = SizeUtils.dp2px(38f)
                    layoutParams.rightMargin = SizeUtils.dp2px(35f)

                    // 倒数
                    countView.textSize = 36f

                    // 年月日
                    dateView.textSize = 9f

                    // 布局规则
                    val layoutParams2 = dateView.layoutParams as RelativeLayout.LayoutParams
                    layoutParams2.apply {
                        // Pins the date to the right edge, opposite the status text pinned left
                        // above.
                        addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    }

                    // 底部、右边距
                    layoutParams2.apply {
                        bottomMargin = SizeUtils.dp2px(34f)
                        rightMargin = SizeUtils.dp2px(37f)
                    }
                }
                157 -> {

                    (statusView.layoutParams as RelativeLayout.LayoutParams).apply {
                        // Although set inside the params block, this targets the statusView
                        // itself; textSize values are in sp.
                        statusView.textSize = 15f

                        // 边距
                        leftMargin = SizeUtils.dp2px(35f)
                        rightMargin = SizeUtils.dp2px(35f)
                    }

                    // 倒数
                    countView.textSize = 40f

                    // 顶部间距
                    (statusView.layoutParams as RelativeLayout.LayoutParams).apply {
                        // The second lookup returns the same params object, so this top margin
                        // joins the left and right margins set above.
                        topMargin = SizeUtils.dp2px(40f)
                    }

                    dateView.textSize = 13f

                    val layoutParams = dateView.layoutParams as RelativeLayout.LayoutParams
                    // 底部间距
                    layoutParams.apply {
                        // Only the bottom margin is changed for 157; the date keeps its existing
                        // alignment rules.
                        bottomMargin = SizeUtils.dp2px(41f)
                    }
                }
            }
        }
    }

    // ========== 显示相关 ==========

    fun displayDate(dateMillis: Long, isCountdown: Int) {
        binding?.let {
            // Built as year.month.day, then a space and the short English weekday, all taken from
            // DateUtils2 for the same millis.
            it.dateView.text =
                "${DateUtils2.getYear(dateMillis)}.${DateUtils2.getMonth(dateMillis)}.${DateUtils2.getDayOfMonth(
                    dateMillis
                )} ${DateUtils2.getShortWeekdayEn(dateMillis)}" // 显示格式

            // 计算并显示倒数日
            val dDay = DateUtils2.diffFromToday(dateMillis, isCountdown )
            // 与今天比较
            val today = DateUtils2.compareWithToday(dateMillis)
            // isCountdown picks the wording rule. 0 passes flag 0, so the word depends on
            // compareWithToday; any other value passes flag 1, so it depends only on whether dDay
            // is 0. isCountdown is also given to diffFromToday.
            val statusTxt = if (isCountdown == 0){
                buildStatusText(0, today, dDay)
            } else buildStatusText(1, today, dDay)

            it.statusView.text = statusTxt

            // A dDay of 0 shows bold 今天 at the number size; otherwise a bold number is followed by
            // a smaller 天. Sizes per position are 155: 29/13, 156: 36/13, 157: 40/16 dp, converted
            // by dp2px because setFontSize takes pixels here. For example, dDay 12 on 157 gives a
            // bold 12 at 40 dp, then 天 at 16 dp. Other positions leave countView untouched while
            // date and status are still set.
            when (position) {
                155 -> {
                    if (dDay == 0) {
                        it.countView.text = SpanUtils()
                            .apply {
                                append("今天")
                                    . setBold()
                                . setFontSize(
                                    SizeUtils.dp2px(29f)
                                )
                            }
                            .create()
                    } else {
                        it.countView.text = SpanUtils()
                            .apply {
                                // 数字部分
                                append(dDay.toString()) . setBold()
                                . setFontSize(
                                    SizeUtils.dp2px(29f)
                                )
                                // 单位部分
                                append("天"). setFontSize(
                                    SizeUtils.dp2px(13f)
                                )
                            }
                            .create()
                    }
                }

                156 -> {
                    if (dDay == 0) {
                        it.countView.text = SpanUtils()
                            .apply {
                                append("今天")
                                    . setBold()
                                    . setFontSize(
                                        SizeUtils.dp2px(36f)
                                    )
                            }
                            .create()
                    } else {
                        it.countView.text = SpanUtils()
                            .apply {
                                // 数字部分
                                append(dDay.toString()) . setBold()
                                    . setFontSize(
                                        SizeUtils.dp2px(36f)
                                    )
                                // 单位部分
                                append("天"). setFontSize(
                                    SizeUtils.dp2px(13f)
                                )
                            }
                            .create()
                    }
                }

                157 -> {
                    if (dDay == 0) {
                        it.countView.text = SpanUtils()
                            .apply {
                                append("今天")
                                    . setBold()
                                    . setFontSize(
                                        SizeUtils.dp2px(40f)
                                    )
                            }
                            .create()
                    } else {
                        it.countView.text = SpanUtils()
                            .apply {
                                // 数字部分
                                append(dDay.toString()) . setBold()
                                    . setFontSize(
                                        SizeUtils.dp2px(40f)
                                    )
                                // 单位部分
                                append("天"). setFontSize(
                                    SizeUtils.dp2px(16f)
                                )
                            }
                            .create()
                    }
                }

            }
        }
    }

    // 判断是今天是第几天之内
    fun buildStatusText(flag: Int, checkDay: Int, day: Int): String {
        // With flag 1, a day of 0 gives 是 and any other value gives 还有. Otherwise checkDay 1 gives
        // 还有, 2 gives 已经, and anything else gives 是. For example, title "Birthday", flag 0 and
        // checkDay 2 give "Birthday已经".
        return when (flag) {
            1 -> if (day == 0) "${title}是" else  "${title}还有"
            else -> when (checkDay){
                1 -> "${title}还有"
                2 -> "${title}已经"
                else -> "${title}是"
            }
        }
    }

    override fun bindEditInfo(info: WiEditUpInfo?) {
        // A null info leaves every view as it was.
        if (info == null) return
        // updateDateMillis runs last and also sets title, so the status text always uses this
        // info's title.
        binding?.apply {
            // 基础配置
            updateFont(info)
            // 文字颜色
            updateColor(info)

            // 背景图片
            imageLoader.bindItem(position, info, this)

            // 文本框配置
            updateDateMillis(info)
        }
    }

    // 是否显示
    override fun updateAd(info: WiEditUpInfo?) {
        // This is the only update that targets imageView; the background methods below use
        // backgroundView.
        imageLoader.updateImage(position, info, binding?.imageView)
    }

    // 背景图
    override fun updateBackgroundImage(info: WiEditUpInfo?) {
        imageLoader.updateImageIcon(position, info, binding?.backgroundView)
    }

    override fun updateBackgroundColor(info: WiEditUpInfo?) {
        // Background color edits go through updateIconImage with the same backgroundView as the
        // image edits.
        imageLoader.updateIconImage(position, info, binding?.backgroundView)
    }

    override fun updateBorderColor(info: WiEditUpInfo?) {
        // Border updates pass both views, so the loader can change the background and the border
        // together.
        imageLoader.updateBorderColor(position, info, binding?.backgroundView, binding?.borderView)
    }

    override fun updateBorderImage(info: WiEditUpInfo?) {
        imageLoader.updateBorderImage(position, info, binding?.backgroundView, binding?.borderView)
    }

    override fun updateBackgroundDelete(info: WiEditUpInfo?) {
        imageLoader.updateCover(position, info, binding?.backgroundView)
    }

    override fun updateBorderDelete(info: WiEditUpInfo?) {
        imageLoader.updateBorderDelete(position, info, binding?.backgroundView, binding?.borderView)
    }

    // 字体
    override fun updateFont(info: WiEditUpInfo?) {
        // A null or blank font resets all three text views to Typeface.DEFAULT, so clearing the
        // font undoes an earlier custom one.
        if(!info?.titleFont.isNullOrBlank()){
            info?.let {
                val typeface = FontLoader.getTypeface(context, it.titleFont)
                // 更新设置
                TypefaceUtils.getInstance().applyToView(binding?.dateView, typeface)
                TypefaceUtils.getInstance().applyToView(binding?.statusView, typeface)
                TypefaceUtils.getInstance().applyToView(binding?.countView, typeface)
            }
        }else {
            TypefaceUtils.getInstance().applyToView(binding?.dateView, Typeface.DEFAULT)
            TypefaceUtils.getInstance().applyToView(binding?.statusView, Typeface.DEFAULT)
            TypefaceUtils.getInstance().applyToView(binding?.countView, Typeface.DEFAULT)
        }
    }

    // 颜色
    override fun updateColor(info: WiEditUpInfo?) {
        info?.let {
            // 修改文字色彩
            if (!info.titleColor.isNullOrBlank()) {
                binding?.apply {
                    dateView.setTextColor(Color.parseColor(info.titleColor))
                    statusView.setTextColor(Color.parseColor(info.titleColor))
                    countView.setTextColor(Color.parseColor(info.titleColor))
                }
            }
        }
    }

    override fun updateSeekbarAlpha(info: WiEditUpInfo?) {
        // 透明度 圆角
        imageLoader.updateBackground(position, info, binding?.backgroundView)
    }

    override fun updateDateMillis(info: WiEditUpInfo?) {
        // Assigned even when info is null, in which case title becomes null.
        title = info?.title
        info?.let {
            // 默认是今天
            var date = it.dateMillis
            // A dateMillis of 0 counts as unset. The current time is written back into info so
            // later displayDate calls keep that moment instead of reading the clock again.
            if (date == 0L) {
                date = System.currentTimeMillis()
                it.dateMillis = date
            }
            // timeRepeatIndex is used as isCountdown, so 0 selects the compareWithToday wording.
            displayDate(date, it.timeRepeatIndex)
        }
    }

    override fun updateInputTitle(info: WiEditUpInfo?) {
        // A title edit re-runs the whole date path because the status text starts with title.
        updateDateMillis(info)
    }

    // 是否显示删除的边框
    override fun updateSelection(info: WiEditUpInfo?) {
        // Refreshes date and status first, then hands the binding to itemStyle for the selection
        // border; a null info skips both.
        if (info == null) return
        //  需要更新锚点位置时间
        updateDateMillis(info)
        // 更新文本框
        itemStyle.updateSelection(position, info, binding)
    }
}
