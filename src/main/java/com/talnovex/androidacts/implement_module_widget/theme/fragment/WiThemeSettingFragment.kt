/*
 * Shows one theme on three ViewPager2 pages: icons, wallpaper and illustrations. The pages are
 * built from a JSON string passed in as a route argument, and the bottom button runs the action
 * for whichever page is showing. initData runs initViews, parseThemeInfo, buildPageItems and
 * registerShortcutReceiver in that order, and every page carries the parsed themeInfo.
 * currentPosition is set by the page callback and decides which branch onClick and
 * setIconsSelected take. Shortcuts are added one at a time: createShortcut adds the icon at
 * selectedIndex, a success broadcast moves to the next one, and a failure resets the index.
 */
package com.talnovex.androidacts.implement_module_widget.theme.fragment

import me.charity.core.base.fragment.BaseMvpFragment
import dagger.hilt.android.AndroidEntryPoint
import player.TXVodPlayerWrapper
import ad.config.PermissionPageHelper
import ad.config.PermissionTipsHelper
import ad.config.ShortcutHelper
import ad.config.ShortcutPermissionChecker
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.battery.FileDownloader
import contract.SettingContract
import launcher.ActivityLauncher
import app.settings.AppSettings
import app.theme.ThemeApplyPresenter
import com.hjq.bar.OnTitleBarListener as TitleBarListener
import app.route.hide
import app.viewbinding.getBinding as toBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.AppUtils
import com.hjq.bar.TitleBar
import com.luck.picture.lib.utils.MediaUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiFragmentThemeSettingBinding
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemThemeWallpaperBinding
import com.talnovex.androidacts.implement_module_widget.receiver.WiShortcutReceiver
import com.talnovex.androidacts.implement_module_widget.theme.adapter.WiThemeResourceAdapter
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiItemThemeInfo
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeConvertInfo
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeIconInfo
import com.talnovex.androidacts.implement_module_widget.widgets.dialog.WiShortCutDialogFragment
import com.elvivan.lib_common_new.widget.video.VideoView
import java.util.Locale
import wallpaper.callback.WallPaperCallbackBridge

