/*
 * Shows one editable border row. initView binds the layout and forwards each border selector
 * callback to the matching presenter method, and bindData fills in the name and colors.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.view.View
import app.listener.ResultListener
import app.viewbinding.getBinding as bindingOf
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemEditBorderBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditDataListInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiTypeInfo

class WiBorderViewHolder(view: View, context: Context) : WiDownBaseViewHolder<WiEditDataListInfo>(view, context) {
    var binding: WiItemEditBorderBinding? = null

    /**
     * Null data is not rejected here: the name is set to null and populateItems receives null.
     */
    override fun bindData(data: WiEditDataListInfo?, info: WiTypeInfo) {
        binding?.apply {
            tvName.text = data?.name
            // Items are populated only while the selector has no colors, so rebinding keeps the
            // first list.
            if (borderSelector.colors.size <= 0) {
                borderSelector.populateItems(data?.propertyList)
            }
        }
    }

    override fun initView(info: WiTypeInfo) {
        binding = itemView.bindingOf(WiItemEditBorderBinding::class.java)
        binding?.apply {
            // Each callback goes straight to the presenter; with no presenter set, the click is
            // dropped.
            borderSelector.setOnWiBorderSelectListener(object : ResultListener {
                override fun onColorClick(color: String) {
                    presenter?.onBorderColorSelected(color)
                }

                override fun onColorPickerClick() {
                    presenter?.openBorderColorPicker()
                }

                override fun onPhotoPickerClick() {
                    presenter?.pickBorderImage()
                }

                override fun onNoneClick() {
                    presenter?.restoreBorder()
                }
            })
        }
    }

    override fun handleClick(view: View, info: WiTypeInfo) {
    }
}
