/*
 * Renders an editable preview of one widget item, a title with a date and a day count, from a
 * WiEditUpInfo into a view-bound layout. initViews binds the layout and sets the container size,
 * text sizes and margins for the current widgetType. bindEditInfo applies font and color, hands
 * the image views to imageLoader, then fills the text through updateDateMillis, bindDate and
 * buildDayText. The binding and the cached title are shared state: title must be set in
 * updateDateMillis before bindDate builds the status line. The other update hooks each refresh one
 * aspect when the user edits it.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import app.settings.DateUtils2
import app.settings.FontLoader
import app.settings.TypefaceUtils
import app.viewbinding.ViewBindings
import app.widget3.WidgetLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemDayCommemoration2TabBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo

/**
 * widgetType, itemStyle, imageLoader and context come from WiUpBaseHolder and are read here
 * without being set.
 */
class WiDayCommemoration2Holder(itemView: View, context: Context) : WiUpBaseHolder<WiEditUpInfo>(itemView, context) {

    /**
     * Stays null until initViews runs, so every method reaches views through binding?. and does
     * nothing to the views before then.
     */
    var binding: WiItemDayCommemoration2TabBinding? = null
    /**
     * Holds the title of the last info passed to updateDateMillis, and buildDayText prepends it to
     * the status text.
     */
    var title: String? = ""

    override fun initViews() {
        binding = ViewBindings.bind(itemView, WiItemDayCommemoration2TabBinding::class.java)
        binding?.let {
            // Only widgetType 152, 153 and 154 resize the container; any other type keeps the size
            // from the layout XML.
            when (widgetType) {
                152 -> {
                    it.container.layoutParams.width = WidgetLayout.WidgetSizes.size138a
                    it.container.layoutParams.height = WidgetLayout.WidgetSizes.size138b
                }
                153 -> {
                    it.container.layoutParams.width = WidgetLayout.WidgetSizes.size295
                    it.container.layoutParams.height = WidgetLayout.WidgetSizes.size138c
                }
                154 -> {
                    it.container.layoutParams.width = WidgetLayout.WidgetSizes.size191
                    it.container.layoutParams.height = WidgetLayout.WidgetSizes.size200
                }
                else -> {}
            }
        }
        // Runs after sizing, so text sizes and margins are set on views whose container already
        // has its final size for this type.
        applyLayoutMargins()
    }

    fun applyLayoutMargins() {
        // Type 152 gets no changes here. Types 153 and 154 set the same margins but differ in
        // status text size (11 vs 15) and count bottom margin (33dp vs 35dp).
        when (widgetType) {
            153 -> {
                binding?.let {
                    // The float overload of setTextSize takes scaled pixels (sp).
                    it.dateText.setTextSize(14f)
                    val dateTextParams: ViewGroup.MarginLayoutParams = it.dateText.layoutParams as ViewGroup.MarginLayoutParams
                    // Margins are given in dp and converted to pixels for the screen density.
                    dateTextParams.leftMargin = ConvertUtils.dp2px(35f)
                    dateTextParams.topMargin = ConvertUtils.dp2px(35f)
                    dateTextParams.rightMargin = ConvertUtils.dp2px(35f)

                    val statusTextParams: ViewGroup.MarginLayoutParams = it.statusText.layoutParams as ViewGroup.MarginLayoutParams
                    it.statusText.setTextSize(11f)
                    statusTextParams.bottomMargin = ConvertUtils.dp2px(2f)
                    statusTextParams.rightMargin = ConvertUtils.dp2px(35f)
                    statusTextParams.leftMargin = ConvertUtils.dp2px(35f)

                    val countTextParams: ViewGroup.MarginLayoutParams = it.countText.layoutParams as ViewGroup.MarginLayoutParams
                    countTextParams.bottomMargin = ConvertUtils.dp2px(33f)
                    countTextParams.rightMargin = ConvertUtils.dp2px(35f)
                }
            }
            154 -> {
                binding?.let {
                    it.dateText.setTextSize(14f)
                    val dateTextParams: ViewGroup.MarginLayoutParams = it.dateText.layoutParams as ViewGroup.MarginLayoutParams
                    dateTextParams.leftMargin = ConvertUtils.dp2px(35f)
                    dateTextParams.topMargin = ConvertUtils.dp2px(35f)
                    dateTextParams.rightMargin = ConvertUtils.dp2px(35f)

                    val statusTextParams: ViewGroup.MarginLayoutParams = it.statusText.layoutParams as ViewGroup.MarginLayoutParams
                    it.statusText.setTextSize(15f)
                    statusTextParams.bottomMargin = ConvertUtils.dp2px(2f)
                    statusTextParams.rightMargin = ConvertUtils.dp2px(35f)
                    statusTextParams.leftMargin = ConvertUtils.dp2px(35f)

                    val countTextParams: ViewGroup.MarginLayoutParams = it.countText.layoutParams as ViewGroup.MarginLayoutParams
                    countTextParams.bottomMargin = ConvertUtils.dp2px(35f)
                    countTextParams.rightMargin = ConvertUtils.dp2px(35f)
                }
            }
            else -> {}
        }
    }

