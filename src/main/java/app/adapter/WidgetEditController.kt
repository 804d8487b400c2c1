/*
 * Backs the widget editor: it maps a widget type number to the preview layout and holder the
 * editor shows, and handles the editor's callbacks. bindData must supply the list and adapter
 * before onUpItemClick can delete anything, and bindPresenter must run before a deletion can
 * trigger a reload. A preview is built by inflateHolder, then set up with the type and
 * itemCallback and initialised, and its container view is handed to the scale layout. Range
 * changes save the edited widget to the database and pass it on to WidgetInsertHandler, while item
 * changes go to AlarmHelper.
 */
package app.adapter

import callback.WidgetListCallback
import app.route.EventPost
import service.AppServices as WidgetDbHelper
import app.service.WidgetListConverter
import app.settings.AlarmHelper
import app.settings.WidgetInsertHandler
import app.widget.edit.WidgetDeletePresenter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.adapter.WiMyAdapter
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiAirMHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiAmuletHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiBatteryCapsule2Holder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiBatteryCapsuleHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiBatteryCapsuleMidHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiClock1Holder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiClock2Holder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiClock3Holder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiDayCommemoration2Holder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiDayCommemoration3Holder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiDayCommemorationHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiDecisionHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiFanHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiImg149Holder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiImg151Holder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiImgHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiLuPaiMHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiLuPaiSHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiMuYuHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiNoteHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiPanel300Holder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiPanelHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiQuickStartHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiQuickStartMidHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiSmokeHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiToDo230Holder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiToDoHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiUpBaseHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiWeatherHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiWorkersHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiWorkersMHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiZiXunHolder
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiMyListInfo
import com.talnovex.androidacts.implement_module_widget.widget.views.WiScaleLayout
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean
import com.talnovex.androidacts.lib_biz.widget.dialog.ConfirmDialogFragment

import me.charity.core.bean.EventBusMessageEvent

/**
 * Edit-module widget edit controller.
 */
class WidgetEditController(var mContext: Context, var activity: AppCompatActivity) : EditUpListener {

    /**
     * Rows of the edit list. It stays null until bindData runs, and onUpItemClick ignores clicks
     * while it is null or empty.
     */
    private var itemList: MutableList<WiMyListInfo>? = null
    /**
     * Adapter showing itemList. Deletion updates it by hand next to itemList, so both must
     * describe the same rows.
     */
    private var adapter: WiMyAdapter? = null

    /**
     * Asked to reload after a deletion. While it is null, deletions still happen but trigger no
     * reload.
     */
    private var presenter: WidgetDeletePresenter? = null
    /** Gets the app a quick-start preview selects (the editor's EditDownController). */
    var itemCallback: BindableItem? = null

