/*
 * Hosts the WeChat/QQ skin picker: a tab strip over a ViewPager2 of child wallpaper pages, a
 * settings panel opened from a toggle button, and a skin switch tied to AppSettings.isOpenSkin.
 * initView wires the click listeners and installs a touch hook on the host WiSkinActivity that
 * hides the panel when the user taps outside it. It then creates the pager adapter. loadData asks
 * the WechatSkinPresenter for tabs, and the presenter answers through onItemsLoaded, which builds
 * tabs and pages, or onNoData, which shows the network-error container. Tapping that container
 * retries only when the device is online. setupPager must run before setupTabs, because setupTabs
 * fills pagerAdapter.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.fragment

import me.charity.core.base.fragment.BaseMvpFragment

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.route.setVisible
import app.route.setVisibleAnimated
import app.settings.AppSettings
import com.hjq.bar.OnTitleBarListener as TitleBarListener
import app.wallpaper2.WechatSkinPresenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.hjq.bar.TitleBar
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiFragmentSkinBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.activity.WiSkinActivity
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiItemTabInfo
import com.talnovex.androidacts.implement_module_widget.wallpaper.view.WiSkinTabLayout
import ad.config.PermissionTipsHelper
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.adapter.InnerPagerState2Adapter
import wallpaper.mvp.ItemContracts

@Route(path = "/widget/fragment/WiSkinFragment")
@AndroidEntryPoint(BaseMvpFragment::class)
class WiSkinFragment() : Hilt_WiSkinFragment<WiFragmentSkinBinding, ItemContracts.ItemCallback, WechatSkinPresenter>(), ItemContracts.ItemCallback, View.OnClickListener, TitleBarListener {

    /**
     * Created in setupPager; setupTabs fills it through a null-safe call, so tabs delivered before
     * setupPager produce no pages.
     */
    var pagerAdapter: InnerPagerState2Adapter? = null

    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            // Retry path: when offline it shows a failure message and keeps the error view; when
            // online it hides the view and reloads through hideNetworkError.
            mBinding.NetContainer.NetContainer -> {
                if (NetworkUtils.isConnected().not()) showFailed("请连接网络")
                else hideNetworkError()
            }

            // Flips the panel's visibility with animation, based on its current state.
            mBinding.settingToggle -> {
                val panel = mBinding.setting
                if (mBinding.setting.visibility == View.VISIBLE) {
                    setVisibleAnimated(panel, false)
                } else {
                    setVisibleAnimated(panel, true)
                }
            }

            mBinding.lastPageReached -> {
                ToastUtils.showShort(R.string.wi_set_skin_tips)
            }

            mBinding.paused -> {
                PermissionTipsHelper.showPermissionDialog(activity?.supportFragmentManager)
            }

            // Saves the switch's checked state on each click; refreshSkinSwitch reads it back on
            // resume.
            mBinding.lastVisiblePosition -> {
                AppSettings.isOpenSkin = mBinding.lastVisiblePosition.isChecked
            }
        }
    }

    override fun initView() {
        super.initView()
        mBinding.NetContainer.NetContainer.setOnClickListener(this)

        // Sets the title, syncs the skin switch from AppSettings, and routes title-bar clicks back
        // to this fragment.
        mBinding.titleBar.run {
            setTitle("微信/QQ皮肤")
            refreshSkinSwitch()
            setOnTitleBarListener(this@WiSkinFragment)
        }
        mBinding.settingToggle.setOnClickListener(this)
        mBinding.lastPageReached.setOnClickListener(this)

        mBinding.paused.setOnClickListener(this)
        mBinding.lastVisiblePosition.setOnClickListener(this)

        (activity as WiSkinActivity).touchListener = object : WiSkinActivity.TouchEventListener {
            override fun onDispatchTouchEvent(event: MotionEvent?) {
                // A null event is treated as the point (0, 0).
                val x = event?.rawX?.toInt() ?: 0
                val y = event?.rawY?.toInt() ?: 0
                val panelLeft = mBinding.setting.left
                val panelRight = mBinding.setting.right
                val panelTop = mBinding.setting.top
                val panelBottom = mBinding.setting.bottom
                val btnLeft = mBinding.settingToggleArea.left
                val btnRight = mBinding.settingToggleArea.right
                val btnTop = mBinding.settingToggleArea.top
                val btnBottom = mBinding.settingToggleArea.bottom
                // Only acts while the panel is visible. A touch inside the toggle area (bottom
                // widened by dp2px(48f)) or the panel (bottom widened by dp2px(20f)) is
                // ignored. Any other touch hides the panel.
                if (mBinding.setting.visibility == View.VISIBLE) {
                    // 在按钮范围内则不处理
                    if (btnLeft <= x && x <= btnRight && btnTop <= y && y <= (btnBottom + SizeUtils.dp2px(48.0f))) return
                    // 在面板范围内则不处理
                    if (panelLeft <= x && x <= panelRight && panelTop <= y && y <= (panelBottom + SizeUtils.dp2px(20.0f))) return
                    // Worked example: at a density where dp2px(20f) is 60 px and the panel bottom
                    // is 500, a tap within the panel's horizontal bounds at y=540 is ignored,
                    // while one at y=561 hides the panel.
                    setVisibleAnimated(mBinding.setting, false)
                }
            }
        }

        // 设置适配器
        this@WiSkinFragment.setupPager()
    }

    override fun loadData() {
        // Results return asynchronously through onItemsLoaded or onNoData.
        presenter.refreshItems()
    }

    override fun onLeftClick(titleBar: TitleBar?) {
        activity?.finish()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the stored setting on every resume so changes made elsewhere show up.
        refreshSkinSwitch()
    }

    fun setupPager() {
        pagerAdapter = InnerPagerState2Adapter(this)
        mBinding.viewPager.run {
            adapter = pagerAdapter
            // Starts on the first page; pages exist only after setupTabs supplies fragments.
            currentItem = 0
        }
    }

    fun refreshSkinSwitch() {
        mBinding.lastVisiblePosition.isChecked = AppSettings.isOpenSkin
    }

    override fun onItemsLoaded(itemTabList: List<WiItemTabInfo>) {
        setupTabs(itemTabList)
    }

    override fun onNoData() {
        // Shows the error container, which onClick also handles as the retry button.
        setVisible(mBinding.NetContainer.NetContainer, true)
    }

    fun hideNetworkError() {
        setVisible(mBinding.NetContainer.NetContainer, false)
        loadData()
    }

    fun setupTabs(tabs: List<WiItemTabInfo>?) {
        // A null or empty list leaves the current tabs and pages unchanged.
        if (tabs.isNullOrEmpty()) return
        // Tabs and pages are built from the same list in the same order, so tab i always maps to
        // page i.
        mBinding.lastRequestedPage.populateTabs(selectFirst = true, list = tabs)
        mBinding.lastRequestedPage.setOnSkinClickListener(object : WiSkinTabLayout.OnSkinClickListener {
            override fun onSkinClick(position: Int, tab: WiItemTabInfo) {
                mBinding.viewPager.setCurrentItem(position)
            }
        })
        mBinding.viewPager.run {
            // Links the two in both directions: tab clicks move the pager, and page swipes update
            // the selected tab.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mBinding.lastRequestedPage.selectTab(tabs, position)
                }
            })
            // Keeps every other page alive, so 5 tabs give a limit of 4. A single tab would give
            // 0, which coerceAtLeast raises to 1, because ViewPager2 accepts only positive limits
            // or its default constant.
            offscreenPageLimit = (tabs.size - 1).coerceAtLeast(1)
        }
        val fragments = mutableListOf<Fragment>()
        // Each child page receives its tab's id and the type "fromSkin".
        tabs.forEachIndexed { index, mallItemTabBean ->
            val bundle = bundleOf(
                "id" to mallItemTabBean.id, "type" to "fromSkin"
            )
            fragments.add(WiWallpaperChildFragment.newInstance(bundle))
        }
        pagerAdapter?.setFragments(fragments)
    }

    /**
     * Opens the panel with animation, with the same effect as tapping the toggle while the panel
     * is hidden.
     */
    fun showSettingPanel() {
        setVisibleAnimated(mBinding.setting, true)
    }

    companion object {
        /**
         * Arguments are set before the fragment is attached, so the fragment can read them when it
         * starts.
         */
        fun newInstance(bundle: Bundle?): WiSkinFragment {
            return WiSkinFragment().apply { arguments = bundle }
        }
    }
}
