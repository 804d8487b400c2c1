package com.talnovex.androidacts.implement_module_widget.widget.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiAppInfo
import com.talnovex.androidacts.lib_biz.widget.dialog.BaseFullBottomSheetFragment

/**
 * Bottom sheet listing the apps a quick-start widget can open: the common ones first, then every
 * launchable app. A tap reports the app and closes the sheet.
 */
class WiAppListFragment : BaseFullBottomSheetFragment() {

    interface OnAppSelectListener {
        fun onAppPicked(appInfo: WiAppInfo, position: Int)
    }

    private var selectedAppList: List<WiAppInfo> = emptyList()
    private var allAppList: List<WiAppInfo> = emptyList()
    private var listener: OnAppSelectListener? = null

    fun setSelectedAppList(list: List<WiAppInfo>) { selectedAppList = list }
    fun setAllAppList(list: List<WiAppInfo>) { allAppList = list }
    fun setAppSelectListener(listener: OnAppSelectListener?) { this.listener = listener }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val apps = selectedAppList + allAppList.filter { a -> selectedAppList.none { it.packageName == a.packageName } }
        return RecyclerView(inflater.context).apply {
            setBackgroundColor(0xFFFFFFFF.toInt())
            layoutManager = LinearLayoutManager(context)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = apps.size
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    val tv = TextView(parent.context).apply {
                        val pad = SizeUtils.dp2px(16f)
                        setPadding(pad, pad, pad, pad)
                        textSize = 15f
                    }
                    return object : RecyclerView.ViewHolder(tv) {}
                }
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    (holder.itemView as TextView).text = apps[position].appName
                    holder.itemView.setOnClickListener {
                        listener?.onAppPicked(apps[holder.bindingAdapterPosition], holder.bindingAdapterPosition)
                        dismiss()
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance() = WiAppListFragment()
    }
}