    companion object {
        const val TYPE_UPDATE = "TYPE_UPDATE" // type 更新
        const val TYPE_DELETE = "TYPE_DELETE" // type 删除

        /** The editor's preview holder of a widget type, with the layout it inflated (none for a type it does not edit). */
        fun inflateHolder(context: Context, type: Int): Pair<View?, WiUpBaseHolder<*>?> {
            // Inflates one layout and builds the holder on it, so every branch below returns the
            // view together with its holder.
            fun makeHolder(layoutId: Int,
                           create: (View, Context) -> WiUpBaseHolder<*>
            ): Pair<View?, WiUpBaseHolder<*>?> {
                // With a null parent the view is returned unattached, so the caller can take the
                // container out of it.
                val view = LayoutInflater.from(context).inflate(layoutId, null)
                return Pair(view, create(view, context))
            }

            // Several type numbers share one layout and holder. For example, 129 and 130 both give
            // the quick-start mid preview, and 158 and 172 through 178 reuse the image layout with
            // the amulet holder.
            return when (type) {
                // 以下快速开始组件
                128 -> makeHolder(R.layout.wi_item_quick_start_tab, ::WiQuickStartHolder)
                129, 130 -> makeHolder(R.layout.wi_item_quick_start_mid_tab, ::WiQuickStartMidHolder)

                // 以下日程计时组件
                136, 137 -> makeHolder(R.layout.wi_item_clock_2_tab, ::WiClock2Holder)
                119, 120 -> makeHolder(R.layout.wi_item_clock_1_tab, ::WiClock1Holder)
                160, 161 -> makeHolder(R.layout.wi_item_clock_3_tab, ::WiClock3Holder)

                // 以下待办提醒组件
                179, 122, 123, 124 -> makeHolder(R.layout.wi_item_todo_tab, ::WiToDoHolder)
                220, 230 -> makeHolder(R.layout.wi_item_todo_230_tab, ::WiToDo230Holder)
                125, 126 -> makeHolder(R.layout.wi_item_day_commemoration_tab, ::WiDayCommemorationHolder)

                // 以下备忘便签组件
                142 -> makeHolder(R.layout.wi_item_note_1_tab, ::WiNoteHolder)  // 备忘便签1
                // The three note types share WiNoteHolder and differ only in layout.
                143 -> makeHolder(R.layout.wi_item_note_2_tab, ::WiNoteHolder)  // 备忘便签2
                145 -> makeHolder(R.layout.wi_item_note_3_tab, ::WiNoteHolder)  // 备忘便签3

                // 以下图片组件
                114, 115, 146 -> makeHolder(R.layout.wi_item_img_tab, ::WiImgHolder)

                149, 150 -> makeHolder(R.layout.wi_item_img_tab_149, ::WiImg149Holder)
                151 -> makeHolder(R.layout.wi_item_img_tab_151, ::WiImg151Holder)

                106, 107 -> makeHolder(R.layout.wi_item_fan_tab, ::WiFanHolder)
                100 -> makeHolder(R.layout.wi_item_muyu_tab, ::WiMuYuHolder)
                101 -> makeHolder(R.layout.wi_item_lupai_small_tab, ::WiLuPaiSHolder)
                102 -> makeHolder(R.layout.wi_item_lupai_mid_tab, ::WiLuPaiMHolder)

                105 -> makeHolder(R.layout.wi_item_air_mid_tab, ::WiAirMHolder)
                108, 109, 110 -> makeHolder(R.layout.wi_item_decision_tab, ::WiDecisionHolder)
                152, 153, 154 -> makeHolder(R.layout.wi_item_day_commemoration_2_tab, ::WiDayCommemoration2Holder)

                155, 156, 157 -> makeHolder(R.layout.wi_item_day_commemoration_3_tab, ::WiDayCommemoration3Holder)
                158, 172, 173, 175, 176, 177, 178 -> makeHolder(R.layout.wi_item_img_tab, ::WiAmuletHolder)  //护身符

                // 吸烟
                200 -> makeHolder(R.layout.wi_item_smoke_tab, ::WiSmokeHolder)  //吸烟

                // 电池胶囊
                240 -> makeHolder(R.layout.wi_item_battery_capsule2_tab, ::WiBatteryCapsule2Holder)  //电池胶囊2
                250 -> makeHolder(R.layout.wi_item_battery_capsule_mid_tab, ::WiBatteryCapsuleMidHolder)
                260 -> makeHolder(R.layout.wi_item_battery_capsule_tab, ::WiBatteryCapsuleHolder)

                290 -> makeHolder(R.layout.wi_item_panel_tab, ::WiPanelHolder)
                300 -> makeHolder(R.layout.wi_item_panel_300_tab, ::WiPanel300Holder)

                320 -> makeHolder(R.layout.wi_item_weather_tab, ::WiWeatherHolder)  //天气组件

                // Types 330 and 139 both give the small workers preview, while 138 gives the
                // medium one.
                330, 139 -> makeHolder(R.layout.wi_item_migrant_workers_s_tab, ::WiWorkersHolder)
                138 -> makeHolder(R.layout.wi_item_migrant_workers_tab, ::WiWorkersMHolder)

                132, 133 -> makeHolder(R.layout.wi_item_zixun_msg_tab, ::WiZiXunHolder)  //资讯新闻
                // 无匹配类型时不创建
                else -> Pair(null, null)
            }
        }
    }

    /**
     * Keeps the reference. Nothing is requested here.
     */
    fun bindPresenter(mPresenter: WidgetDeletePresenter) {
        presenter = mPresenter
    }

    /**
     * Stores the caller's list and adapter by reference, so later removals and additions change
     * the caller's list as well.
     */
    fun bindData(data: MutableList<WiMyListInfo>, adp: WiMyAdapter) {
        itemList = data
        adapter = adp
    }

