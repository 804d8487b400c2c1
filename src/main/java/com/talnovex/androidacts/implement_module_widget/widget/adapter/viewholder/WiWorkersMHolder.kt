/*
 * Drives a widget preview that counts down to the end of the working day on the selected weekdays
 * and otherwise shows a resting state. bindEditInfo reads the weekday labels and the start and end
 * times into fields, converts the labels to Calendar day constants, then starts the chronometer.
 * Each chronometer tick calls updateDisplay, which decides between working and resting, records
 * the result in isWorking and lets updateStyleIcon choose the matching icon. The workday and time
 * setters change those fields and redraw at once. Colour, font, border and background changes are
 * passed to imageLoader.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import app.route.setVisible
import app.settings.DateUtils2
import app.settings.FontLoader
import app.settings.TypefaceUtils
import app.viewbinding.ViewBindings
import app.widget3.WidgetLayout
import com.blankj.utilcode.util.TimeUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseViewHolder
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemMigrantWorkersTabBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import java.util.Calendar

/**
 * 农民工 ViewHolder
 */
class WiWorkersMHolder(
    view: View,
    context: Context
) : WiUpBaseHolder<WiEditUpInfo>(view, context) {

    // region 视图控件
    private var binding: WiItemMigrantWorkersTabBinding? = null
    // endregion


    // region 数据属性
    private var editInfo: WiEditUpInfo? = null
    /**
     * Written only by updateDisplay and read by updateStyleIcon. It starts false, so the rest icon
     * shows until the first working tick.
     */
    private var isWorking = false
    /**
     * Starts as a Monday-only list. Each assignment casts the incoming itemSelectList, so the
     * field then refers to that same list object.
     */
    private var selectedWeekdays: MutableList<String> = mutableListOf("周一")
    /**
     * Calendar day-of-week constants rebuilt from selectedWeekdays. updateDisplay tests today
     * against this list, not against the labels.
     */
    private var weekdayNumbers: MutableList<Int> = mutableListOf()
    /**
     * Expected as hour:minute text. An empty value makes parseTimeToMillis return 0, which affects
     * the working-window test in updateDisplay.
     */
    private var onLineTime = ""
    private var offLineTime = ""
    // endregion


    // region 核心生命周期
    override fun initViews() {
        binding = ViewBindings.bindView(itemView, WiItemMigrantWorkersTabBinding::class.java)
        // 类型为 138 时调整控件尺寸
        if (position == 138) {
            binding?.widgetView?.apply {
                layoutParams.width = WidgetLayout.getLargeWidgetWidth(this@WiWorkersMHolder.context)
                layoutParams.height = WidgetLayout.getSmallWidgetWidth(this@WiWorkersMHolder.context)
            }
        }
    }

    /**
     * The order is required: the fields must be read before the weekday numbers are rebuilt from
     * them, and both must be ready before the chronometer's ticks run updateDisplay. A null info
     * leaves every earlier setting in place.
     */
    override fun bindEditInfo(info: WiEditUpInfo?) {
        if (info == null) return
        editInfo = info
        // 读取时间设置
        readTimeSettings(info)
        // 将选中的星期转换为数字
        mapWeekdaysToNumbers()
        // 绑定显示逻辑
        bindDisplay(info)
        imageLoader.bindEditInfo(position, info, binding)
    }

    override fun isTrackedForLifecycle(): Boolean {
        return true
    }

    /**
     * Only ON_STOP is handled. Within this class the chronometer is started again only when
     * bindEditInfo runs bindDisplay.
     */
    override fun onLifecycleEvent(event: WiBaseViewHolder.ViewLifecycleEvent?) {
        if (event == WiBaseViewHolder.ViewLifecycleEvent.ON_STOP) {
            binding?.chronometer?.stop()
        }
    }
    // endregion


    // region 样式更新
    override fun updateAd(info: WiEditUpInfo?) {
        imageLoader.updateImage(position, info, binding?.adView)
    }

    override fun updateFont(info: WiEditUpInfo?) {
        imageLoader.updateSubtitle(position, info, binding?.tvLabel)
    }

    override fun updateStyle(info: WiEditUpInfo?) {
        // The new info is cached so that later ticks use its style. A null info keeps the old
        // editInfo, but the style passed here becomes empty, which updateStyleIcon treats like
        // style0.
        if (info != null) editInfo = info
        val style = info?.styleLocalImage ?: ""
        updateStyleIcon(style)
    }

    override fun updateColor(info: WiEditUpInfo?) {
        imageLoader.apply {
            updateDescription(position, info, binding?.tvLabel)
            updateDescription(position, info, binding?.chronometer)
            updateDescription(position, info, binding?.textClock)
        }
    }

    override fun updateBorderColor(info: WiEditUpInfo?) {
        imageLoader.updateBorderColor(position, info, binding?.ivBackground, binding?.ivBorder)
    }

    override fun updateBorderImage(info: WiEditUpInfo?) {
        imageLoader.updateBorderImg(position, info, binding?.ivBackground, binding?.ivBorder)
    }

    override fun updateBorderDelete(info: WiEditUpInfo?) {
        imageLoader.updateBorderDelete(position, info, binding?.ivBackground, binding?.ivBorder)
    }

    override fun updateBackgroundColor(info: WiEditUpInfo?) {
        imageLoader.updateIconImage(position, info, binding?.ivBackground)
    }

    override fun updateBackgroundImage(info: WiEditUpInfo?) {
        imageLoader.updateImageIcon(position, info, binding?.ivBackground)
    }

    override fun updateBackgroundDelete(info: WiEditUpInfo?) {
        imageLoader.updateCover(position, info, binding?.ivBackground)
    }

    override fun updateSeekbarAlpha(info: WiEditUpInfo?) {
        imageLoader.updateBackground(position, info, binding?.ivBackground)
    }
    // endregion


    // region 状态更新
    override fun updateSelection(info: WiEditUpInfo?) {
        // Selection updates are ignored when info is null, so the label, icon and clock stay as
        // they were.
        info ?: return
        binding?.tvLabel?.setVisible(true)
        binding?.ivIcon?.setVisible(true)
        binding?.textClock?.setVisible(true)
        itemStyle.updateSelection(position, info, binding)
    }

    override fun updateSelectWorkday(info: WiEditUpInfo?) {
        // A null or empty list keeps the previous weekday selection. The redraw below is skipped
        // if bindEditInfo has never stored editInfo.
        if (info?.itemSelectList.isNullOrEmpty()) return
        selectedWeekdays = info?.itemSelectList as MutableList<String>
        mapWeekdaysToNumbers()
        // 重新更新显示逻辑
        binding?.let { updateDisplay(it, editInfo ?: return) }
    }

    override fun updateOnlineTime(info: WiEditUpInfo?) {
        // Blank values are ignored, so an earlier start time is never cleared. The same applies to
        // the end time below.
        if (!info?.onLineTime.isNullOrBlank()) {
            onLineTime = info!!.onLineTime!!
            // 重新更新显示逻辑
            binding?.let { updateDisplay(it, editInfo ?: return) }
        }
    }

    override fun updateOfflineTime(info: WiEditUpInfo?) {
        if (!info?.offLineTime.isNullOrBlank()) {
            offLineTime = info!!.offLineTime!!
            // 重新更新显示逻辑
            binding?.let { updateDisplay(it, editInfo ?: return) }
        }
    }
    // endregion


    // region 核心逻辑
    /**
     * 读取时间设置
     */
    private fun readTimeSettings(info: WiEditUpInfo) {
        // 读取工作日设置
        if (!info.itemSelectList.isNullOrEmpty()) {
            selectedWeekdays = info.itemSelectList as MutableList<String>
        }
        // 读取上班时间
        if (!info.onLineTime.isNullOrBlank()) {
            onLineTime = info.onLineTime!!
        }
        // 读取下班时间
        if (!info.offLineTime.isNullOrBlank()) {
            offLineTime = info.offLineTime!!
        }
    }

    /**
     * 将选中的星期转换为数字
     */
    private fun mapWeekdaysToNumbers() {
        // An empty list returns before clearing, so the old numbers remain. Labels outside the
        // seven known ones are skipped. Example: labels for Monday and Friday give
        // [Calendar.MONDAY, Calendar.FRIDAY], that is [2, 6].
        if (selectedWeekdays.isEmpty()) return
        weekdayNumbers.clear()
        selectedWeekdays.forEach { day ->
            when (day) {
                "周一" -> weekdayNumbers.add(Calendar.MONDAY)
                "周二" -> weekdayNumbers.add(Calendar.TUESDAY)
                "周三" -> weekdayNumbers.add(Calendar.WEDNESDAY)
                "周四" -> weekdayNumbers.add(Calendar.THURSDAY)
                "周五" -> weekdayNumbers.add(Calendar.FRIDAY)
                "周六" -> weekdayNumbers.add(Calendar.SATURDAY)
                "周日" -> weekdayNumbers.add(Calendar.SUNDAY)
            }
        }
    }

    /**
     * 解析时间字符串为时间戳
     */
    private fun parseTimeToMillis(time: String?): Long {
        // Only the first two colon-separated parts are used, so "09:15:40" is read as 09:15.
        // Example: "18:30" becomes today's date at 18:30:00, in milliseconds, via DateUtils2.
        if (time.isNullOrEmpty()) return 0L
        val parts = time.split(":")
        if (parts.isEmpty() || parts.size <= 1) return 0L
        // 解析小时和分钟
        val hour = parts[0].toInt()
        val minute = parts[1].toInt()
        // 使用当前年月日作为基础
        return DateUtils2.toMillis(
            DateUtils2.getCurrentYear(), DateUtils2.getCurrentMonth(), DateUtils2.getCurrentDay(),
            hour, minute, 0
        )
    }

    /**
     * 判断今天是否在星期列表中
     */
    private fun isTodayInList(timeList: List<Int>): Boolean {
        // Returns true exactly when timeList holds today's Calendar day constant. The loop does
        // not change the result.
        val today = DateUtils2.getCurrentDayOfWeek()
        for (i in Calendar.SUNDAY..Calendar.SATURDAY) {
            if (timeList.contains(today)) return true
        }
        return false
    }

    /**
     * 绑定显示逻辑
     */
    private fun bindDisplay(info: WiEditUpInfo) {
        // 恢复背景颜色
        binding?.let { b ->
            if (!info.bgColor.isNullOrBlank()) {
                // The background colour is applied only when bgColor is non-blank. Otherwise the
                // background is left as it was.
                b.ivBackground.setImageDrawable(
                    ColorDrawable(Color.parseColor(info.bgColor))
                )
            }
            // 恢复字形
            TypefaceUtils.getInstance().applyToView(
                b.chronometer,
                FontLoader.loadFont(context, "6px2bus.ttf")
            )
            // 设置 Chronometer 监听器
            b.chronometer.setOnChronometerTickListener {
                // Prefers the latest editInfo so that style changes made after binding show up on
                // the next tick. It falls back to the info captured at bind time.
                updateDisplay(b, editInfo ?: info)
            }
            // 启动 Chronometer
            b.chronometer.start()
        }
    }

    /**
     * 更新显示逻辑
     */
    private fun updateDisplay(b: WiItemMigrantWorkersTabBinding, info: WiEditUpInfo) {
        val now = DateUtils2.now()
        val isWorkday = isTodayInList(weekdayNumbers)
        val onLine = parseTimeToMillis(onLineTime)
        val offLine = parseTimeToMillis(offLineTime)
        // Both ends of the range are inclusive. Example: start 09:00, end 18:00, now 17:30 on a
        // selected weekday counts as working. If the end parses to 0 or falls before the start,
        // the range is empty and the state is always resting.
        if (isWorkday && now in onLine..offLine) {
            // 正在上班，显示下班倒计时
            val diff = TimeUtils.getTimeSpan(offLine, now, 1000)
            b.tvLabel.text = "距离下班："
            b.chronometer.text = DateUtils2.formatClock(diff)
            isWorking = true
            // The text clock is hidden during the countdown and shown again while resting.
            b.textClock.visibility = View.GONE
        } else {
            // 非上班时间，显示休息中
            b.tvLabel.text = "休息中:"
            b.chronometer.text = ""
            b.textClock.visibility = View.VISIBLE
            isWorking = false
        }
        // The icon is refreshed on every tick so it follows isWorking as it changes.
        updateStyleIcon(info.styleLocalImage ?: "")
    }

    /**
     * 更新样式
     */
    private fun updateStyleIcon(style: String) {
        // Each of the four known style keys picks its own pair of worker and rest icons. Any other
        // key, including the empty string, falls back to the style0 pair.
        binding?.let { b ->
            when (style) {
                "bg_dagongren_style0" -> {
                    if (isWorking) {
                        b.ivIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.mipmap.wi_ic_worker_m_1))
                    } else {
                        b.ivIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.mipmap.wi_ic_rest_m_1))
                    }
                }
                "bg_dagongren_style1" -> {
                    if (isWorking) {
                        b.ivIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.mipmap.wi_ic_worker_w_1))
                    } else {
                        b.ivIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.mipmap.wi_ic_rest_w_1))
                    }
                }
                "bg_dagongren_style2" -> {
                    if (isWorking) {
                        b.ivIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.mipmap.wi_ic_worker_m_2))
                    } else {
                        b.ivIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.mipmap.wi_ic_rest_m_2))
                    }
                }
                "bg_dagongren_style3" -> {
                    if (isWorking) {
                        b.ivIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.mipmap.wi_ic_worker_w_2))
                    } else {
                        b.ivIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.mipmap.wi_ic_rest_w_2))
                    }
                }
                else -> {
                    if (isWorking) {
                        b.ivIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.mipmap.wi_ic_worker_m_1))
                    } else {
                        b.ivIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.mipmap.wi_ic_rest_m_1))
                    }
                }
            }
        }
    }
    // endregion

}
