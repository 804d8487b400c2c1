/*
 * Shows one edit-list row as a name plus a toggle tied to the item's first property. initView must
 * run first: it binds the layout and registers the holder as the toggle's click listener. bindData
 * keeps the item and sets the toggle. A click, or an outside call to setAppIconChecked, writes "1"
 * or "0" back into that same property.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.view.View
import app.viewbinding.bind
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemEditCurrentAppIconBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditDataListInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiTypeInfo

/**
 * 当前应用图标ViewHolder
 */
class WiCurrentAppIconViewHolder(view:View, context: Context): WiDownBaseViewHolder<WiEditDataListInfo>(view,context) {

    /**
     * Null until initView runs; every use goes through ?., so earlier calls leave the views
     * untouched.
     */
    var viewBinding:WiItemEditCurrentAppIconBinding?=null
    var editDataInfo:WiEditDataListInfo?=null

    override fun initView(info:WiTypeInfo) {
        viewBinding = itemView.bind(WiItemEditCurrentAppIconBinding::class.java)
        viewBinding?.hasLoaded?.setOnClickListener(this)
    }

    override fun bindData(editDataInfo:WiEditDataListInfo?,info:WiTypeInfo) {

        // A null item keeps the previous item and toggle state.
        if(editDataInfo==null)return
        this.editDataInfo=editDataInfo

        val propertyList=editDataInfo.propertyList
        viewBinding?.run{
            nameText.text=editDataInfo.name
            if(!propertyList.isNullOrEmpty()){
                // An empty or null list leaves the toggle at its recycled state.
                hasLoaded.isChecked=propertyList[0].isSelect
            }
        }
    }

    override fun handleClick(v:View,info:WiTypeInfo) {
        when(v){
            viewBinding?.hasLoaded->{
                viewBinding?.run{
                    presenter?.onPowerStatusSelected(if(hasLoaded.isChecked) 1 else 0)
                    // 更新属性选中状态
                    if(!editDataInfo?.propertyList.isNullOrEmpty()){
                        // Writes the string into selected, while bindData reads isSelect.
                        editDataInfo?.propertyList!![0].selected=if(hasLoaded.isChecked) "1" else "0"
                    }
                }
            }
        }
    }

    /**
     * 设置选中状态
     */
    fun setAppIconChecked(isSelected:Boolean) {
        // Setting isChecked fires no click listener, so the presenter is not notified here.
        viewBinding?.hasLoaded?.isChecked=isSelected
        if(!editDataInfo?.propertyList.isNullOrEmpty()){
            editDataInfo?.propertyList!![0].selected=if(isSelected) "1" else "0"
        }
    }
}
