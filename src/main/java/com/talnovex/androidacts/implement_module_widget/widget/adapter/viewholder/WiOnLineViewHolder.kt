/*
 * A list row that edits a named time or date and reports each change to a presenter. initView
 * binds the layout and registers the holder as the click listener on the time text. handleClick
 * opens a time picker for item types 32_001 and 32_002, or a date picker for 32_003. Picker
 * callbacks write the chosen value both to the TextView and to the bound data item. mode, shared
 * by setMode, bindDateToMillis and the date dialog, picks a plain date or a weekly, monthly or
 * yearly repeat, and bindData must run first because the callbacks write through dataInfo.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemEditOnlineOfflineBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditDataListInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiTypeInfo
import com.talnovex.androidacts.implement_module_widget.widget.views.dialogs.WiDatePickDialog
import com.talnovex.androidacts.implement_module_widget.widget.views.dialogs.WiTimePickDialog
import listener.BindableItem
import listener.DateChangeListener
import app.settings.DateUtils2
import app.viewbinding.ViewBindings
import java.text.SimpleDateFormat

class WiOnLineViewHolder(view: View, context: Context) :
    WiDownBaseViewHolder<WiEditDataListInfo>(view, context), DateChangeListener, BindableItem {
    @JvmField
    var dataInfo: WiEditDataListInfo? = null
    @JvmField
    var mBinding: WiItemEditOnlineOfflineBinding? = null
    /**
     * Display mode: 0 plain date, 1 weekly, 2 monthly, 3 yearly; any other value still notifies
     * the presenter but changes neither text nor dateTime.
     */
    @JvmField
    var mode: Int = 0
    /**
     * Zero means no date picked yet; bindDateToMillis and setMode replace it with the current
     * time.
     */
    @JvmField
    var timeMillis: Long = 0
    /**
     * Zero-padded year-month-day pattern, used for mode 0 text and for the 32_003 fallback.
     */
    @JvmField
    var dateFormat = SimpleDateFormat("yyyy-MM-dd")

    override fun initView(info: WiTypeInfo) {
        mBinding =
            ViewBindings.bind<WiItemEditOnlineOfflineBinding?>(
                itemView,
                WiItemEditOnlineOfflineBinding::class.java
            )
        mBinding?.tvTime?.setOnClickListener(this)
    }

    override fun bindData(dataInfo: WiEditDataListInfo?, info: WiTypeInfo) {
        // A null item leaves the row showing whatever it was last bound to.
        if (dataInfo == null) return
        this.dataInfo = dataInfo
        val binding = mBinding
        if (binding != null) {
            with(binding) {
                tvName.text = dataInfo.name

                // 初始化时间
                when (info.itemType) {
                    "32_001" -> {
                        // Only the first property is shown; a null or empty list leaves tvTime
                        // unchanged.
                        if (dataInfo.propertyList != null && dataInfo.propertyList!!.size > 0)
                            tvTime.text = dataInfo.propertyList!![0].itemValue
                    }

                    "32_002" -> {
                        if (dataInfo.propertyList != null && dataInfo.propertyList!!.size > 0)
                            tvTime.text = dataInfo.propertyList!![0].itemValue
                    }

                    //日期选择
                    "32_003" -> {
                        if (!dataInfo.dateTime.isNullOrBlank()) {
                            tvTime.text = dataInfo.dateTime
                        } else {
                            // Falls back to today's date for display only; timeMillis is not set
                            // here, so the picker still opens at its stored value.
                            tvTime.text = TimeUtils.getNowString(dateFormat)
                        }
                    }
                }
            }
        }
    }

    /**
     * 将 Millis 绑定到 UI，并通知 presenter
     */
    fun bindDateToMillis(millis: Long) {
        // Example: millis 0 becomes the current time, so a cleared selection reads as today.
        timeMillis = if (millis == 0L) TimeUtils.getNowMills() else millis
        // The presenter hears about the date before the text and dateTime are updated, and gets
        // the mode along with it.
        presenter?.onDateSelected(timeMillis, mode)
        when (mode) {
            0 -> {
                mBinding?.tvTime?.setText(TimeUtils.millis2String(timeMillis, dateFormat))
                dataInfo?.dateTime = TimeUtils.millis2String(timeMillis, dateFormat)
            }

            1 -> {
                mBinding?.tvTime?.setText(
                    "每" + DateUtils2.formatWeekdayCn(
                        timeMillis,
                        "周"
                    )
                )
                // dateTime keeps the rendered string, so a later bindData shows it as it is rather
                // than reformatting it.
                dataInfo?.dateTime = "每" + DateUtils2.formatWeekdayCn(timeMillis, "周")
            }

            2 -> {
                mBinding?.tvTime?.setText("每月" + DateUtils2.getDayOfMonth(timeMillis) + "日")
                dataInfo?.dateTime = "每月" + DateUtils2.getDayOfMonth(timeMillis) + "日"
            }

            3 -> {
                mBinding?.tvTime?.setText(
                    "每年" + DateUtils2.getMonth(timeMillis) + "月" + DateUtils2.getDayOfMonth(
                        timeMillis
                    ) + "日"
                )
                dataInfo?.dateTime =
                    "每年" + DateUtils2.getMonth(timeMillis) + "月" + DateUtils2.getDayOfMonth(timeMillis) + "日"
            }
        }
    }

    override fun onTimeSelected(hourOfDay: Int, minute: Int, second: Int) {
        DateUtils2.toMillis(
            DateUtils2.getCurrentYear(),
            DateUtils2.getCurrentMonth(),
            DateUtils2.getCurrentDay(),
            hourOfDay,
            minute,
            second
        )
        // Only minutes are padded: hour 9, minute 5 shows "9:05", while hour 9, minute 30 shows
        // "9:30".
        if (minute < 10) {
            mBinding?.tvTime?.setText("$hourOfDay:0$minute")
            // Needs bindData to have set an item whose propertyList is non-empty, otherwise this
            // line throws.
            dataInfo?.propertyList!![0].itemValue = hourOfDay.toString() + ":0" + minute
        } else {
            mBinding?.tvTime?.setText("$hourOfDay:$minute")
            dataInfo?.propertyList!![0].itemValue = "$hourOfDay:$minute"
        }

        // The presenter gets the unpadded form, so 9:05 is reported as "9:5", unlike the text
        // shown.
        val time = "$hourOfDay:$minute"
        // Reads the holder's own typeInfo, not the type passed to bindData.
        val type = typeInfo?.itemType
        // 32_001 reports through onOnlineTimeChanged and 32_002 through onOfflineTimeChanged. Type 32_003 never
        // reaches here, since it opens the date dialog.
        if (type == "32_001") {
            presenter?.onOnlineTimeChanged(time)
        } else if (type == "32_002") {
            presenter?.onOfflineTimeChanged(time)
        }
    }

    override fun handleClick(v: View, info: WiTypeInfo) {
        when (info.itemType) {
            "32_001" -> {
                if (v == mBinding?.tvTime) {
                    // fragmentManager must already be set, or this throws.
                    val manager = fragmentManager!!
                    val wiTimePickDialog = WiTimePickDialog.newInstance()
                    with(wiTimePickDialog) {
                        setListener(this@WiOnLineViewHolder)
                    }
                    wiTimePickDialog.show(manager, "dialog")
                }
            }

            "32_002" -> {
                if (v == mBinding?.tvTime) {
                    val manager = fragmentManager!!
                    val wiTimePickDialog = WiTimePickDialog.newInstance()
                    with(wiTimePickDialog) {
                        setListener(this@WiOnLineViewHolder)
                    }
                    wiTimePickDialog.show(manager, "dialog")
                }
            }

            "32_003" -> {
                if (v == mBinding?.tvTime) {
                    val manager = fragmentManager!!
                    val wiDatePickDialog = WiDatePickDialog.create()
                    with(wiDatePickDialog) {
                        // The dialog opens at the stored timeMillis and mode; before any pick that
                        // timestamp is 0.
                        setSelectedDate(timeMillis, this@WiOnLineViewHolder.mode)
                        setPickListener(this@WiOnLineViewHolder)
                    }
                    wiDatePickDialog.show(manager, "dialog")
                }
            }
        }
    }

    override fun setDate(year: Int, month: Int, day: Int) {
        // The day is reduced to its start in milliseconds and then rendered under the current
        // mode.
        timeMillis = DateUtils2.toDayStartMillis(year, month, day)
        bindDateToMillis(timeMillis)
    }

    /**
     * Re-renders the current value under the new mode, using now if nothing was picked, and
     * notifies the presenter again.
     */
    fun setMode(mode: Int) {
        this.mode = mode
        var millis = timeMillis
        if (millis == 0L) millis = TimeUtils.getNowMills()
        timeMillis = millis
        bindDateToMillis(millis)
    }
}
