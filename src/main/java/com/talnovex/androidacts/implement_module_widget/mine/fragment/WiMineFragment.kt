/*
 * Shows the "mine" screen as one vertical RecyclerView whose rows are WiMineInfo entries told
 * apart by itemType: 0 user, 1 membership, 2 cards, 3 function list and 4 an ad row. onViewCreated
 * creates the presenter, wires the adapter and then builds the rows, in that order. onStart,
 * onFragmentResume and the "biz_1009" sticky event refresh the data. Refreshes find a row with
 * indexOfItemType, change its nested info in place and call notifyItemChanged for that position
 * only. The function list is rebuilt from MemberManager callbacks and pushed into row 3
 * afterwards.
 */
package com.talnovex.androidacts.implement_module_widget.mine.fragment

import me.charity.core.base.fragment.BaseMvpFragment

import ad.config.AdConfigHelper
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.battery.MemberManager
import app.mine.MinePresenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.module.res.R
import com.talnovex.androidacts.export_module_widget.bean.UserInfo
import com.talnovex.androidacts.implement_module_widget.databinding.WiFragmentMineBinding
import com.talnovex.androidacts.implement_module_widget.mine.adapter.WiMineAdapter
import com.talnovex.androidacts.implement_module_widget.mine.entity.WiItemCardInfo
import com.talnovex.androidacts.implement_module_widget.mine.entity.WiItemFunctionInfo
import com.talnovex.androidacts.implement_module_widget.mine.entity.WiItemItemCardInfo
import com.talnovex.androidacts.implement_module_widget.mine.entity.WiItemUserInfo
import com.talnovex.androidacts.implement_module_widget.mine.entity.WiItemVipInfo
import com.talnovex.androidacts.implement_module_widget.mine.entity.WiMineInfo
import com.talnovex.androidacts.implement_module_widget.mine.entity.WiMyFunctionInfo
import app.mine.MineContract
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.bean.EventBusMessageEvent
import util.ListHelper
import viewmodel.MineViewModel

/**
 * Hilt injects through the generated Hilt_WiMineFragment base, and ARouter can open this screen by
 * the route path.
 */
