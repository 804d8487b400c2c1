package com.talnovex.androidacts.implement_module_widget.widget.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import adapter.Callback
import app.adapter.EditorActions
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseMultiAdapter
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseViewHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.*
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditDataListInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiTypeInfo

/**
 * The editor's lower list: one row per editable section of the component. A section's code
 * ("13_001", or "41" for variant 001) picks the row: its number before "_" is the item type.
 */
class WiEditDownAdapter(
    private val activity: FragmentActivity,
    private val presenter: EditorActions?,
    private val callback: Callback?
) : WiBaseMultiAdapter<WiEditDataListInfo>(null) {

    var componentId: Long? = null
    var sizeModel: Int? = 0
    var widgetCode: String? = null

    init {
        addItemType(1, WiColorViewHolder::class.java, R.layout.wi_item_edit_color)
        addItemType(2, WiBgViewHolder::class.java, R.layout.wi_item_edit_bg)
        addItemType(3, WiBorderViewHolder::class.java, R.layout.wi_item_edit_border)
        addItemType(5, WiMusicViewHolder::class.java, R.layout.wi_item_edit_music)
        addItemType(7, WiImgViewHolder::class.java, R.layout.wi_item_edit_img)
        addItemType(9, WiTemplateViewHolder::class.java, R.layout.wi_item_edit_template_img)
        addItemType(11, WiStyleViewHolder::class.java, R.layout.wi_item_edit_style)
        addItemType(13, WiFontViewHolder::class.java, R.layout.wi_item_edit_font)
        addItemType(17, WiInputViewHolder::class.java, R.layout.wi_item_edit_input)
        addItemType(19, WiSizeViewHolder::class.java, R.layout.wi_item_edit_size)
        addItemType(21, WiInputNoteViewHolder::class.java, R.layout.wi_item_edit_input_note)
        addItemType(23, WiTimeRepeatViewHolder::class.java, R.layout.wi_item_edit_time_repeat)
        addItemType(27, WiUploadViewHolder::class.java, R.layout.wi_item_edit_upload)
        addItemType(28, WiLoopViewHolder::class.java, R.layout.wi_item_edit_loop)
        addItemType(29, WiWorkerDayViewHolder::class.java, R.layout.wi_item_edit_worker_day)
        addItemType(32, WiOnLineViewHolder::class.java, R.layout.wi_item_edit_online_offline)
        addItemType(36, WiInputMattersViewHolder::class.java, R.layout.wi_item_edit_input_matters)
        addItemType(37, WiOptionViewHolder::class.java, R.layout.wi_item_edit_option)
        addItemType(41, WiInputMattersViewHolder::class.java, R.layout.wi_item_edit_input_matters)
        addItemType(51, WiCurrentAppIconViewHolder::class.java, R.layout.wi_item_edit_current_app_icon)
        addItemType(99, WiAdViewHolder::class.java, R.layout.wi_item_edit_banner_ad)
    }

    /** Sets each section's item type from its code before the list is shown. */
    fun setSections(list: MutableList<WiEditDataListInfo>?) {
        list?.forEach { it.itemType = typeOf(it.code) }
        setList(list?.filter { hasItemType(it.itemType) })
    }

    private fun hasItemType(type: Int) =
        type in intArrayOf(1, 2, 3, 5, 7, 9, 11, 13, 17, 19, 21, 23, 27, 28, 29, 32, 36, 37, 41, 51, 99)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): WiBaseViewHolder<*> {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        if (holder is WiDownBaseViewHolder<*>) {
            holder.setActivityRef(activity)
            holder.bindFragmentManager(activity.supportFragmentManager)
            holder.bindPresenter(presenter)
            holder.bindCallback(callback)
        }
        return holder
    }

    override fun convert(holder: com.chad.library.adapter.base.viewholder.BaseViewHolder, item: WiEditDataListInfo) {
        if (holder is WiDownBaseViewHolder<*>) {
            holder.bindPositionIndex(holder.bindingAdapterPosition)
            if (holder.typeInfo?.itemType != codeOf(item.code)) holder.bindTypeInfo(WiTypeInfo().also {
                it.itemType = codeOf(item.code)
                it.componentId = componentId
                it.sizeModel = sizeModel
                it.widgetCode = widgetCode
            })
        }
        super.convert(holder, item)
    }

    companion object {
        fun typeOf(code: String?): Int = code?.substringBefore('_')?.toIntOrNull() ?: 0
        fun codeOf(code: String?): String? = if (code == null || code.contains('_')) code else code + "_001"
    }
}