    override fun updateColor(info: WiEditUpInfo?) {
        // Only a null or blank color is skipped, and then the previous text colors stay. Any other
        // string goes to Color.parseColor, which throws IllegalArgumentException if it cannot
        // parse it.
        if (!info?.titleColor.isNullOrBlank()) {
            binding?.let {
                it.dateText.setTextColor(Color.parseColor(info?.titleColor))
                it.statusText.setTextColor(Color.parseColor(info?.titleColor))
                it.countText.setTextColor(Color.parseColor(info?.titleColor))
            }
        }
    }

    override fun updateFont(info: WiEditUpInfo?) {
        // When no font is set, all three views go back to Typeface.DEFAULT so a font chosen
        // earlier does not stay on screen.
        if (!info?.titleFont.isNullOrBlank()) {
            // One typeface loaded from titleFont is applied to the date, status and count text
            // alike.
            val dateTypeface: Typeface? = FontLoader.loadTypeface(context, info?.titleFont)
            TypefaceUtils.getInstance().applyToView(binding?.dateText,dateTypeface)
            TypefaceUtils.getInstance().applyToView(binding?.statusText,dateTypeface)
            TypefaceUtils.getInstance().applyToView(binding?.countText,dateTypeface)
        } else {
            TypefaceUtils.getInstance().applyToView(binding?.dateText,Typeface.DEFAULT)
            TypefaceUtils.getInstance().applyToView(binding?.statusText,Typeface.DEFAULT)
            TypefaceUtils.getInstance().applyToView(binding?.countText,Typeface.DEFAULT)
        }
    }

    override fun updateSelection(info: WiEditUpInfo?) {
        info?.let {
            updateDateMillis(it)
            // The date and texts are refreshed before itemStyle gets the info, the widgetType and
            // the binding.
            itemStyle.applyStyle(widgetType, it, binding)
        }
    }

    override fun updateDateMillis(info: WiEditUpInfo?) {
        title = info?.title
        info?.let {
            var targetDateMillis = it.dateMillis
            // A dateMillis of 0 counts as unset: it is replaced with the current time and written
            // back into info so later calls show the same date.
            if (targetDateMillis == 0L) {
                targetDateMillis = System.currentTimeMillis()
                it.dateMillis = targetDateMillis
            }
            bindDate(targetDateMillis, it.timeRepeatIndex)
        }
    }