@AndroidEntryPoint(BaseMvpFragment::class)
@Route(path = "/widget/fragment/WiMineFragment")
class WiMineFragment :
    Hilt_WiMineFragment<WiFragmentMineBinding, MineContract.MineView, MineViewModel>(),
    MineContract.MineView {
    companion object {
        /**
         * Any bundle given, or null, becomes the fragment arguments unchanged.
         */
        fun newInstance(bundle: Bundle?) = WiMineFragment().apply {
            arguments = bundle
        }
    }

    /**
     * Stays null until onViewCreated, and setupAdapter dereferences it with !!, so it must be
     * assigned first.
     */
    private var presenter: MinePresenter? = null
    private var adapter: WiMineAdapter? = null
    /**
     * Rows in display order, rebuilt by buildMineItems and handed to the adapter with setList.
     */
    private val mineItems: MutableList<WiMineInfo> = ArrayList()
    /**
     * Cleared and refilled on every refreshUserInfo; MemberManager callbacks may append to it
     * later.
     */
    private val functionItems: MutableList<WiMyFunctionInfo> = ArrayList()

    override fun onViewCreated() {
        super.onViewCreated()
        presenter = MinePresenter(this)
        // Must run before buildMineItems, whose setList goes through the nullable adapter and
        // would show nothing if the adapter were still null.
        setupAdapter()
        buildMineItems()
    }

    /**
     * 设置适配器
     */
    private fun setupAdapter() {
        adapter = WiMineAdapter()
        val manager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter
        // The presenter is passed as the adapter callback, so row clicks can reach it.
        adapter?.setCallback(presenter!!)
        adapter?.setActivity(requireActivity())
        adapter?.setListener(getActivityLauncher())
        adapter?.setFragmentManager(activity?.supportFragmentManager)
    }

    /**
     * 刷新会员信息
     */
    private fun refreshVipInfo() {
        MemberManager.checkMineState(requireActivity(), object :
            MemberManager.ResultCallback<Boolean> {
            override fun onResult(result: Boolean) {
                // Looks up the membership row; with no adapter data the index is -1 and nothing is
                // updated.
                val index = indexOfItemType(adapter?.data, 1)
                if (index != -1) {
                    val itemVipInfo = adapter?.getItem(index)?.itemVipInfo
                    // The check's Boolean is stored as the row's isHide flag, then only that row
                    // is redrawn.
                    itemVipInfo?.isHide = result
                    adapter?.notifyItemChanged(index)
                }
            }
        })
    }

    /**
     * 刷新用户信息
     */
    fun refreshUserInfo() {
        // Starts the asynchronous rebuild of the function list before the user fetch, so both can
        // finish in either order.
        loadFunctionItems()
        MemberManager.fetchUserInfo(requireContext(), this, object :
            MemberManager.ResultCallback<UserInfo> {
            override fun onSuccess(data: UserInfo) {
                updateUserInfo(data)
            }

            // Failures are ignored, so the user and membership rows keep whatever they showed
            // before.
            override fun onError(throwable: Throwable) {
            }
        })
    }

    /**
     * 更新用户信息
     */
    private fun updateUserInfo(userinfo: UserInfo?) {
        // A null user leaves both rows untouched.
        if (userinfo == null) return
        // Row 0 gets mobile, nickname and VIP flag, and row 1 gets VIP, longest-VIP and expiry;
        // each is redrawn only if it exists.
        var index = indexOfItemType(adapter?.data, 0)
        if (index != -1) {
            val itemInfo = adapter?.getItem(index)?.itemUserInfo
            itemInfo?.mobile = userinfo.mobile
            itemInfo?.nickName = userinfo.nickName
            itemInfo?.isVip = userinfo.isVip()

            adapter?.notifyItemChanged(index)
        }
        index = indexOfItemType(adapter?.data, 1)

        if (index != -1) {
            val itemInfo = adapter?.getItem(index)?.itemVipInfo
            itemInfo?.apply {
                isVip = userinfo.isVip()
                isLongestVip = userinfo.isLongestVip()
                expiryDate = userinfo.expireDate
            }

            adapter?.notifyItemChanged(index)
        }
    }

    /**
     * Returns the position of the first row with the given itemType, or -1 for null, empty or no
     * match; for example, rows typed [0,1,2,3] with no ad give index 3 for type 3.
     */
    private fun indexOfItemType(data: MutableList<WiMineInfo>?, type: Int): Int {
        if (data == null || data.isEmpty()) return -1
        val size = data.size
        for (i in 0 until size) {
            if (type == data[i].itemType) return i
        }
        return -1
    }

    /**
     * 加载功能列表视图
     */
    private fun loadFunctionItems() {
        // Entries 0 to 3 are always added synchronously; entries 4, 5 and 6 depend on membership
        // and service checks.
        functionItems.clear()
        functionItems.add(
            WiMyFunctionInfo(
                0,
                R.mipmap.ic_dy_function_1,
                "组件教程"
            )
        )
        functionItems.add(
            WiMyFunctionInfo(
                1,
                R.mipmap.ic_dy_function_2,
                "意见反馈"
            )
        )
        functionItems.add(
            WiMyFunctionInfo(
                2, R.mipmap.ic_dy_function_3, "关于我们"
            )
        )
        functionItems.add(
            WiMyFunctionInfo(
                3,
                R.mipmap.ic_dy_function_4,
                "设置"
            )
        )
        // With a session, entry 4 comes from checkMineAuth and entry 5 from checkMineState, and
        // only the checkMineState callback pushes the list to the adapter.
        if (MemberManager.hasMineSession(requireContext())) {
            MemberManager.checkMineAuth(requireActivity(), object :
                MemberManager.ResultCallback<Boolean> {
                override fun onResult(result: Boolean) {
                    if (result) functionItems.add(
                        WiMyFunctionInfo(
                            4,
                            R.mipmap.ic_dy_function_5,
                            "订阅管理"
                        )
                    )
                }
            })
            MemberManager.checkMineState(requireActivity(), object :
                MemberManager.ResultCallback<Boolean> {
                override fun onResult(result: Boolean) {
                    if (result) functionItems.add(
                        WiMyFunctionInfo(
                            5,
                            R.mipmap.ic_dy_function_6,
                            "查询/退订"
                        )
                    )
                    updateFunctionInfoItem()
                }
            })
        } else {
            // Without a session only the auth check runs, and its callback both adds entry 4 and
            // pushes the list.
            MemberManager.checkMineAuth(requireActivity(), object :
                MemberManager.ResultCallback<Boolean> {
                override fun onResult(result: Boolean) {
                    if (result) functionItems.add(
                        WiMyFunctionInfo(
                            4,
                            R.mipmap.ic_dy_function_5,
                            "订阅管理"
                        )
                    )
                    updateFunctionInfoItem()
                }
            })
        }

        // Runs right after the checks are started, so if the callbacks arrive later, entry 6 sits
        // before entries 4 and 5 in the list.
        if (MemberManager.hasUserOperateService()) {
            functionItems.add(
                WiMyFunctionInfo(
                    6,
                    R.mipmap.ic_dy_function_7,
                    "在线客服"
                )
            )
        }
    }

    private fun updateFunctionInfoItem() {
        // Converts the current function entries with ListHelper and puts the result into row 3 as
        // its itemList, replacing the list given in buildMineItems.
        val finalItems = ListHelper.toItemList(functionItems)
        var index = indexOfItemType(adapter?.data, 3)
        if (index != -1) {
            val itemInfo = adapter?.getItem(index)?.itemFunctionInfo
            itemInfo?.itemList = finalItems as MutableList<WiMyFunctionInfo>
            adapter?.notifyItemChanged(index)
        }
    }

    /**
     * Refreshes membership and then user info each time the fragment starts.
     */
    override fun onStart() {
        super.onStart()
        refreshVipInfo()
        refreshUserInfo()
    }

    /**
     * Runs the same two refreshes in the opposite order when the fragment resumes.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        refreshUserInfo()
        refreshVipInfo()
    }

    override fun stickyMessageEventBusMain(messageEvent: EventBusMessageEvent) {
        // Only this event code triggers a refresh, and any other sticky event is ignored.
        if (messageEvent.eventCode == "biz_1009") {
            refreshVipInfo()
            refreshUserInfo()
        }
    }

    private fun buildMineItems() {
        mineItems.clear()
        // Row 0 starts with only the login string as appName, and refreshUserInfo fills in the
        // user fields later.
        mineItems.add(
            WiMineInfo.Builder()
                .itemType(0)
                .itemUserInfo(
                    WiItemUserInfo(
                        appName = getString(com.talnovex.androidacts.implement_module_widget.R.string.wi_login)
                    )
                )
                .build()
        )
        // Row 1 starts with an empty WiItemVipInfo that updateUserInfo and refreshVipInfo fill in.
        mineItems.add(
            WiMineInfo.Builder()
                .itemType(1)
                .itemVipInfo(WiItemVipInfo())
                .build()
        )

        // Row 2 always holds these two cards, built from fixed icons and strings.
        val itemCardInfo = mutableListOf<WiItemItemCardInfo>()
        itemCardInfo.add(
            WiItemItemCardInfo(
                R.mipmap.ic_dy_my_widget,
                getString(com.talnovex.androidacts.implement_module_widget.R.string.wi_my_title_widget)
            )
        )
        itemCardInfo.add(
            WiItemItemCardInfo(
                R.mipmap.ic_dy_my_widget2,
                getString(com.talnovex.androidacts.implement_module_widget.R.string.wi_my_theme)
            )
        )
        mineItems.add(
            WiMineInfo.Builder()
                .itemType(2)
                .itemCardInfo(WiItemCardInfo(itemCardInfo))
                .build()
        )

        // Row 3 is given functionItems itself as its first itemList, before any function callback
        // has run.
        mineItems.add(
            WiMineInfo.Builder()
                .itemType(3)
                .itemFunctionInfo(
                    WiItemFunctionInfo(
                        title = this@WiMineFragment.resources.getString(
                            com.talnovex.androidacts.implement_module_widget.R.string.wi_my_function
                        ),
                        itemList = functionItems
                    )
                )
                .build()
        )

        // The ad row is added last and only when the config loaded for these two keys is enabled,
        // so type 3 stays at index 3 either way.
        val adIdMine = AdConfigHelper.loadAdConfig("gromoreInfographic", "widgetMine")
        if (AdConfigHelper.isEnabled(adIdMine)) {
            mineItems.add(
                WiMineInfo.Builder()
                    .itemType(4)
                    .build()
            )
        }
        adapter?.setList(mineItems)
    }

    override fun usesImmersiveStatusBar(): Boolean = true
}
