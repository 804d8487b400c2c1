/*
 * Shows one music option row in the edit panel. initView binds the layout and attaches a
 * horizontal list backed by WiIItemMusicAdapter. bindData sets the name and fills that adapter
 * from the data's propertyList together with the presenter. Clicks on the holder itself do
 * nothing.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import app.viewbinding.getBinding

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemEditMusicBinding
import com.talnovex.androidacts.implement_module_widget.widget.adapter.itemAdapter.WiIItemMusicAdapter
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditDataListInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiTypeInfo

/**
 * music立即使用的效果 holder
 */
class WiMusicViewHolder(view: View, context: Context) : WiDownBaseViewHolder<WiEditDataListInfo>(view,context){
    private var musicAdapter:WiIItemMusicAdapter? = null
    private var binding:WiItemEditMusicBinding? = null
    override fun initView(info: WiTypeInfo) {
        binding = itemView.getBinding(WiItemEditMusicBinding::class.java)
        // A new adapter is created on each initView, using the wi_item_item_music row layout.
        musicAdapter = WiIItemMusicAdapter(R.layout.wi_item_item_music)
        binding?.let {
            it.rvMusic.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
            it.rvMusic.adapter = musicAdapter
        }
    }

    override fun handleClick(v: View,info: WiTypeInfo) {

    }

    override fun bindData(data: WiEditDataListInfo?, info: WiTypeInfo) {
        binding?.tvName?.text = data?.name
        if(data?.propertyList?.isNotEmpty() == true){
            // The list is filled only while the adapter is empty, so later binds keep the first
            // property list. A null or empty propertyList leaves the adapter untouched.
            if (musicAdapter!!.data.isEmpty()){
                musicAdapter!!.setList(data.propertyList)
                // setData then gives the adapter the presenter along with the same list.
                musicAdapter!!.setData(data.propertyList, presenter)
            }
        }
    }
}
