/*
 * Shows the mine page's function grid and runs an action picked by the type code of the tapped
 * entry. setupViews builds a 4-column grid whose spacing comes from the screen width, attaches one
 * WiMyFunctionAdapter and sends item clicks to onFunctionItemClick. bindItem sets the section
 * title and passes the item list to updateFunctionList. That method hides the container for a null
 * or empty list and otherwise replaces the adapter's data. Types 4 to 6 cast the holder's activity
 * to WiMainActivity before calling MemberManager.
 */
package com.talnovex.androidacts.implement_module_widget.mine.viewholder

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import app.route.navigateFromContext
import app.route.setGone
import app.viewbinding.getBinding as applyViewBinding
import app.battery.MemberManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvivan.module.res.R
import com.elvivan.module.res.databinding.DyItemMineFunctionBinding
import com.talnovex.androidacts.export_module_widget.provider.WebProvider
import com.talnovex.androidacts.implement_module_widget.main.activity.WiMainActivity
import com.talnovex.androidacts.implement_module_widget.mine.adapter.WiMyFunctionAdapter
import com.talnovex.androidacts.implement_module_widget.mine.entity.WiMineInfo
import com.talnovex.androidacts.implement_module_widget.mine.entity.WiMyFunctionInfo
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiListBaseHolder
import com.talnovex.androidacts.implement_module_widget.widgets.decoration.WiGridSpaceItemDecoration

class WiFunctionHolder(view: View, context: Context) : WiListBaseHolder<WiMineInfo>(view, context) {
    private var binding: DyItemMineFunctionBinding? = null
    /**
     * Created once in setupViews and kept for the holder's life; later binds only swap its list.
     */
    private var functionAdapter: WiMyFunctionAdapter? = null

    override fun setupViews() {
        binding = itemView.applyViewBinding(DyItemMineFunctionBinding::class.java)
        functionAdapter = WiMyFunctionAdapter(R.layout.dy_item_my_function)
        binding?.let {
            // The span count of 4 matches the four gaps that margin is divided into.
            val gridLayoutManager = GridLayoutManager(getContext2(), 4)
            it.recyclerView.layoutManager = gridLayoutManager
            // Whatever is left after subtracting dp2px(252f) is split into four equal gaps.
            val margin = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(252f)) / 4
            // Example: on a 1080 px wide screen where dp2px(252f) returns 756, margin is (1080 -
            // 756) / 4 = 81 px. Integer division drops any remainder.
            it.recyclerView.addItemDecoration(WiGridSpaceItemDecoration(margin, getContext2(), me.charity.core.R.dimen.dp_15, false))
            it.recyclerView.adapter = functionAdapter

            functionAdapter?.setOnItemClickListener { adapter, _, position ->
                onFunctionItemClick(adapter, position)
            }
        }
    }

    private fun onFunctionItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val itemInfo = adapter.getItem(position) as WiMyFunctionInfo
        // Types 0 to 6 each map to one action, and any other value matches no branch and does
        // nothing.
        when (itemInfo.type) {
            0 -> {
                WebProvider.openWebPage(getContext2(), 2)
            }
            1 -> {
                MemberManager.logoutUser(getContext2())
            }
            2 -> {
                // Types 2 and 3 open the same settings route and differ only in the "page" extra,
                // which names the fragment to show.
                navigateFromContext(getContext2(),
                    "/widget/activity/WiSettingActivity",bundleOf("page" to "WiAboutUsFragment"))
            }
            3 -> {
                navigateFromContext(getContext2(),
                    "/widget/activity/WiSettingActivity",bundleOf("page" to "WiSettingFragment"))
            }
            4 -> {
                MemberManager.refreshMine(getContext2(), activity as WiMainActivity)
            }
            5 -> {
                MemberManager.bindMineObserver(getContext2(), activity as WiMainActivity)
            }
            6 -> {
                MemberManager.startUserOperation(getContext2(), activity as WiMainActivity)
            }
        }
    }

    override fun bindItem(item: Any?) {
        item ?: return

        if (item is WiMineInfo) {
            // When itemFunctionInfo is null, the title is set to null and a null list goes to
            // updateFunctionList, which hides the grid.
            val info = item.itemFunctionInfo
            binding?.let {
                it.title.text = info?.title
                updateFunctionList(info?.itemList)
            }
        }
    }

    private fun updateFunctionList(itemList: MutableList<WiMyFunctionInfo>?) {
        binding?.let {
            if (!itemList.isNullOrEmpty()) {
                it.container.setGone(false)
                // setList replaces the adapter's whole data set, so a rebind with a new list never
                // keeps old entries.
                functionAdapter?.setList(itemList)
            } else {
                // Hidden rather than cleared, so the adapter keeps its previous list while the
                // container is gone.
                it.container.setGone(true)
            }
        }
    }
}