    fun bindDate(targetDateMillis: Long, timeRepeatIndex: Int) {
        // The date line is built as year.month.day followed by a short weekday, each part taken as
        // DateUtils2 returns it.
        binding?.let { binding ->
            binding.dateText.text = "" + DateUtils2.getYear(targetDateMillis) + "." + DateUtils2.getMonth(targetDateMillis) + "." + DateUtils2.getDayOfMonth(targetDateMillis) + " " + DateUtils2.getShortWeekdayEn(targetDateMillis)
            // diff comes from DateUtils2 with the repeat index. weekDayType is only used when
            // timeRepeatIndex is 0.
            val diff: Int = DateUtils2.diffFromToday(targetDateMillis, timeRepeatIndex)
            val weekDayType = DateUtils2.compareWithToday(targetDateMillis)
            // Any nonzero repeat index selects text type 1, whatever weekDayType is.
            val dayText = if (timeRepeatIndex == 0) {
                buildDayText(0, weekDayType, diff)
            } else {
                buildDayText(1, weekDayType, diff)
            }
            binding.statusText.text = dayText
            when (widgetType) {
                152 -> {
                    // When diff is 0 the count shows a single bold word. Otherwise it shows the
                    // bold number followed by a smaller unit. The sizes are 16/11 dp for 152,
                    // 18/13 for 153 and 23/15 for 154, converted to pixels for the span.
                    if (diff == 0) {
                        binding.countText.text = SpanUtils().append("今天").setBold().setFontSize(ConvertUtils.dp2px(16f)).create()
                    } else {
                        binding.countText.text = SpanUtils().append("" + diff).setBold().setFontSize(ConvertUtils.dp2px(16f)).append("天").setFontSize(ConvertUtils.dp2px(11f)).create()
                    }
                }

                153 -> {
                    if (diff == 0) {
                        binding.countText.text = SpanUtils().append("今天").setBold().setFontSize(ConvertUtils.dp2px(18f)).create()
                    } else {
                        binding.countText.text = SpanUtils().append("" + diff).setBold().setFontSize(ConvertUtils.dp2px(18f)).append("天").setFontSize(ConvertUtils.dp2px(13f)).create()
                    }
                }

                154 -> {
                    if (diff == 0) {
                        binding.countText.text = SpanUtils().append("今天").setBold().setFontSize(ConvertUtils.dp2px(23f)).create()
                    } else {
                        binding.countText.text = SpanUtils().append("" + diff).setBold().setFontSize(ConvertUtils.dp2px(23f)).append("天").setFontSize(ConvertUtils.dp2px(15f)).create()
                    }
                }

                else -> {
                }
            }
        }
    }

    override fun updateBackgroundColor(info: WiEditUpInfo?) {
        // Background and ad handlers pass widgetType, info and the target image view on to
        // imageLoader. The border handlers also pass borderImage.
        imageLoader.updateIconImage(widgetType, info, binding?.backgroundImage)
    }

    override fun updateBackgroundDelete(info: WiEditUpInfo?) {
        imageLoader.updateBackground(widgetType, info, binding?.backgroundImage)
    }

    override fun updateSeekbarAlpha(info: WiEditUpInfo?) {
        imageLoader.updateAlpha(widgetType, info, binding?.backgroundImage)
    }

    override fun updateInputTitle(info: WiEditUpInfo?) {
        // A title edit reruns updateDateMillis, which reloads title and then redraws the date,
        // status and count text with it.
        updateDateMillis(info)
    }

    override fun updateBackgroundImage(info: WiEditUpInfo?) {
        imageLoader.updateImageIcon(widgetType, info, binding?.backgroundImage)
    }

    override fun updateBorderColor(info: WiEditUpInfo?) {
        imageLoader.updateBorderColor(widgetType, info, binding?.backgroundImage, binding?.borderImage)
    }

    override fun updateBorderImage(info: WiEditUpInfo?) {
        imageLoader.updateBorderImage(widgetType, info, binding?.backgroundImage, binding?.borderImage)
    }

    override fun updateBorderDelete(info: WiEditUpInfo?) {
        imageLoader.updateBorderDelete(widgetType, info, binding?.backgroundImage, binding?.borderImage)
    }

    override fun updateAd(info: WiEditUpInfo?) {
        imageLoader.updateImage(widgetType, info, binding?.adImage)
    }

    // Title followed by a word chosen from the repeat mode, the date comparison and the day difference
    fun buildDayText(textType: Int, weekDayType: Int, diff: Int): String {
        // Type 1 checks only diff: with diff 0 it returns the first suffix, with diff 5 the
        // second. Type 0 ignores diff: weekDayType 1 gives the second suffix, 2 gives the third,
        // and any other value gives the first.
        if (textType == 1) {
            if (diff == 0) {
                return "$title" + "是"
            }

            return "$title" + "还有"
        }

        if (weekDayType == 1) {
            return "$title" + "还有"
        }

        if (weekDayType == 2) {
            return "$title" + "已经"
        }

        return "$title" + "是"
    }

    /**
     * Skipped entirely when info or binding is null. Otherwise font, color, image binding and the
     * date text are applied in that order on the same info.
     */
    override fun bindEditInfo(info: WiEditUpInfo?) {
        info?.let {
            binding?.let { binding ->
                updateFont(info)
                updateColor(info)
                // imageLoader gets the whole binding, not just single views like the per-aspect
                // update methods do.
                imageLoader.bindBinding(widgetType, info, binding)
                updateDateMillis(info)
            }
        }
    }
}