    override fun onUpItemClick(pos: Int, info: WiEditUpInfo?) {
        val items = itemList
        if (items.isNullOrEmpty()) return
        // Ignores -1 and the index one past the end. With 3 rows, position 3 opens no dialog.
        if (pos.toLong() == -1L || pos == items.size) return
        val fm = activity.supportFragmentManager
        val dialog = ConfirmDialogFragment.newInstance()
        dialog.setTitle("删除提示")
        dialog.setMessage("删除组件后，有可能会造成桌面上显示问题，确定要删除改组件吗？")
        // The deletion runs only after confirmation and reads itemList again at that moment.
        dialog.confirmClick("确定") {
            val list = itemList!!
            val type = list[pos].itemType
            // Only rows whose itemType is 0, 1 or 2 are deleted. For any other type, confirming
            // does nothing.
            if (0 == type || 1 == type || 2 == type) {
                // 同步数据
                adapter?.removeAt(pos)
                itemList!!.removeAt(pos)

                // Signals the single removal, then refreshes the whole list.
                adapter?.notifyItemRemoved(pos)
                adapter?.notifyDataSetChanged()

                // 不需要删除的组件，后边需加空布局
                if (itemList!!.isEmpty()) {
                    // Once the last row is gone, a placeholder row is appended to both itemList
                    // and the adapter, so the list is not left empty.
                    val emptyItem = WidgetListConverter.createEmptyItem(dialog.dialogContext)
                    itemList!!.add(emptyItem)
                    adapter?.addData(emptyItem)
                    adapter?.notifyItemChanged(pos)
                }

                // Asks for the list again using the deleted widget's componentId and timeStamp.
                // Either may be null when info is null.
                presenter?.requestListByTime(info?.componentId, info?.timeStamp)
            }
        }
        // Cancelling just closes the dialog.
        dialog.cancelClick("取消") {}
        // Shown with the activity's fragment manager under the tag "dialog".
        dialog.show(fm, "dialog")
    }

    override fun onListUpdated(item: WiMyListInfo) {
        // A fromType of 4 leaves the editor for this app's system details settings. Any other
        // value announces the widget tab and closes.
        val toType = item.fromType
        if (toType != 4) {
            // The event is posted before finish, so it is sent while the activity still exists.
            EventPost.postEvent(
                activity,
                EventBusMessageEvent("biz_1003", mContext.resources.getString(R.string.wi_tab_widget))
            )
            activity.finish()
        } else {
            // The activity finishes first, and then the settings screen for this app's package is
            // opened.
            activity.finish()
            AppUtils.launchAppDetailsSettings(Utils.getApp().packageName)
        }
    }

    override fun createUpHolder(
        rootLayout: WiScaleLayout?,
        info: WiEditUpInfo?,
        scaleValue: Float
    ): WiUpBaseHolder<*>? {
        // With no info, type falls back to 0. No branch of inflateHolder matches 0, so there is no
        // view and no holder.
        val type = info?.type ?: 0
        val size = info?.size ?: 0

        // Pair destructuring: the inflated root view and its holder, both null for an unknown
        // type.
        val (inflate: View?, holder: WiUpBaseHolder<*>?) = inflateHolder(mContext, type)
        holder?.let {
            // The holder's position is set to the widget type, not to a list index.
            it.position = type
            // The current itemCallback is copied into each holder as it is built, so it must be
            // set before createUpHolder runs.
            it.callback = itemCallback
            it.initViews()
        }

        // Only the child with id container is moved into the scale layout, together with
        // scaleValue and size (0 when info is null).
        val container = inflate?.findViewById<ViewGroup>(R.id.container)
        rootLayout?.replaceContent(container!!, scaleValue, size)
        return holder
    }

    override fun onUpItemChanged(pos: Int, info: WiEditUpInfo?) {
        // Forwards the widget's timeStamp, componentId and type to AlarmHelper. Info must be
        // non-null because the type is forced.
        AlarmHelper.updateAlarm(mContext, info?.timeStamp, info?.componentId, info?.type!!, 2)
    }

    override fun onUpItemRangeChanged(pos: Int, count: Int, info: WiEditUpInfo?) {
        // Resets the app widget id to -1 before saving, so the saved record is not tied to a
        // placed widget.
        info?.setAppWidgetId(-1)

        // Info must be non-null. Once the insert reports back, the returned bean is ignored and
        // the edited info is handed to WidgetInsertHandler with the activity.
        WidgetDbHelper.getInstance(mContext).insertWidgetFromEdit(info!!, object : WidgetListCallback {
            override fun onResult(bean: WidgetDBBean?) {
                WidgetInsertHandler.onWidgetInserted(activity, info)
            }
        })
    }

}
