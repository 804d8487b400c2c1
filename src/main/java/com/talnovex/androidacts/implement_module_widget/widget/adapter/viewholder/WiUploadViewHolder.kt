/*
 * Holder for an upload row in the widget editor. It shows the item name and opens a content-image
 * picker when the hasLoaded view is clicked. The picker's target size depends on the widget code.
 * It also receives option-pick results, which update the same view and the bound item.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemEditUploadBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditDataListInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiTypeInfo
import com.talnovex.androidacts.implement_module_widget.widget.views.dialogs.WiOptionPickDialog
import app.viewbinding.ViewBindings

class WiUploadViewHolder(view: View, context: Context)
    : WiDownBaseViewHolder<WiEditDataListInfo>(view, context), WiOptionPickDialog.OnOptionPickListener {
    private var binding: WiItemEditUploadBinding? = null
    private var dataInfo: WiEditDataListInfo? = null
    /**
     * This must run before the other methods. Until it does, binding is null and every safe call
     * below is skipped.
     */
    override fun initView(info: WiTypeInfo) {
        val viewBinding: WiItemEditUploadBinding? =
            ViewBindings.bind(itemView, WiItemEditUploadBinding::class.java)
        this.binding = viewBinding
        viewBinding?.hasLoaded?.setOnClickListener(this)
    }

    /**
     * The picked label goes to the view and into the bound item's defaultTime. The loop time,
     * which may be null, goes to the presenter. The position argument is unused.
     */
    override fun onOptionPicked(position: Int, str: String, loopTime: Long?) {
        binding?.hasLoaded?.setText(str)
        dataInfo?.defaultTime = str
        this.presenter?.onLoopTimeSelected(loopTime)
    }

    override fun bindData(data: WiEditDataListInfo?, info: WiTypeInfo) {
        // bind data to widget
        if (data == null) return
        // The item is kept so that later picks write into this same object.
        dataInfo = data
        binding?.nameText?.setText(data.name)
    }

    override fun handleClick(v: View, info: WiTypeInfo) {
        when (v) {
            binding?.hasLoaded -> {
                // size range depends on the widget code
                when (info.widgetCode?.toInt()) {
                    142, 143,
                    145
                    -> presenter?.pickContentImage(SizeUtils.dp2px(123F), SizeUtils.dp2px(60F))
                    300,
                    290
                    -> presenter?.pickContentImage(SizeUtils.dp2px(40F), SizeUtils.dp2px(40F))
                    else -> {}
                }
            }
        }
    }

}
