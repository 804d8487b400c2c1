/*
 * Drives a home-screen widget item that shows whether the user is at work or resting, based on the
 * selected weekdays and the on- and off-duty times. bindEditInfo caches the info, reads the
 * weekdays and times, converts the weekdays to Calendar values and starts a Chronometer. Each tick
 * of the Chronometer calls updateTimeText, which sets the status text, the countdown and the
 * working flag, then redraws the style image. The editor callbacks update the stored weekdays,
 * times or style, and they only refresh the text once bindEditInfo or updateStyle has set
 * currentInfo. The imageLoader and itemStyle helpers handle appearance such as fonts, colours,
 * borders and backgrounds.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Chronometer
import androidx.appcompat.content.res.AppCompatResources
import com.blankj.utilcode.util.TimeUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseViewHolder
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemMigrantWorkersSTabBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import app.route.setVisible
import app.widget3.WidgetLayout.WidgetSizes
import app.settings.DateUtils2
import app.settings.FontLoader
import app.settings.TypefaceUtils
import app.viewbinding.ViewBindings
import java.util.Calendar

class WiWorkersHolder : WiUpBaseHolder<WiEditUpInfo> {
    /**
     * This is null until initViews binds it, so every view access before that is a no-op through
     * the safe calls.
     */
    private var binding: WiItemMigrantWorkersSTabBinding? = null

    /**
     * updateTimeText sets this and updateStyleImage reads it to choose the work or rest variant of
     * the style picture.
     */
    var working = false

    /**
     * The default holds a single Monday label, so a fresh holder counts only Monday as a workday
     * until the info supplies a list.
     */
    private var selectedWeekDays: MutableList<String> = mutableListOf("周一")
    /**
     * These are Calendar day-of-week values rebuilt from selectedWeekDays by convertWeekDays, and
     * isWorkDay checks today against them.
     */
    private var weekDayNumbers: MutableList<Int> = ArrayList<Int>()

    /**
     * These are "HH:mm" strings. While empty, both parse to 0, so now <= 0 fails and the item
     * shows the resting state.
     */
    private var onLineTime: String = ""
    private var offLineTime: String = ""

    /**
     * This is the last non-null info from bindEditInfo or updateStyle. The time and weekday
     * updaters skip the refresh while it is null.
     */
    private var currentInfo: WiEditUpInfo? = null

    constructor(view: View, context: Context) : super(view, context)

    override fun initViews() {
        binding = ViewBindings.bind(itemView, WiItemMigrantWorkersSTabBinding::class.java)

        // 按小组件类型设置根布局尺寸
        when (itemType) {
            // Item type 139 gets a square root layout, and 330 gets a wider one. Other types keep
            // their inflated size.
            139 -> {
                binding?.clWorkersP1?.let { rootLayout ->
                    rootLayout.getLayoutParams().width = WidgetSizes.size138a
                    rootLayout.getLayoutParams().height = WidgetSizes.size138a
                }
            }
            330 -> {
                binding?.clWorkersP1?.let { rootLayout ->
                    rootLayout.getLayoutParams().width = WidgetSizes.size295
                    rootLayout.getLayoutParams().height = WidgetSizes.size138c
                }
            }
        }
    }

    /**
     * This opts into lifecycle tracking, so onLifecycleEvent below can stop the Chronometer on
     * ON_STOP.
     */
    override fun isTrackedForLifecycle(): Boolean {
        return true
    }

    override fun updateSelection(info: WiEditUpInfo?) {
        if (info == null) return
        // The status and clock views are made visible before the style helper applies the
        // selection.
        binding?.tvStatus?.setVisible(true)
        binding?.textClock?.setVisible(true)
        itemStyle.updateSelection(itemType, info, binding)
    }

    override fun updateAd(info: WiEditUpInfo?) {
        imageLoader.updateAd(itemType, info, binding?.adView)
    }

    override fun updateFont(info: WiEditUpInfo?) {
        imageLoader.updateFont(itemType, info, binding?.tvStatus)
    }

    override fun updateBackgroundImage(info: WiEditUpInfo?) {
        imageLoader.updateBackgroundImage(itemType, info, binding?.ivBackground)
    }

    override fun updateBackgroundColor(info: WiEditUpInfo?) {
        imageLoader.updateBackgroundColor(itemType, info, binding?.ivBackground)
    }

    override fun updateBackgroundDelete(info: WiEditUpInfo?) {
        imageLoader.updateBackgroundDelete(itemType, info, binding?.ivBackground)
    }

    override fun updateBorderImage(info: WiEditUpInfo?) {
        imageLoader.updateBorderImage(itemType, info, binding?.ivBackground, binding?.borderView, binding?.bgWorkerStyle)
    }

    override fun updateSeekbarAlpha(info: WiEditUpInfo?) {
        imageLoader.updateSeekbarAlpha(itemType, info, binding?.ivBackground)
    }

    /**
     * The status label, the countdown and the clock are recoloured together so the text stays in
     * one colour.
     */
    override fun updateColor(info: WiEditUpInfo?) {
        imageLoader.updateColor(itemType, info, binding?.tvStatus)
        imageLoader.updateColor(itemType, info, binding?.chronometer)

        imageLoader.updateColor(itemType, info, binding?.textClock)

    }

    override fun updateBorderColor(info: WiEditUpInfo?) {
        imageLoader.updateBorderColor(itemType, info, binding?.ivBackground, binding?.borderView, binding?.bgWorkerStyle)
    }


    override fun updateBorderDelete(info: WiEditUpInfo?) {
        imageLoader.updateBorderDelete(itemType, info, binding?.ivBackground, binding?.borderView, binding?.bgWorkerStyle)
    }

    override fun updateSelectWorkday(info: WiEditUpInfo?) {
        if (!info?.itemSelectList.isNullOrEmpty()) {
            // The new list replaces the stored one and is converted at once, so the next tick or
            // the refresh below uses the new days. An empty or null list leaves the old days in
            // place.
            selectedWeekDays = info?.itemSelectList as MutableList<String>
            convertWeekDays()
            binding?.let { viewBinding ->
                if (currentInfo == null) return
                updateTimeText(viewBinding, currentInfo!!)
            }
        }
    }

    /**
     * 更新上班时间
     * @param info WiEditUpInfo?
     */
    override fun updateOnlineTime(info: WiEditUpInfo?) {
        // A null or blank time is ignored, so the previous onLineTime stays in effect.
        val startTime = info?.onLineTime
        startTime?.let {
            if (!startTime.isBlank()) {
                //设置参数
                onLineTime = startTime
                binding?.let { viewBinding ->
                    if (currentInfo == null) return
                    updateTimeText(viewBinding, currentInfo!!)
                }
            }
        }
    }

    /**
     * 更新下班时间
     * @param info WiEditUpInfo?
     */
    override fun updateOfflineTime(info: WiEditUpInfo?) {
        // This works like updateOnlineTime, but for the off-duty time.
        val startTime = info?.offLineTime
        startTime?.let {
            if (!startTime.isBlank()) {
                //设置参数
                offLineTime = startTime
                binding?.let { viewBinding ->
                    if (currentInfo == null) return
                    updateTimeText(viewBinding, currentInfo!!)
                }
            }
        }
    }

    /**
     * 更新样式
     * @param info WiEditUpInfo?
     */
    override fun updateStyle(info: WiEditUpInfo?) {
        // A null info keeps the cached one, but the image still falls to the default branch
        // because the key becomes an empty string.
        if (info != null) currentInfo = info
        updateStyleImage(info?.styleLocalImage ?: "")
    }

    /**
     * The key picks a style family, and working picks between its work and rest picture. Any
     * unknown key, including an empty one, uses the s8 pair.
     */
    private fun updateStyleImage(localImage: String) {
        binding?.let {
            when (localImage) {
                "bg_dgr_s4_s" -> {
                    it.bgWorkerStyle.setImageDrawable(AppCompatResources.getDrawable(context, if (working) R.mipmap.wi_ic_dgr_s4_s_m_work else R.mipmap.wi_ic_dgr_s4_s_m_rest))
                }

                "bg_dgr_s5_s" -> {
                    it.bgWorkerStyle.setImageDrawable(AppCompatResources.getDrawable(context, if (working) R.mipmap.wi_ic_dgr_s5_s_w_work else R.mipmap.wi_ic_dgr_s5_s_w_rest))
                }

                "bg_dgr_s6_s" -> {
                    it.bgWorkerStyle.setImageDrawable(AppCompatResources.getDrawable(context, if (working) R.mipmap.wi_ic_dgr_s6_s_m_work else R.mipmap.wi_ic_dgr_s6_s_m_rest))
                }

                "bg_dgr_s7_s" -> {
                    it.bgWorkerStyle.setImageDrawable(AppCompatResources.getDrawable(context, if (working) R.mipmap.wi_ic_dgr_s7_s_w_work else R.mipmap.wi_ic_dgr_s7_s_w_rest))
                }

                "bg_dgr_s8_s_w" -> {
                    it.bgWorkerStyle.setImageDrawable(AppCompatResources.getDrawable(context, if (working) R.mipmap.wi_ic_dgr_s8_work else R.mipmap.wi_ic_dgr_s8_rest))
                }

                "bg_dgr_s9_s_m" -> {
                    it.bgWorkerStyle.setImageDrawable(AppCompatResources.getDrawable(context, if (working) R.mipmap.wi_ic_dgr_s9_work else R.mipmap.wi_ic_dgr_s9_rest))
                }

                "bg_dgr_s10_m_w" -> {
                    it.bgWorkerStyle.setImageDrawable(AppCompatResources.getDrawable(context, if (working) R.mipmap.wi_ic_dgr_s10_m_work else R.mipmap.wi_ic_dgr_s10_m_rest))
                }

                "bg_dgr_s11_m_m" -> {
                    it.bgWorkerStyle.setImageDrawable(AppCompatResources.getDrawable(context, if (working) R.mipmap.wi_ic_dgr_s11_m_work else R.mipmap.wi_ic_dgr_s11_m_rest))
                }

                else -> {
                    if (working) {
                        it.bgWorkerStyle.setImageDrawable(AppCompatResources.getDrawable(context, R.mipmap.wi_ic_dgr_s8_work))
                    } else {
                        it.bgWorkerStyle.setImageDrawable(AppCompatResources.getDrawable(context, R.mipmap.wi_ic_dgr_s8_rest))
                    }
                }
            }
        }

    }

    /**
     * The order matters here: the fields must be read and converted before setupChronometer starts
     * ticking. Otherwise the first updateTimeText would check today against stale weekday numbers.
     */
    override fun bindEditInfo(info: WiEditUpInfo?) {
        info?.let { localInfo ->
            // 缓存当前 info，供后续的时间与工作日更新使用
            currentInfo = localInfo

            //赋值
            updateWorkDay(localInfo)
            convertWeekDays()

            // 启动 Chronometer
            setupChronometer(currentInfo)

            imageLoader.bindEditInfo(itemType, localInfo, binding)
        }
    }

    /**
     * 从 info 读取工作日以及上下班时间
     * @param info WiEditUpInfo
     */
    private fun updateWorkDay(info: WiEditUpInfo) {
        // Each field is overwritten only when present and non-blank, so values from earlier edits
        // survive partial info.
        if (!info.itemSelectList.isNullOrEmpty()) {
            selectedWeekDays = info.itemSelectList as MutableList<String>
        }
        if (!info.onLineTime.isNullOrBlank()) {
            onLineTime = info.onLineTime!!
        }
        if (!info.offLineTime.isNullOrBlank()) {
            offLineTime = info.offLineTime!!
        }
    }

    /**
     * 将星期几转换成 Calendar 的星期数值
     */
    private fun convertWeekDays() {
        // An empty selection returns early and keeps the previous numbers. Unknown labels are
        // skipped silently.
        if (selectedWeekDays.isEmpty()) return

        weekDayNumbers.clear()
        for (day in selectedWeekDays) {
            when (day) {
                "周一" -> weekDayNumbers.add(Calendar.MONDAY)        // 2
                "周二" -> weekDayNumbers.add(Calendar.TUESDAY)       // 3
                "周三" -> weekDayNumbers.add(Calendar.WEDNESDAY)     // 4
                "周四" -> weekDayNumbers.add(Calendar.THURSDAY)      // 5
                "周五" -> weekDayNumbers.add(Calendar.FRIDAY)        // 6
                "周六" -> weekDayNumbers.add(Calendar.SATURDAY)      // 7
                "周日" -> weekDayNumbers.add(Calendar.SUNDAY)        // 1
            }
        }
    }

    /**
     * For example, "09:30" gives hour 9 and minute 30 on today's date. Input without a colon gives
     * 0, parts after the second are ignored, and a non-numeric part makes toInt throw
     * NumberFormatException.
     */
    private fun parseTimeToMillis(time: String?): Long {
        if (time == null) return 0L
        if (time.isEmpty()) return 0L

        val timeParts: List<String> = time.split(":")

        if (timeParts.isEmpty()) return 0L
        if (timeParts.size <= 1) return 0L

        val hour = timeParts[0].toInt()
        val minute = timeParts[1].toInt()

        return DateUtils2.toMillis(DateUtils2.getCurrentYear(), DateUtils2.getCurrentMonth(), DateUtils2.getCurrentDay(), hour, minute, 0)
    }

    /**
     * 更新上班时间文本
     */
    private fun updateTimeText(binding: WiItemMigrantWorkersSTabBinding, info: WiEditUpInfo) {
        // The item is in the working state only when today is a selected weekday and now lies
        // within [start, end], both ends inclusive.
        val now = DateUtils2.now()
        val weekDays = isWorkDay(weekDayNumbers)
        val startEpoch = parseTimeToMillis(onLineTime)
        val endEpoch = parseTimeToMillis(offLineTime)

        if (weekDays) {
            if (startEpoch <= now && now <= endEpoch) {
                // 上班状态
                val durationSeconds = TimeUtils.getTimeSpan(endEpoch, now, 1000)
                binding.tvStatus.setText("距离下班：")

                val workedTimeStr = DateUtils2.formatClock(durationSeconds)
                binding.chronometer.setText(workedTimeStr)
                working = true
                // While working, the countdown replaces the clock. The rest branches show the
                // clock again and clear the countdown text.
                binding.textClock.setVisibility(View.GONE)
            } else {
                binding.tvStatus.setText("休息中:");
                binding.chronometer.setText("")
                binding.textClock.setVisibility(View.VISIBLE)
                working = false
            }
        } else {
            binding.tvStatus.setText("休息中:")
            binding.chronometer.setText("")
            binding.textClock.setVisibility(View.VISIBLE)
            working = false
        }

        // The image is refreshed on every call, so the picture switches as soon as working flips
        // at the start or end of the shift.
        updateStyleImage(info.styleLocalImage ?: "")
    }

    private fun isWorkDay(timeList: MutableList<Int>): Boolean {
        // The current day-of-week is matched against the Calendar values that convertWeekDays
        // stored.
        var weekDay = DateUtils2.getCurrentDayOfWeek()
        for (i in 1..7) {
            if (timeList.contains(weekDay)) {
                return true
            }
        }
        return false
    }

    /**
     * 设置Chronometer计时器
     */
    private fun setupChronometer(info: WiEditUpInfo?) {
        if (info == null) return
        binding?.let {
            val bgColor = info.bgColor
            if (bgColor != null) {
                // A colour string that is neither null nor blank is passed to Color.parseColor,
                // which throws IllegalArgumentException for a format it cannot parse.
                if (!bgColor.isBlank()) {
                    it.ivBackground.setImageDrawable(ColorDrawable(Color.parseColor(bgColor)))
                }
            }

            TypefaceUtils.getInstance().applyToView(it.chronometer, FontLoader.load(context, "6px2bus.ttf"))

            // The listener prefers currentInfo so later updateStyle calls take effect, and it
            // falls back to the info passed at setup. The text that updateTimeText sets replaces
            // the Chronometer's own elapsed-time text on each tick.
            it.chronometer.setOnChronometerTickListener { chronometer: Chronometer? ->
                updateTimeText(it, currentInfo ?: info) // 每秒刷新一次 UI
            }

            it.chronometer.start()
        }
    }

    override fun onLifecycleEvent(event: WiBaseViewHolder.ViewLifecycleEvent?) {
        when (event) {
            // Stopping halts the per-second ticks. Nothing here restarts them except another
            // bindEditInfo, which calls start again.
            WiBaseViewHolder.ViewLifecycleEvent.ON_STOP -> binding?.chronometer?.let {
                it.stop()
            }

            else -> {

            }
        }
    }
}
