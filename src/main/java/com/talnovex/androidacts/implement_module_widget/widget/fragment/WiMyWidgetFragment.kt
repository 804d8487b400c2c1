/*
 * Shows one size category of the user's widgets (selected by typeSize) in a RecyclerView and
 * drives its delete mode and item refreshes. onInitView builds the edit controller and then the
 * adapter, which needs that controller. loadData asks the presenter for the list, and the
 * presenter answers through showList. showList hands the same list object to the controller and
 * the adapter, so the in-place edits in updateDeleteMode and the event handler reach them. The
 * adapter's view holders receive this fragment's start and destroy events, and each lifecycle
 * event is also forwarded to LifecycleEventDispatcher.
 */
package com.talnovex.androidacts.implement_module_widget.widget.fragment

import me.charity.core.base.fragment.BaseMvpFragment
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.annotation.Route
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseViewHolder
import com.talnovex.androidacts.implement_module_widget.databinding.WiFragmentMyWidgetBinding
import com.talnovex.androidacts.implement_module_widget.widget.activity.WiMyWidgetActivity
import com.talnovex.androidacts.implement_module_widget.widget.adapter.WiMyAdapter
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiMyListInfo
import app.adapter.WidgetEditController
import app.widget.edit.WidgetDeletePresenter
import ui.contract.MyListContract
import dispatcher.LifecycleEventDispatcher
import me.charity.core.bean.EventBusMessageEvent

/**
 * 类说明:
 * 我的小组件fragment
 */
@Route(path = "/widget/fragment/WidgetListFragment")
@AndroidEntryPoint(BaseMvpFragment::class)
class WiMyWidgetFragment @JvmOverloads constructor(
    var typeSize: Int? = 0
) : Hilt_WiMyWidgetFragment<WiFragmentMyWidgetBinding, MyListContract.MyListView, WidgetDeletePresenter>(),
    MyListContract.MyListView {
    /**
     * Passed to the presenter on each load, so a reload keeps the current mode.
     */
    private var deleteMode = false
    protected var adapter: WiMyAdapter? = null

    fun updateDeleteMode(deleteMode: Boolean) {
        this.deleteMode = deleteMode
        // Gets one entry per list item, so its size equals listInfos.size and sets how many rows
        // are refreshed; for an empty list nothing is notified.
        val positions: MutableList<Int?> = ArrayList<Int?>()
        for (e in listInfos) {
            positions.addAll(listOf(typeSize))
        }
        //刷新自己内部数据，是否显示checkbox
        val size = listInfos.size
        for (i in 0..<size) {
            val type = listInfos[i].type
            // Only types 0, 1 and 2 carry an edit record. isDelete is flipped, not set from
            // deleteMode, so each call toggles it: an item with false becomes true.
            if (type == 0 || type == 1 || type == 2) {
                val editUpInfo = listInfos[i].editUpInfo
                if (editUpInfo != null) editUpInfo.isDelete =
                    listInfos[i].editUpInfo?.isDelete != true
            }
        }
        if (!positions.isEmpty()) {
            // The "TYPE_DELETE" payload lets the adapter redraw only the delete state of rows 0 to
            // size-1 instead of rebinding them fully.
            adapter?.notifyItemRangeChanged(
                0,
                positions.size,
                "TYPE_DELETE"
            )
        }
    }

    protected var editController: WidgetEditController? = null
    protected var listInfos: MutableList<WiMyListInfo> = ArrayList<WiMyListInfo>()

    override fun onInitView() {
        super.onInitView()
        // Casts the host activity to WiMyWidgetActivity, so this fragment can only be hosted
        // there.
        editController = WidgetEditController(requireContext(), activity as WiMyWidgetActivity)
        //初始化适配器
        setupAdapter()
    }

    /**
     * Must run after editController is created, because the controller is unwrapped with !! here.
     */
    protected fun setupAdapter() {
        adapter = WiMyAdapter(null)
        //在Adapter初始化之后设置编辑回调
        adapter!!.setCallback(editController!!)
        adapter!!.setActivity(this.requireActivity())
        adapter!!.setListener(getActivityLauncher())
        adapter!!.setFragmentManager(this.getActivity()?.getSupportFragmentManager())
        mBinding.recyclerView.adapter = adapter
        //使用LifecycleEventDispatcher分发生命周期事件
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Events that arrive before the adapter exists are dropped.
                if (adapter == null) return
                LifecycleEventDispatcher.dispatch(event)
            }
        })
    }

    override fun loadData() {
        loadMyWidgets()
        // loadMyWidgets runs before the controller receives the presenter.
        editController?.bindPresenter(mPresenter)
    }

    protected fun loadMyWidgets() {
        // typeSize is unwrapped with !!, so a null typeSize throws here; it defaults to 0.
        mPresenter.setItemChecked(typeSize!!, deleteMode)
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * For "biz_1002", an edited widget of this fragment's size replaces the entry with the same
     * timeStamp. The loop has no break, so the last matching entry wins.
     */
    override fun messageEventBusMain(messageEvent: EventBusMessageEvent) {
        when (messageEvent.getEventCode()) {
            "biz_1002" -> {
                val data = messageEvent.getData()
                if (data is WiEditUpInfo) {
                    if (typeSize == data.size) {
                        var index: Int = -1
                        var filter: WiEditUpInfo? = null
                        val size: Int = listInfos.size
                        for (i in 0..<size) {
                            if (data.timeStamp == listInfos[i].editUpInfo?.timeStamp) {
                                filter = listInfos[i].editUpInfo
                                index = i
                            }
                        }
                        if (filter != null) {
                            // Keeps the row's current delete-mode state, so an update during
                            // delete mode does not reset its checkbox.
                            data.isDelete = filter.isDelete
                            listInfos[index].editUpInfo = data
                            adapter?.notifyItemChanged(
                                index,
                                "TYPE_UPDATE"
                            )
                        }
                    }
                }
            }
        }
    }

    override fun showList(list: List<WiMyListInfo>) {
        // Empties the previous list object, which earlier bindData and setList calls received,
        // before a copy of the new list replaces it.
        listInfos.clear()
        listInfos = list.toMutableList()
        // adapter!! requires onInitView to have run before the presenter delivers a list.
        editController?.bindData(listInfos, adapter!!)
        adapter!!.setList(listInfos)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets view holders release their resources when the fragment is destroyed.
        adapter?.dispatchLifecycleEvent(WiBaseViewHolder.ViewLifecycleEvent.ON_DESTROY)
    }

    override fun onStart() {
        super.onStart()
        adapter?.dispatchLifecycleEvent(WiBaseViewHolder.ViewLifecycleEvent.ON_START)
    }
}
