/*
 * Renders one day-count widget item in an editing list. It binds the item view, sizes the
 * container by widget type, and applies the edited settings from a WiEditUpInfo. Background,
 * border and image edits go to imageLoader along with the matching views. Title, selection and
 * date edits go through updateDateMillis, which fills in a missing date and then calls
 * updateDateDisplay to write the date line, label and day count. initViews must run first, because
 * the date display is skipped while binding is null.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.route.setVisible
import app.settings.DateUtils2
import app.settings.FontLoader
import app.settings.TypefaceUtils
import app.viewbinding.ViewBindings
import app.widget3.WidgetLayout
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemDayCommemorationTabBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo

/**
 * 倒计时-正数日
 */
class WiDayCommemorationHolder(view: View, context: Context) :
    WiUpBaseHolder<WiEditUpInfo>(view, context) {
    var binding: WiItemDayCommemorationTabBinding? = null
    /**
     * This is replaced on every updateDateMillis call, even when data is null. formatDayLabel then
     * reads it, and a null title is printed as the text "null".
     */
    var title: String? = ""

    override fun initViews() {
        binding = ViewBindings.bind(itemView, WiItemDayCommemorationTabBinding::class.java)
        binding?.apply {
            // Only types 125 and 126 resize the container. Every other type keeps the size set in
            // the layout.
            when(widgetType){
                125 -> {
                    container.layoutParams.width = WidgetLayout.WidgetSizes.size138a
                    container.layoutParams.height = WidgetLayout.WidgetSizes.size138b
                }

                126 ->{
                    container.layoutParams.width = WidgetLayout.WidgetSizes.size295
                    container.layoutParams.height = WidgetLayout.WidgetSizes.size138c
                }
            }
        }
    }

    override fun bindEditInfo(data: WiEditUpInfo?) {
        if (data == null) return
        // Font and colour are applied before the date text is written. The date step only changes
        // text, not style.
        binding?.apply {
            //文本1：字体
            updateFont(data)
            //文本1：文字颜色
            updateColor(data)
            imageLoader.bind(widgetType,data,this)
            //标题与日期
            updateDateMillis(data)
        }
    }



    /**
     * 输入标题
     */
    override fun updateInputTitle(data: WiEditUpInfo?) {
        updateDateMillis(data)
    }

    override fun updateBackgroundImage(data: WiEditUpInfo?) {
        imageLoader.updateImageIcon(widgetType, data, binding?.backgroundView)
    }

    override fun updateBackgroundColor(data: WiEditUpInfo?) {
        imageLoader.updateIconImage(widgetType, data, binding?.backgroundView)
    }

    override fun updateBackgroundDelete(data: WiEditUpInfo?) {
        imageLoader.updateCover(widgetType,data, binding?.backgroundView)
    }

    override fun updateSeekbarAlpha(data: WiEditUpInfo?) {
        imageLoader.updateBackground(widgetType,data, binding?.backgroundView)
    }

    override fun updateBorderColor(data:WiEditUpInfo?) {
        imageLoader.updateBorderColor(widgetType,data,binding?.backgroundView,binding?.borderView)
    }

    override fun updateBorderDelete(data: WiEditUpInfo?) {
        imageLoader.updateBorderDelete(widgetType,data,binding?.backgroundView,binding?.borderView)
    }

    override fun updateBorderImage(data: WiEditUpInfo?) {
        imageLoader.updateBorderAlpha(widgetType,data,binding?.backgroundView,binding?.borderView)
    }

    override fun updateAd(data: WiEditUpInfo?) {
        imageLoader.updateImage(widgetType,data,binding?.imageView)
    }

    override fun updateFont(data: WiEditUpInfo?) {
        // A null or blank font resets the title, date and day views to Typeface.DEFAULT, so a
        // removed font does not stay on screen. subDateUnit is not changed here, although
        // updateColor does colour it.
        if (data?.titleFont.isNullOrBlank()) {
            TypefaceUtils.getInstance().applyToView(binding?.titleView, Typeface.DEFAULT)
            TypefaceUtils.getInstance().applyToView(binding?.dateView, Typeface.DEFAULT)
            TypefaceUtils.getInstance().applyToView(binding?.dayView, Typeface.DEFAULT)
        } else {
            val typeface = FontLoader.load(context, data?.titleFont)
            TypefaceUtils.getInstance().applyToView(binding?.titleView, typeface)
            TypefaceUtils.getInstance().applyToView(binding?.dateView, typeface)
            TypefaceUtils.getInstance().applyToView(binding?.dayView, typeface)
        }
    }

    override fun updateColor(data: WiEditUpInfo?) {
        // A blank colour returns early and keeps the current colours. A non-blank value that is
        // not a valid colour makes Color.parseColor throw IllegalArgumentException.
        if (data?.titleColor.isNullOrBlank()) return
        binding?.titleView?.setTextColor(Color.parseColor(data?.titleColor))
        binding?.dateView?.setTextColor(Color.parseColor(data?.titleColor))
        binding?.dayView?.setTextColor(Color.parseColor(data?.titleColor))
        binding?.subDateUnit?.setTextColor(Color.parseColor(data?.titleColor))
    }

    override fun updateSelection(data: WiEditUpInfo?) {
        // The date text is refreshed before itemStyle applies the selection, and only when data is
        // non-null.
        data ?: return
        updateDateMillis(data)
        itemStyle.updateSelection(widgetType, data, binding)
    }

    /**
     * 标题后接“是”、“还有”或“已经”
     */
    fun formatDayLabel(flag: Int, checkDay: Int, day: Int): String {
        // flag 1 picks between "是" when day is 0 and "还有" otherwise. flag 0 uses checkDay: 1 gives
        // "还有", 2 gives "已经", and any other value gives "是". For example, a title of "生日" with
        // flag 0 and checkDay 2 gives "生日已经".
        return if (flag == 1) {
            if (day == 0) {
                "${title}是"
            } else {
                "${title}还有"
            }
        } else {
            when (checkDay) {
                1 -> {
                    "${title}还有"
                }

                2 -> {
                    "${title}已经"
                }

                else -> {
                    "${title}是"
                }
            }
        }
    }

    /**
     * 日期为0时取当前时间并写回
     */
    override fun updateDateMillis(data: WiEditUpInfo?) {
        title = data?.title
        data ?: return
        var dateMillis = data.dateMillis
        // A value of 0 counts as unset. The current time is written back to data so later calls
        // reuse the same instant and do not drift.
        if (dateMillis == 0L) {
            dateMillis = System.currentTimeMillis()
            data.dateMillis = dateMillis
        }
        updateDateDisplay(dateMillis, data.timeRepeatIndex)
    }

    /**
     * 显示日期、标签文字与天数
     */
    fun updateDateDisplay(dateMillis: Long, timeRepeatIndex: Int) {
        binding?.let { holder->
            updateTitle(holder.titleView,dateMillis)
            // days depends on the repeat setting, while cp compares the raw date with today. Both
            // values are passed on without being interpreted here.
            val days = DateUtils2.diffFromToday(dateMillis, timeRepeatIndex)
            val cp = DateUtils2.compareWithToday(dateMillis)
            holder.dateView.text = formatDateLabel(days, cp, timeRepeatIndex)
            updateDayView(holder.dayView,holder.subDateUnit,days)
        }
    }

    /**
     * 格式化标题日期
     */
    private fun updateTitle(titleView: TextView, dateMillis: Long) {
        // The title shows year-month-day joined by hyphens, then a space, then the weekday name
        // with the "星期" prefix.
        titleView.text = "${DateUtils2.getYear(dateMillis)}-${DateUtils2.getMonth(dateMillis)}-${DateUtils2.getDayOfMonth(dateMillis)} ${DateUtils2.formatWeekdayCn(dateMillis,"星期")}"
    }

    /**
     * 格式化日期文本
     */
    private fun formatDateLabel(days: Int, cp: Int, timeRepeatIndex: Int): String {
        // When timeRepeatIndex is 0, the label is chosen from cp. Any other index uses only
        // whether days is 0.
        return if(timeRepeatIndex == 0) {
            formatDayLabel(0, cp, days)
        } else {
            formatDayLabel(1, cp, days)
        }
    }

    /**
     * 格式化天数文本
     */
    private fun updateDayView(dayView: TextView, subDateUnit: TextView, days: Int) {
        // This cast throws ClassCastException if dayView's layout params are not
        // RelativeLayout.LayoutParams.
        val layout = dayView.layoutParams as RelativeLayout.LayoutParams
        // When days is 0, the view shows "今天", aligns to the parent's right edge with an 18dp
        // margin and shows subDateUnit. Otherwise it shows the number, drops the alignment and
        // margin, and hides subDateUnit. Both cases keep a 4dp bottom margin.
        if (days == 0) {
            dayView.text = "今天"
            layout.rightMargin = SizeUtils.dp2px(18f)
            layout.bottomMargin = SizeUtils.dp2px(4f)
            layout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            subDateUnit.setVisible(true)
        } else {
            dayView.text = "$days"
            layout.rightMargin = SizeUtils.dp2px(0f)
            layout.bottomMargin = SizeUtils.dp2px(4f)
            layout.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            subDateUnit.setVisible(false)
        }
    }
}
