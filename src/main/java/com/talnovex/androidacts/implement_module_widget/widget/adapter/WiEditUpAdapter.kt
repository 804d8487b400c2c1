package com.talnovex.androidacts.implement_module_widget.widget.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.EditUpListener
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiUpBaseHolder
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.implement_module_widget.widget.views.WiScaleLayout

/**
 * The editor's upper pager: one preview page per widget style. Each page is a WiScaleLayout into
 * which the listener puts the widget's preview holder; a change key (UPDATE_*) as payload
 * refreshes only that part of the preview.
 */
class WiEditUpAdapter(private val listener: EditUpListener) : RecyclerView.Adapter<WiEditUpAdapter.PageHolder>() {

    val data = mutableListOf<WiEditUpInfo>()

    class PageHolder(val layout: WiScaleLayout) : RecyclerView.ViewHolder(layout) {
        var preview: WiUpBaseHolder<*>? = null
    }

    fun setList(list: List<WiEditUpInfo>?) {
        data.clear()
        if (list != null) data.addAll(list)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): WiEditUpInfo? = data.getOrNull(position)

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val layout = WiScaleLayout(parent.context)
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return PageHolder(layout)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val info = data[position]
        holder.preview = listener.createUpHolder(holder.layout, info, 1.0f)
        holder.preview?.setPositionIndex(position)
        holder.preview?.bindEditInfo(info)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty() || holder.preview == null) {
            onBindViewHolder(holder, position)
        } else {
            holder.preview?.bindEditPayloads(data[position], payloads)
        }
    }
}
