/*
 * Binds an editor row that shows a name and a color selector, and sends the user's color actions
 * on to the presenter. initView binds the views and attaches the listener; bindData then fills the
 * row and is a no-op until initView has run.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.view.View
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemEditColorBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditDataListInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiTypeInfo
import app.listener.SelectListener
import app.viewbinding.bind

class WiColorViewHolder(view: View, context: Context) :
    WiDownBaseViewHolder<WiEditDataListInfo>(view, context) {
    var binding: WiItemEditColorBinding? = null

    override fun bindData(dataInfo: WiEditDataListInfo?, info: WiTypeInfo) {
        binding?.let{
            val name = dataInfo?.name
            it.titleView.text = name
            val colorSelector = it.colorSelector
            // Items are added only while the selector is empty, so when the holder is bound again
            // the first property list stays and later lists are ignored.
            if (colorSelector.colors.size <= 0) {
                colorSelector.populateItems(dataInfo?.propertyList)
            }
        }
    }

    override fun initView(info: WiTypeInfo) {
        binding = itemView.bind(WiItemEditColorBinding::class.java)
        // Each callback does nothing while presenter is null.
        binding?.colorSelector?.setOnWiColorSelectListener(object :SelectListener{
                override fun onSelect(str: String) {
                    presenter?.onTitleColorSelected(str)
                }

                override fun onColorPickerClick() {
                    presenter?.openTitleColorPicker()
                }

                override fun onNoneClick() {
                    presenter?.restoreTextColors()
                }
            })
    }

    override fun handleClick(v: View, info: WiTypeInfo) { }
}