@Route(path = "/widget/fragment/WiThemeSettingFragment")
@AndroidEntryPoint(BaseMvpFragment::class)
class WiThemeSettingFragment :
    Hilt_WiThemeSettingFragment<WiFragmentThemeSettingBinding, SettingContract.SettingContractView, ThemeApplyPresenter>(),
    SettingContract.SettingContractView, TitleBarListener, View.OnClickListener {

    /**
     * Filled by the generated injector from the "themeCovertInfo" argument with JSON for
     * WiThemeConvertInfo; it stays empty when the argument is missing.
     */
    @JvmField
    @Autowired(name = "themeCovertInfo")
    var themeCoverInfo: String = ""

    /**
     * Holds one entry per page, and the adapter shows them in this order, so a pager position is
     * also an index here.
     */
    private var pageItems: MutableList<WiItemThemeInfo> = ArrayList()
    private var themeInfo: WiThemeConvertInfo? = null
    private var resourceAdapter: WiThemeResourceAdapter? = null
    /**
     * Changed only in onPageSelected; the starting 0 is the icon page.
     */
    private var currentPosition: Int = 0
    /**
     * Taken when the button is pressed, so the receiver callback keeps walking the same list even
     * if the selection changes later.
     */
    private var selectedIcons: List<WiThemeIconInfo>? = null
    /**
     * Index in selectedIcons of the next shortcut to add.
     */
    private var selectedIndex = 0
    private var shortcutReceiver: WiShortcutReceiver? = null
    private var mediaPicker: WallPaperCallbackBridge? = null
    private var videoView: VideoView? = null
    /**
     * True means the icons are marked selected and chooseOption offers to cancel; it flips after
     * each chooseOption click.
     */
    private var chooseMode = false


    companion object {
        /**
         * Sent as a change payload so the adapter can refresh only the icon state instead of
         * rebinding the whole page.
         */
        @JvmField
        val UPDATE_ICON: String = "UPDATE_ICON"
    }


    /**
     * If any icon is already installed, the page starts in choose mode with the cancel label, even
     * though no isSelected flag is set here; the first chooseOption click then deselects.
     */
    private fun parseThemeInfo() {
        themeInfo = GsonUtils.fromJson(themeCoverInfo, WiThemeConvertInfo::class.java)
        val iconList = themeInfo?.themeIcon
        // A null or empty icon list leaves chooseMode false and the label as it is.
        if (iconList.isNullOrEmpty()) return
        for (item in iconList) {
            if (item.isInstall) {
                chooseMode = true
                binding.chooseOption.text =
                    requireContext().resources.getString(R.string.wi_theme_cancel_desc)
                break
            }
        }
    }


    // 页面类型：5 图标，4 壁纸，3 插图
    private fun buildPageItems() {
        // Cleared first so that calling this again does not add the three pages twice.
        pageItems.clear()
        pageItems.add(
            WiItemThemeInfo.Builder()
                .itemType(5)
                .coverInfo(themeInfo)
                .build()
        )
        pageItems.add(
            WiItemThemeInfo.Builder()
                .itemType(4)
                .coverInfo(themeInfo)
                .build()
        )
        pageItems.add(
            WiItemThemeInfo.Builder()
                .itemType(3)
                .coverInfo(themeInfo)
                .build()
        )
        // Created empty; it gets pageItems through setList once it is attached.
        resourceAdapter = WiThemeResourceAdapter(null)
        val viewBinding = binding
        viewBinding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    currentPosition = position
                    // pageItems[position] matches the shown page because the adapter's list is
                    // pageItems itself.
                    when (pageItems[position].itemType) {
                        5 -> {
                            viewBinding.titleBar.setTitle(resources.getString(R.string.wi_theme_setting_icon))
                            viewBinding.operateText.text =
                                resources.getString(R.string.wi_theme_install_icon)
                            viewBinding.chooseOption.hide(false)
                            viewBinding.feedbackDesc.hide(false)
                            // Stops the wallpaper video when leaving that page; videoView keeps
                            // the old reference.
                            stopVideo()
                        }
                        3 -> {
                            viewBinding.titleBar.setTitle(resources.getString(R.string.wi_theme_resource_illustrating))
                            viewBinding.operateText.text =
                                resources.getString(R.string.wi_save_theme_resource)
                            viewBinding.chooseOption.hide(true)
                            viewBinding.feedbackDesc.hide(true)
                            stopVideo()
                        }
                        4 -> {
                            viewBinding.titleBar.setTitle(resources.getString(R.string.wi_theme_setting_wallpaper))
                            viewBinding.operateText.text =
                                resources.getString(R.string.wi_theme_setting_wallpaper_btn)
                            viewBinding.chooseOption.hide(true)
                            viewBinding.feedbackDesc.hide(true)
                            // The match ignores case, so "a.MP4" counts as a video; any other
                            // wallpaper starts no player.
                            if (!themeInfo?.themePaper.isNullOrBlank() &&
                                themeInfo?.themePaper!!.lowercase(Locale.getDefault()).endsWith(".mp4")
                            ) {
                                // 视频壁纸：取当前页的播放控件并开始播放
                                val innerRv = binding.viewPager.getChildAt(0) as RecyclerView
                                // ViewPager2's first child is its inner RecyclerView; the holder
                                // is null if the page is not laid out yet, which leaves videoView
                                // null so nothing plays.
                                val viewHolder = innerRv.findViewHolderForAdapterPosition(position)
                                val pageItem =
                                    resourceAdapter?.getItem(position) as WiItemThemeInfo?
                                val viewBind = if (viewHolder != null) {
                                    viewHolder.itemView.toBinding(WiItemThemeWallpaperBinding::class.java)
                                } else {
                                    null
                                }
                                videoView = viewBind?.videoView
                                videoView?.apply {
                                    // A new player wrapper is attached every time the wallpaper
                                    // page is selected.
                                    setTXVodPlayer(TXVodPlayerWrapper(requireContext()))
                                    setLoop(true)
                                    setRenderMode(0)
                                    setMute(true)
                                    play(themeInfo?.themePaper)
                                }
                            }
                        }
                    }
                }
            }
        )
        // Keeps the neighbouring page built, so the wallpaper holder can exist before it is
        // selected.
        viewBinding.viewPager.offscreenPageLimit = 1
        viewBinding.viewPager.adapter = resourceAdapter
        resourceAdapter?.let {
            it.setActivity(requireActivity())
            it.bindLifecycle(viewLifecycleOwner)
            it.setFragmentManager(activity?.supportFragmentManager ?: null)
            it.setList(pageItems)
        }
        viewBinding.indicator.setViewPager(binding.viewPager)
    }

    private fun setIconsSelected(selected: Boolean) {
        // Only the icon page reacts; on other pages the label and flags stay as they are.
        when (pageItems[currentPosition].itemType) {
            5 -> {
                // Only installed icons change, so if three icons have two installed, only those
                // two get the new isSelected.
                val iconList = pageItems[currentPosition].coverThemeInfo?.themeIcon?.filter {
                    it.isInstall
                }
                binding.chooseOption.text = if (selected) {
                    requireContext().resources.getString(R.string.wi_theme_cancel_desc)
                } else {
                    requireContext().resources.getString(R.string.wi_theme_choose_desc)
                }
                iconList?.forEach {
                    it.isSelected = selected
                }
                // Rebinds only the current page, using the UPDATE_ICON payload.
                resourceAdapter?.notifyItemChanged(currentPosition, UPDATE_ICON)
            }
        }
    }


    /**
     * Adds only the icon at selectedIndex; the receiver's success callback calls this again for
     * the next one.
     */
    private fun createShortcut(list: List<WiThemeIconInfo>?) {
        if (list.isNullOrEmpty()) {
            ToastUtils.showShort("请选择需要添加的应用图标")
            return
        }
        // This check ends the chain: with two selected icons, indexes 0 and 1 add shortcuts, and
        // at 2 nothing happens.
        if (selectedIndex < list.size) {
            ShortcutHelper.addShortcut(requireContext(), list[selectedIndex])
        }
    }


    private fun stopVideo() {
        videoView?.stop()
    }

    override fun onLeftClick(bar: TitleBar?) {
        activity?.finish()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v == binding.operateBtn) {
            if (pageItems.isEmpty()) {
                ToastUtils.showShort("数据错误")
                return
            }
            when (pageItems[currentPosition].itemType) {
                5 -> {
                    // Each press starts again from the first selected icon.
                    selectedIndex = 0
                    // State 0 goes ahead, and state 2 goes ahead only after the dialog has set
                    // goToSet; any other state shows the permission dialog instead.
                    val state = ShortcutPermissionChecker.check(requireContext())
                    if (state == 0) {
                        createSelectedShortcuts()
                    } else if (2 == state && AppSettings.goToSet) {
                        createSelectedShortcuts()
                    } else {
                        val dialog = activity!!.supportFragmentManager
                        val fragment = WiShortCutDialogFragment.Companion.newInstance()
                        fragment.message = "在${AppUtils.getAppName()}权限列表中找到\"" + "桌面快捷方式" + "\"" + "并打开"
                        fragment.agreeClick {
                            // Set before the settings page opens, so a later press with state 2
                            // skips the dialog.
                            AppSettings.goToSet = true
                            PermissionPageHelper.openPermissionPage(fragment.requireContext())
                        }
                        fragment.show(dialog, "shortCutDialog")
                    }
                }
                4 -> {
                    // A ".mp4" wallpaper is passed as is; otherwise bgImg is used, and a null
                    // bgImg becomes "", which leads to the toast.
                    val imgUrl =
                        if (!themeInfo?.themePaper.isNullOrBlank() &&
                            themeInfo?.themePaper!!.lowercase(Locale.getDefault()).endsWith(".mp4")
                        ) {
                            themeInfo?.themePaper!!
                        } else {
                            themeInfo?.bgImg ?: ""
                        }
                    if (imgUrl != null && !imgUrl.isBlank()) {
                        // mediaPicker is created in initViews, which initData runs first.
                        mediaPicker?.showWallpaperDialog(
                            imgUrl,
                            activity?.supportFragmentManager
                        )
                    } else {
                        ToastUtils.showShort("壁纸格式错误")
                    }
                }
                3 -> {
                    // Blank paths are skipped. The toast fires once all the other downloads have
                    // finished.
                    val total = themeInfo?.illustration?.count { !it.path.isNullOrBlank() } ?: 0
                    var finished = 0
                    themeInfo?.illustration?.forEachIndexed { index, data ->
                        if (data.path.isNullOrBlank()) return@forEachIndexed
                        FileDownloader.downloadMediaPic(
                            requireContext(),
                            data.path!!,
                            MediaUtils.getMimeTypeFromMediaUrl(data.path)
                        ) {
                            // Runs once for each started download; with total 0 nothing starts and
                            // no toast shows.
                            if (++finished == total) {
                                ToastUtils.showShort("保存成功")
                            }
                        }
                    }
                }
            }
        } else if (v == binding.feedbackDesc) {
            PermissionTipsHelper.showThemeTipsDialog(
                requireContext(),
                activity?.supportFragmentManager
            )
        } else if (v == binding.chooseOption) {
            // Applies the opposite of the current mode, then flips the flag, so clicks alternate
            // between select and cancel.
            if (chooseMode) {
                setIconsSelected(false)
            } else {
                setIconsSelected(true)
            }
            chooseMode = !chooseMode
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes or pauses whichever VideoView was last bound on the wallpaper page; both calls
        // do nothing if none was bound.
        videoView?.resume()
    }


    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }


    override fun onDestroy() {
        super.onDestroy()
        stopVideo()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in registerShortcutReceiver, which initData calls.
        requireContext().unregisterReceiver(shortcutReceiver)
    }


    private fun initViews() {
        binding.run {
            titleBar.setOnTitleBarListener(this@WiThemeSettingFragment)
            operateBtn.setOnClickListener(this@WiThemeSettingFragment)
            feedbackDesc.setOnClickListener(this@WiThemeSettingFragment)
            chooseOption.setOnClickListener(this@WiThemeSettingFragment)
            titleBar.setTitle(resources.getString(R.string.wi_theme_setting_icon))
        }
        // The launcher is built from this fragment and passed with the host activity, which must
        // be an AppCompatActivity, into the wallpaper bridge.
        val startActivityLauncher = ActivityLauncher(this)
        mediaPicker = WallPaperCallbackBridge(
            activity as AppCompatActivity,
            startActivityLauncher
        )
    }


    private fun loadThemeDetail() {
        // Passes a null id if the JSON did not parse.
        presenter.applyTheme(themeInfo?.id)
    }


    override fun onDataRefresh() {
        super.onDataRefresh()
        loadThemeDetail()
    }


    /**
     * initViews must run before parseThemeInfo sets the chooseOption text, and parseThemeInfo must
     * run before buildPageItems copies themeInfo into each page.
     */
    override fun initData() {
        initViews()
        parseThemeInfo()
        buildPageItems()
        registerShortcutReceiver()
    }


    private fun createSelectedShortcuts() {
        // Reads the current page from the adapter; if no icon is selected, the empty list makes
        // createShortcut show its toast.
        val item = resourceAdapter?.getItem(currentPosition) as WiItemThemeInfo?
        selectedIcons = item?.coverThemeInfo?.themeIcon?.filter {
            it.isSelected
        }
        createShortcut(selectedIcons)
    }


    private fun registerShortcutReceiver() {
        shortcutReceiver = WiShortcutReceiver()
        val intentFilter = IntentFilter().apply {
            addAction("add_shortCut_success")
            addAction("update_shortCut_success")
        }
        // The RECEIVER_NOT_EXPORTED flag exists from API 33 and limits the receiver to broadcasts
        // from this app; older versions use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(shortcutReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireContext().registerReceiver(shortcutReceiver, intentFilter)
        }
        shortcutReceiver?.callback = object : WiShortcutReceiver.ShortcutCallback {
            override fun onSuccess() {
                // Advances first, so the next createShortcut adds the following icon or stops at
                // the end of the list.
                selectedIndex++
                createShortcut(selectedIcons)
            }

            override fun onFailure() {
                // Resets the index; nothing else is called, so the chain stops until the button is
                // pressed again.
                selectedIndex = 0
            }
        }
    }

}
